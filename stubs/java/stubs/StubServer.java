// Stand-in for the app's web API (Services/UserServices): NOT the real server. It serves the made-up
// seed data of stubs/seed.json on 127.0.0.1 for development and tests, and computes every answer from it.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class StubServer {
    private static final String PENDING = "प्रलंबित", APPROVED = "मंजूर";
    private static final List<String> INT_FIELDS = Arrays.asList("WorkId", "EstMeastId", "VisitId", "UpangeId", "SubUpangeId", "UserId", "IsFlag");
    private static final String[] MEASURES = {"Vyas", "Kholi", "Lambi", "Ashwshakti", "Discharge", "Head", "Varg", "Unchi", "Rundi", "Capacity", "Tapshil"};
    // The fields of each answer: the @SerializedName keys of the Pojo the app reads it into.
    private static final String[] USER = {"PSUserId", "Role", "RoleId", "Name", "UserName", "DeptId", "DeptName", "Tahsil_Id", "TahsilName", "DeptLevelId", "DeptLevelName"};
    private static final String[] WORK_DETAILS = {"WorkId", "YojnaName", "YojnaPrakarText", "AarakhadaKramank", "KamPrakarText", "TahsilName", "DeptName",
            "GramName", "VastiName", "MudatFrom", "MudatTo", "TantrikManytaUploadUrl", "PrashaskiyManytaUploadUrl", "KaryarambhFileUploadUrl",
            "VAPUploadPathUrl", "BOQUploadPathUrl", "DPRUploadPathUrl", "DrawingUploadPathUrl", "SourceCertificateUploadPath"};
    private static final String[] ESTIMATE = join(new String[]{"EstMeastId", "WorkId", "UpangeId", "UpangeName", "SubUpangeId", "SubUpangeName"}, MEASURES);
    private static final String[] VISIT_ROW = join(ESTIMATE, new String[]{"VisitId", "Date", "Status", "IsApprove", "ApprovedDate", "PhotoPath", "PhotoPath2",
            "PhotoPath3", "PhotoPath4", "PhotoPath5", "PhotoPath6", "PhotoPath7", "VideoPath"});
    private static final String[] VISIT = join(ESTIMATE, new String[]{"VisitId", "Date", "VIsitTapshil", "BhautikPragati", "Shera", "FSCT", "Status",
            "IsApprove", "ApprovedDate"});

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject db;
    private final HttpServer http;

    /** Answers one call from its path parameters and form fields; null means 404, JsonNull an empty 200. */
    private interface Route {
        JsonElement answer(Map<String, String> a);
    }

    private StubServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stub.seed", "stubs/seed.json")), StandardCharsets.UTF_8)) {
            db = gson.fromJson(in, JsonObject.class);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stand-in server (not the real API) listening on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    // Every endpoint the app calls. SelectAppDetails/{VersionCode} is left out on purpose: no version
    // is known, so it answers 404 and the app's version gate stays in force.
    private void routes() {
        get("SelectDeptLevel", a -> list("deptLevels", r -> true, "DeptLevelId", "DeptLevelName"));
        get("SelectDeptByDeptLevelId/{DeptLevelId}", a -> list("departments", r -> eq(r, "DeptLevelId", a), "Dept_Id", "DeptName"));
        get("SelectDeptByDept_Id/{Dept_Id}", a -> pick(one("departments", "Dept_Id", num(a, "Dept_Id")), "Dept_Id", "DeptLevelId", "DeptName", "TahsilIds"));
        get("SelectTahsil", a -> list("tahsils", r -> true, "Tahsil_Id", "TahsilName"));
        get("SelectPSUserLogin/{Tahsil_Id}/{DeptId}/{RoleId}/{UserName}/{Password}", a -> pick(withNames(first("staffUsers", r -> eq(r, "Tahsil_Id", a)
                && eq(r, "DeptId", a) && eq(r, "RoleId", a) && same(r, "UserName", a) && same(r, "Password", a))), USER));
        get("SelectUserLogin/{UserName}/{Password}", a -> pick(first("executiveEngineers", r -> same(r, "UserName", a) && same(r, "Password", a)), "UserId", "Name"));
        get("SelectMaktedarLogin/{ContUserName}/{ContPassword}", a -> pick(first("works", r -> same(r, "ContUserName", a) && same(r, "ContPassword", a)),
                "WorkId", "MaktedaracheNav", "MaktedarMobile"));
        get("SelectWorkCountByTahsil/{Tahsil_IDS}/{DeptId}", a -> counted("tahsils", // Tahsil_IDS: "1,3" as SelectDeptByDept_Id answers it
                r -> Arrays.asList(a.get("Tahsil_IDS").replace(" ", "").split(",")).contains(str(r, "Tahsil_Id")), "Tahsil_Id", num(a, "DeptId"), "Tahsil_Id", "TahsilName"));
        get("SelectWorkCountByTahsilForFlag1", a -> counted("tahsils", r -> true, "Tahsil_Id", 0, "Tahsil_Id", "TahsilName"));
        get("SelectWorkCountByGP/{Tahsil_Id}/{DeptId}", a -> counted("gramPanchayats", r -> eq(r, "Tahsil_Id", a), "Gram_Id", num(a, "DeptId"), "Gram_Id", "GramName"));
        get("SelectWorkCountByVasti/{Gram_Id}/{DeptId}", a -> counted("vastis", r -> eq(r, "Gram_Id", a), "Vasti_Id", num(a, "DeptId"), "Vasti_Id", "VastiName"));
        get("SelectWork/{DeptId}/{Tahsil_Id}/{GPId}/{VastiId}", a -> list("works", r -> ofDept(r, num(a, "DeptId")) && eq(r, "Tahsil_Id", a)
                && num(r, "Gram_Id") == num(a, "GPId") && num(r, "Vasti_Id") == num(a, "VastiId"), "WorkId", "YojnaName"));
        get("SelectWorkByWorkId/{WorkId}", a -> pick(withNames(one("works", "WorkId", num(a, "WorkId"))), WORK_DETAILS));
        get("SelectWorkForMaktedar/{WorkId}", a -> list("works", r -> eq(r, "WorkId", a), "WorkId", "YojnaName"));
        get("SelectUpange", a -> list("upanges", r -> true, "Upange_Id", "UpangeName"));
        get("SelectSubUpange/{Upange_Id}", a -> list("subUpanges", r -> eq(r, "Upange_Id", a), "SubUpange", "SubUpangeName"));
        get("SelectEstimatedMeasurementsByWorkId/{WorkId}", a -> list("estimates", r -> eq(r, "WorkId", a) && approved(r), ESTIMATE));
        get("SelectPendingEstimatedMeasurementsByWorkId/{WorkId}", a -> list("estimates", r -> eq(r, "WorkId", a) && !approved(r), ESTIMATE));
        get("SelectEstimatedMeasurementsByEstMeastId/{EstMeastId}", a -> pick(withNames(one("estimates", "EstMeastId", num(a, "EstMeastId"))), ESTIMATE));
        // The visits of a work and estimate, whoever asks (UserId and IsFlag don't filter).
        get("Select_SiteVisitByWorkId/{WorkId}/{EstMeastId}/{UserId}/{IsFlag}", a -> list("siteVisits", r -> eq(r, "WorkId", a) && eq(r, "EstMeastId", a), VISIT_ROW));
        get("Select_SiteVisitByVisitId/{VisitId}", a -> pick(withNames(one("siteVisits", "VisitId", num(a, "VisitId"))), VISIT));
        post("Insert_EstimatedMeasurements", a -> {
            JsonObject r = insert("estimates", "EstMeastId", a);
            r.addProperty("Approved", false);
            return r.get("EstMeastId");
        });
        post("Approve_EstimatedMeasurements", a -> change(one("estimates", "EstMeastId", num(a, "EstMeastId")), r -> {
            r.addProperty("Approved", true);
            r.addProperty("ApprovedBy", num(a, "UserId"));
        }));
        post("Insert_SiteVisitForMaktedar", a -> {
            JsonObject r = insert("siteVisits", "VisitId", a);
            r.addProperty("Date", today());
            r.addProperty("Status", PENDING);
            return r.get("VisitId");
        });
        post("Update_SiteVisit", a -> {
            JsonObject values = form(a);
            JsonElement done = change(one("siteVisits", "VisitId", num(a, "VisitId")), r -> values.entrySet().forEach(e -> r.add(e.getKey(), e.getValue())));
            return done == null ? null : values.get("VisitId");
        });
        post("Approve_SiteVisit", a -> change(one("siteVisits", "VisitId", num(a, "VisitId")), r -> {
            r.addProperty("IsApprove", true);
            r.addProperty("Status", APPROVED);
            r.addProperty("ApprovedDate", today());
            r.addProperty("ApprovedBy", a.get("VisitorName"));
            r.addProperty("ApprovedByUserId", num(a, "UserId"));
        }));
    }

    // ---- routing: "Name/{A}/{B}" is keyed by its name and number of path parameters

    private void get(String pattern, Route route) {
        String[] parts = pattern.split("/");
        routes.put("GET " + parts[0] + "/" + (parts.length - 1), a -> {
            for (int i = 1; i < parts.length; i++) {
                a.put(parts[i].substring(1, parts[i].length() - 1), a.remove("#" + i));
            }
            return route.answer(a);
        });
    }

    private void post(String name, Route route) {
        routes.put("POST " + name + "/0", route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] segments = ex.getRequestURI().getRawPath().substring(1).split("/", -1);
        Map<String, String> a = new HashMap<>();
        for (int i = 1; i < segments.length; i++) {
            a.put("#" + i, decode(segments[i].replace("+", "%2B")));
        }
        if (ex.getRequestMethod().equals("POST")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (!pair.isEmpty()) {
                    String[] kv = pair.split("=", 2);
                    a.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }
        Route route = routes.get(ex.getRequestMethod() + " " + segments[0] + "/" + (segments.length - 1));
        int code;
        JsonElement answer = null;
        try {
            synchronized (this) {
                answer = route == null ? null : route.answer(a);
            }
            code = answer == null ? 404 : 200;
        } catch (RuntimeException e) { // a missing or non-numeric id
            code = 400;
        }
        byte[] out = answer == null || answer.isJsonNull() ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- reading the store

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (filter.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject first(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = rows(table, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject one(String table, String idField, int id) {
        return first(table, r -> num(r, idField) == id);
    }

    private JsonArray list(String table, Predicate<JsonObject> filter, String... fields) {
        JsonArray out = new JsonArray();
        rows(table, filter).forEach(r -> out.add(pick(withNames(r), fields)));
        return out;
    }

    /** Rows of a place table with the counts of the works in each place (DeptId 0: every department). */
    private JsonArray counted(String table, Predicate<JsonObject> filter, String placeField, int deptId, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject place : rows(table, filter)) {
            List<JsonObject> works = rows("works", w -> ofDept(w, deptId) && num(w, placeField) == num(place, placeField));
            long approved = works.stream().filter(this::approvedWork).count();
            JsonObject row = pick(place, fields);
            row.addProperty("TotalWorkCount", works.size());
            row.addProperty("PendingCount", works.size() - approved);
            row.addProperty("ApprovedCount", approved);
            out.add(row);
        }
        return out;
    }

    /** A work counts as approved when it has estimate lines and none of them is pending. */
    private boolean approvedWork(JsonObject work) {
        List<JsonObject> lines = rows("estimates", e -> num(e, "WorkId") == num(work, "WorkId"));
        return !lines.isEmpty() && lines.stream().allMatch(StubServer::approved);
    }

    /** A copy of the row with the names of the places, department and upanges its ids point at. */
    private JsonObject withNames(JsonObject r) {
        if (r == null) {
            return null;
        }
        JsonObject c = r.deepCopy();
        name(c, "Tahsil_Id", "tahsils", "Tahsil_Id", "TahsilName");
        name(c, "Gram_Id", "gramPanchayats", "Gram_Id", "GramName");
        name(c, "Vasti_Id", "vastis", "Vasti_Id", "VastiName");
        name(c, "DeptId", "departments", "Dept_Id", "DeptName");
        name(c, "DeptLevelId", "deptLevels", "DeptLevelId", "DeptLevelName");
        name(c, "UpangeId", "upanges", "Upange_Id", "UpangeName");
        name(c, "SubUpangeId", "subUpanges", "SubUpange", "SubUpangeName");
        return c;
    }

    private void name(JsonObject c, String idField, String table, String tableId, String nameField) {
        JsonObject target = c.has(idField) ? one(table, tableId, num(c, idField)) : null;
        if (target != null) {
            c.addProperty(nameField, str(target, nameField));
            if (idField.equals("DeptId")) {
                c.add("DeptLevelId", target.get("DeptLevelId"));
            }
        }
    }

    private static JsonObject pick(JsonObject r, String... fields) {
        if (r == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (r.has(f)) {
                out.add(f, r.get(f));
            }
        }
        return out;
    }

    // ---- changing the store

    /** Stores the form as a new row of the table, with the next id. */
    private JsonObject insert(String table, String idField, Map<String, String> a) {
        int id = 0;
        for (JsonObject r : rows(table, r -> true)) {
            id = Math.max(id, num(r, idField));
        }
        JsonObject row = form(a);
        row.addProperty(idField, id + 1);
        db.getAsJsonArray(table).add(row);
        return row;
    }

    /** Applies the edit to the stored row; null (404) when there is no such row. */
    private JsonElement change(JsonObject row, Consumer<JsonObject> edit) {
        if (row == null) {
            return null;
        }
        edit.accept(row);
        return JsonNull.INSTANCE;
    }

    /** The form fields as row values: ids as ints, the amount as a number, the rest as text. */
    private static JsonObject form(Map<String, String> a) {
        JsonObject row = new JsonObject();
        a.forEach((k, v) -> {
            if (INT_FIELDS.contains(k)) {
                row.addProperty(k, Integer.parseInt(v.trim()));
            } else if (k.equals("Amount")) {
                row.addProperty(k, Double.parseDouble(v.trim()));
            } else {
                row.addProperty(k, v);
            }
        });
        return row;
    }

    // ---- small helpers

    private static boolean approved(JsonObject estimate) {
        return estimate.get("Approved").getAsBoolean();
    }

    private static boolean ofDept(JsonObject work, int deptId) {
        return deptId == 0 || num(work, "DeptId") == deptId;
    }

    /** The row's int field equals the path parameter of the same name. */
    private static boolean eq(JsonObject r, String field, Map<String, String> a) {
        return num(r, field) == num(a, field);
    }

    private static boolean same(JsonObject r, String field, Map<String, String> a) {
        return r.has(field) && str(r, field).equals(a.get(field));
    }

    private static int num(JsonObject r, String field) {
        return r.get(field).getAsInt();
    }

    private static int num(Map<String, String> a, String field) {
        return Integer.parseInt(a.get(field).trim());
    }

    private static String str(JsonObject r, String field) {
        return r.get(field).getAsString();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static String[] join(String[] a, String[] b) {
        String[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}

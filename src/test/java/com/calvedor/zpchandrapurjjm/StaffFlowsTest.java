/*
 * Runs the deputy and junior engineer jobs against the server data. Each job is reached from a
 * dashboard tile through the panchayat samiti, gram panchayat, vasti and work lists to work 101:
 * viewing its details, adding a line to it, and approving a site visit. Further tests open single
 * screens directly to check validation, a refused approval, an empty list and the tahsil search.
 * login() must run first in each test because the screens read the user and role from the session.
 * A role 0 save leaves the new line among the pending lines, while a role 1 save puts it among the
 * approved ones. follow() chains screens by popping the intent each activity started and building
 * the next from it, and list() waits for rows and lays them out so they can be tapped.
 */
package com.calvedor.zpchandrapurjjm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UGMPT;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UKamachiMahiti;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UKameBhara;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UNewUpange;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UNewUpangeMahiti;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_USthalPahaniKame;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UTahsil;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UUpange;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UUpdateSiteVisit;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UVasti;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UWork;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_KamchiMahiti;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

/** Staff (deputy and junior engineer) jobs of issue 4, from the dashboard tiles, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StaffFlowsTest {
    /**
     * The toast each successful save ends with. It is compared only after the saving screen is
     * finishing.
     */
    private static final String SAVED = "माहिती यशस्वीरीत्या जतन झाली";

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
    }

    /** Opens a staff session the way Activity_Login does, with a seed user (PSUserId 1 de1 RoleId 1, 2 je1 RoleId 0). */
    private static void login(String userId, String name, String roleId) {
        SessionManager s = new SessionManager(RuntimeEnvironment.getApplication());
        s.createLoginSession(userId);
        // roleId "1" gives the उप अभियंता label; any other value gives कनिष्ठ अभियंता.
        s.createSessionforUser_Details(userId, "2", "उपविभाग चंद्रपूर", "1".equals(roleId) ? "उप अभियंता" : "कनिष्ठ अभियंता",
                "उपविभाग स्तर", name, "1", roleId);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that `from` started, checked to be `cls`, and built. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, started(from, cls));
    }

    private static Intent started(Activity from, Class<?> cls) {
        // The activity's own shadow is used, so only starts made by `from` count. The assertion
        // message names that activity when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until the list holds `count` rows, lays it out and returns it. */
    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // The count must match exactly. For example, the tahsil list waits for 2 rows before the
        // search and for 1 row after it.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // 1080×4000 is large enough that every row of these lists, at most 3, gets a view holder.
        // Without the layout, row() would find no view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Returns null-based failure (a NullPointerException) if the position has no view holder,
        // so it must follow list().
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Reading through the decor view lets one text() helper serve both rows and whole screens.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps row `position` of the list, after checking that it shows `name`. */
    private static void tap(Activity a, int listId, int count, int position, String name) {
        View row = row(list(a, listId, count), position);
        // Every list row here, whether tahsil, gram panchayat, vasti or work, shows its name in
        // list_txtview_tahsilname. The check therefore guards against tapping the wrong row.
        assertEquals(name, text(row, R.id.list_txtview_tahsilname));
        row.findViewById(R.id.lyt_parent).performClick();
    }

    /** Dashboard tile -> panchayat samiti 1 -> gram panchayat 1 -> vasti 1 -> work 101: the screen the work leads to. */
    private static Activity toWork101(int tileId, Class<? extends Activity> target) {
        // The dashboard is opened with an empty intent and relies entirely on the session written
        // by login().
        Activity dash = open(Activity_UDashBoard.class, new Intent());
        dash.findViewById(tileId).performClick();
        Activity tahsil = follow(dash, Activity_UTahsil.class);
        RecyclerView tahsils = list(tahsil, R.id.rv_utahsil, 2);
        // The first panchayat samiti row shows a work count of "2" before it is tapped.
        assertEquals("2", text(row(tahsils, 0), R.id.list_txtview_workcount));
        tap(tahsil, R.id.rv_utahsil, 2, 0, "चंद्रपूर");
        Activity gmpt = follow(tahsil, Activity_UGMPT.class);
        tap(gmpt, R.id.rv_ugmpt, 2, 0, "दुर्गापूर");
        Activity vasti = follow(gmpt, Activity_UVasti.class);
        tap(vasti, R.id.rv_uvasti, 2, 0, "दुर्गापूर गावठाण");
        Activity work = follow(vasti, Activity_UWork.class);
        // The chosen vasti has exactly one work, work 101, so position 0 is that work.
        tap(work, R.id.rv_uwork, 1, 0, "दुर्गापूर नळ पाणी पुरवठा योजना");
        return follow(work, target);
    }

    /** Picks upange and type in Activity_UKameBhara's search dialogs. */
    private static void pick(Activity a, int fieldId, int position) {
        // Clicking the field opens a search dialog. The wait requires more rows than `position`,
        // so the chosen row exists before it is clicked.
        a.findViewById(fieldId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lv = dialog.findViewById(R.id.listview);
        StandIn.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > position);
        lv.performItemClick(null, position, 0);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void workDetailsFromTile() {
        login("2", "सुनील वानखेडे", "0");
        Activity m = toWork101(R.id.txtview_kamachimahiti, Activity_UKamachiMahiti.class);
        // The detail fields arrive asynchronously, so waiting for the panchayat samiti name gates
        // the other assertions.
        StandIn.await(() -> text(m, R.id.txtview_psname).equals("चंद्रपूर"));
        assertEquals("दुर्गापूर", text(m, R.id.txtview_gmptname));
        assertEquals("दुर्गापूर गावठाण", text(m, R.id.txtview_vastiname));
        assertEquals("दुर्गापूर नळ पाणी पुरवठा योजना", text(m, R.id.txtview_yojananame));
        assertEquals(View.VISIBLE, visibility(m, R.id.lyt_tantrikmanyatapatr));
        assertEquals(View.VISIBLE, visibility(m, R.id.lyt_BDQ));
        assertEquals(View.GONE, visibility(m, R.id.lyt_DRP));

        // txtview_vtmp opens the document with an ACTION_VIEW intent. txtview_dtmp instead
        // enqueues exactly one DownloadManager request.
        m.findViewById(R.id.txtview_vtmp).performClick();
        Intent view = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://example.com/jjm/docs/"));
        m.findViewById(R.id.txtview_dtmp).performClick();
        DownloadManager dm = (DownloadManager) m.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void estimateEntryFromTile() throws Exception {
        login("2", "सुनील वानखेडे", "0");
        Activity k = toWork101(R.id.txtview_kamebhara, Activity_UKameBhara.class);
        // Line type 3 is साठवण टाकी. With sub-type 0 it shows lyt_sathvantaki and hides
        // lyt_udbhav, so only the capacity and height fields are needed.
        pick(k, R.id.txtview_selectupange, 3);
        assertEquals("साठवण टाकी", text(k, R.id.txtview_selectupange));
        pick(k, R.id.txtview_selecttype, 0);
        assertEquals(View.VISIBLE, visibility(k, R.id.lyt_sathvantaki));
        assertEquals(View.GONE, visibility(k, R.id.lyt_udbhav));
        type(k, R.id.edttxt_stkshamata, "40000");
        type(k, R.id.edttxt_stunchi, "10");
        k.findViewById(R.id.btn_save).performClick();
        // The screen finishes only after the server accepts the save, so the toast is read after
        // the wait.
        StandIn.await(k::isFinishing);
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());

        // The same work again: "upange paha" lists the pending lines, now 1003 and the new 1006.
        Activity again = open(Activity_UKameBhara.class, k.getIntent());
        // Reopening with k's own intent gives the same work extras. txtview_upangepaha then leads
        // to the pending list.
        again.findViewById(R.id.txtview_upangepaha).performClick();
        Activity pending = follow(again, Activity_UNewUpange.class);
        // The added line is the second row. Its details screen must show the 40000 entered above.
        View added = row(list(pending, R.id.rv_upange, 2), 1);
        assertTrue(text(added, R.id.list_txtview_subupangename).contains("उंच साठवण टाकी"));
        added.findViewById(R.id.lyt_parent).performClick();
        Activity line = follow(pending, Activity_UNewUpangeMahiti.class);
        StandIn.await(() -> text(line, R.id.edttxt_kshamata).equals("40000"));
        // For this line type, the detail screen shows lyt_kshamata and hides lyt_vyas, mirroring
        // the entry form.
        assertEquals(View.VISIBLE, visibility(line, R.id.lyt_kshamata));
        assertEquals(View.GONE, visibility(line, R.id.lyt_vyas));

        // Leaving the line before its answer arrives closes the dialog with the screen.
        try (ServerSocket quiet = StandIn.silent()) {
            // The same line screen is rebuilt from line's intent while the server is silent, so
            // its request stays pending.
            ActivityController<Activity_UNewUpangeMahiti> gone = Robolectric.buildActivity(Activity_UNewUpangeMahiti.class, line.getIntent()).setup();
            Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(waiting.isShowing());
            gone.destroy();
            assertFalse(waiting.isShowing());
        }
    }

    @Test
    public void siteVisitApprovalFromTile() {
        login("1", "अमित पाटील", "1");
        Activity upange = toWork101(R.id.txtview_sthalpahani, Activity_UUpange.class);
        // Role 1 (de1) is needed here. Row 0 of the work's two lines is the विहीर line whose
        // visits follow.
        View line = row(list(upange, R.id.rv_upange, 2), 0);
        assertTrue(text(line, R.id.list_txtview_subupangename).contains("विहीर"));
        line.findViewById(R.id.lyt_parent).performClick();
        // The intent is kept so the visit list can be reopened with the same extras after the
        // approval.
        Intent visitsIntent = started(upange, Activity_USthalPahaniKame.class);
        Activity visits = open(Activity_USthalPahaniKame.class, visitsIntent);
        RecyclerView rv = list(visits, R.id.rv_sthalpahanikame, 3);
        // Each card's background resource follows the visit status: rows 0, 1 and 2 are green, red
        // and orange. After approval, row 2 turns green.
        assertEquals(R.drawable.bg_outline_green, shadowOf(row(rv, 0).findViewById(R.id.lyt_cardview).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_outline_red, shadowOf(row(rv, 1).findViewById(R.id.lyt_cardview).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_outline_orange, shadowOf(row(rv, 2).findViewById(R.id.lyt_cardview).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.list_txtview_photopathone).getVisibility());
        // The photo link shows only for a visit that has a photo: row 0 has one, row 2 does not.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.list_txtview_photopathone).getVisibility());
        row(rv, 0).findViewById(R.id.list_txtview_vediopath).performClick();
        // The video link starts a view intent whose data is the visit's video URL.
        assertEquals("https://example.com/jjm/videos/visit1.mp4", shadowOf(visits).getNextStartedActivity().getDataString());
        // With no app to open the link, its message shows and the list stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowToast.reset();
        row(rv, 0).findViewById(R.id.list_txtview_vediopath).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // Row 2 is the pending (orange) visit, which is the one approved below.
        row(rv, 2).findViewById(R.id.lyt_parent).performClick();
        Activity visit = follow(visits, Activity_UUpdateSiteVisit.class);
        // The visit's fields load asynchronously. Once the remark is present, the other fields are
        // read without waiting.
        StandIn.await(() -> text(visit, R.id.txtview_visittapshil).contains("विहीर पूर्ण"));
        assertTrue(text(visit, R.id.txtview_upange).contains("पाण्याचा उद्भव"));
        assertTrue(text(visit, R.id.txtview_prakar).contains("विहीर"));
        assertTrue(text(visit, R.id.txtview_kholi).contains("12"));
        // txtview_lambi is hidden for this visit's line type.
        assertEquals(View.GONE, visibility(visit, R.id.txtview_lambi));
        assertTrue(text(visit, R.id.txtview_status).contains("प्रलंबित"));
        visit.findViewById(R.id.btn_approve).performClick();
        // Approval finishes the screen only after the server answers. The approval toast is read
        // afterwards.
        StandIn.await(visit::isFinishing);
        assertEquals("स्थळ पाहणी मंजूर झाली", ShadowToast.getTextOfLatestToast());

        // Back on the visit list (opened afresh), the visit shows as approved.
        RecyclerView after = list(open(Activity_USthalPahaniKame.class, visitsIntent), R.id.rv_sthalpahanikame, 3);
        assertTrue(text(row(after, 2), R.id.list_txtview_sthalpahanistatus).contains("मंजूर"));
        assertEquals(R.drawable.bg_outline_green, shadowOf(row(after, 2).findViewById(R.id.lyt_cardview).getBackground()).getCreatedFromResId());
    }

    private static Activity kameBhara101() {
        // Opens the entry screen directly with the extras the tile path carries for work 101,
        // skipping the list screens.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_UKameBhara.class);
        i.putExtra("FormFlag_Id", 2);
        i.putExtra("WorkId_Flag", 101);
        i.putExtra("KamacheNav_Flag", "दुर्गापूर नळ पाणी पुरवठा योजना");
        return open(Activity_UKameBhara.class, i);
    }

    @Test
    public void pumpBlockValidationStopsAtEachMissingField() {
        login("2", "सुनील वानखेडे", "0");
        Activity k = kameBhara101();
        // Line type 1 with sub-type 0 shows the pump block, whose three fields are checked in
        // turn.
        pick(k, R.id.txtview_selectupange, 1);
        pick(k, R.id.txtview_selecttype, 0);
        assertEquals(View.VISIBLE, visibility(k, R.id.lyt_pampingmachine));
        String[] toasts = {"कृपया अश्वशक्ती भरा", "कृपया डिस्चार्ज भरा", "कृपया हेड भरा"};
        int[] fields = {R.id.edttxt_ashvashakti, R.id.edttxt_discharge, R.id.edttxt_head};
        // Each pass clicks save with one field fewer missing and then fills that field. The toasts
        // therefore follow the validation order: ashvashakti, discharge, head. After the loop,
        // save is never clicked with all fields filled, so the screen must not be finishing.
        for (int i = 0; i < fields.length; i++) {
            k.findViewById(R.id.btn_save).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(k, fields[i], "5");
        }
        assertFalse(k.isFinishing());
    }

    @Test
    public void roleOneSaveApprovesTheNewLine() throws Exception {
        login("1", "अमित पाटील", "1");
        Activity k = kameBhara101();
        // Type 0 with sub-type 0 needs only vyas and kholi.
        pick(k, R.id.txtview_selectupange, 0);
        pick(k, R.id.txtview_selecttype, 0);
        type(k, R.id.edttxt_vyas, "4");
        type(k, R.id.edttxt_kholi, "15");
        k.findViewById(R.id.btn_save).performClick();
        StandIn.await(k::isFinishing);
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());

        // The approved list of work 101 now holds the new line next to 1001 and 1002.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_UUpange.class);
        i.putExtra("FormFlag_Id", 4);
        i.putExtra("WorkId_Flag", 101);
        // The approved list (FormFlag_Id 4) of work 101 must reach 3 rows once the role 1 save has
        // approved the new line.
        list(open(Activity_UUpange.class, i), R.id.rv_upange, 3);
        // A synchronous Retrofit call confirms the count on the server side, independent of the
        // screen. body() is null for a non-2xx answer, and size() would then throw.
        List<Pojo_KamchiMahiti> lines = APIClient.getClient().create(UserServices.class).getKamchiMahiti(101).execute().body();
        assertEquals(3, lines.size());

        // An approval that the server refuses (no line 9999: 404) is reported, and the screen stays.
        Activity_UKameBhara retry = (Activity_UKameBhara) kameBhara101();
        // ApproveSubWork is called directly with a line that does not exist. The screen reports
        // the HTTP code "404" as a toast and stays open.
        retry.ApproveSubWork(9999);
        StandIn.await(() -> "404".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(retry.isFinishing());
    }

    @Test
    public void vastiWithoutWorksShowsEmptyText() {
        login("2", "सुनील वानखेडे", "0");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_UWork.class);
        i.putExtra("FormFlag_Id", 1);
        i.putExtra("TahsilId_Flag", 1);
        i.putExtra("GMPTId_Flag", 1);
        // Vasti 2 of gram panchayat 1 in panchayat samiti 1 has no works. The empty text shows and
        // lyt_data is GONE.
        i.putExtra("VastiId_Flag", 2);
        Activity w = open(Activity_UWork.class, i);
        StandIn.await(() -> w.findViewById(R.id.textview_Emptydata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, visibility(w, R.id.lyt_data));
    }

    @Test
    public void tahsilSearchFiltersTheList() {
        login("2", "सुनील वानखेडे", "0");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_UTahsil.class);
        i.putExtra("FormFlag_Id", 1);
        Activity t = open(Activity_UTahsil.class, i);
        list(t, R.id.rv_utahsil, 2);
        // Typing filters the loaded list of 2 down to the one panchayat samiti named मूल. list()
        // then waits for that single row and lays it out again.
        type(t, R.id.edttxt_searchtahsil, "मूल");
        RecyclerView rv = list(t, R.id.rv_utahsil, 1);
        assertEquals("मूल", text(row(rv, 0), R.id.list_txtview_tahsilname));
    }
}

/*
 * The screen runs in two phases that share the activity's fields. First, onCreate reads the
 * contractor values from the session and the ids from the intent, binds the views, and calls
 * getDetails. Its callback stores UpangeId and SubUpangeId and fills each measurement row through
 * setRow. Second, the save button runs Validation, shows the progress dialog, and calls
 * saveSiteVisit. That method fixes Latitude and Longitude, then builds the request from the fields
 * and current field texts through getSaveCall. A save with status 200 closes the screen.
 */
package com.calvedor.zpchandrapurjjm.Activity.Contractor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_EsitimatedMeasurement;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contractor's site visit entry for one estimate line ("EstimatedId_Flag"): the estimate's
 * measurement rows that hold a value, editable and prefilled, and the visit details, saved with
 * the session's contractor values, the device model and the last known GPS location.
 * Activity_CUpdateSiteVisit reuses this form for an existing visit.
 */
public class Activity_CSiteVisit extends AppCompatActivity {
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    TextView toolbar_title, txtview_kamachenav, txtview_upange;
    LinearLayout lyt_vyas, lyt_ashvashakti, lyt_kholi, lyt_lambi, lyt_discharge, lyt_head, lyt_varg, lyt_unchi,
            lyt_rundi, lyt_kshamata, lyt_tapshil;
    EditText edttxt_vyas, edttxt_ashvashakti, edttxt_kholi, edttxt_lambi, edttxt_discharge, edttxt_head, edttxt_varg,
            edttxt_unchi, edttxt_rundi, edttxt_kshamata, edttxt_tapshil, edttxt_visittapshil, edttxt_bhautikpragati,
            edttxt_shera, edttxt_fsct;
    Button btn_save;
    /**
     * UpangeId and SubUpangeId stay 0 until getDetails succeeds, and they are sent as 0 if a save
     * happens before that.
     */
    int Work_Id, Estimated_Id, UpangeId, SubUpangeId;
    /**
     * Latitude and Longitude are reset on every save by getLocation, so a save never reuses an
     * earlier fix.
     */
    String Contractor_Id, ContractorName, Contractor_MobileNo, Login_Flag, Kamache_Nav, Latitude, Longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__c_site_visit);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            // Login_Flag and Contractor_Id are kept as strings here and parsed only when the save
            // request is built.
            HashMap<String, String> user = sessionManager.getCDetails();
            Contractor_Id = user.get(SessionManager.KEY_Contractor_Id);
            ContractorName = user.get(SessionManager.KEY_CName);
            Contractor_MobileNo = user.get(SessionManager.KEY_CMobNo);
            Login_Flag = user.get(SessionManager.KEY_LoginFlag);

            // getExtras is null when the screen starts without extras; the NullPointerException
            // lands in the catch below, which leaves the form unbound.
            Bundle b = getIntent().getExtras();
            // A missing int extra reads as 0, which is then sent as the work or estimate id.
            Work_Id = b.getInt("WorkId_Flag");
            Estimated_Id = b.getInt("EstimatedId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            initToolBar();

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText("कामाचे नाव : " + Kamache_Nav);
            txtview_upange = findViewById(R.id.txtview_upange);
            lyt_vyas = findViewById(R.id.lyt_vyas);
            lyt_ashvashakti = findViewById(R.id.lyt_ashvashakti);
            lyt_kholi = findViewById(R.id.lyt_kholi);
            lyt_lambi = findViewById(R.id.lyt_lambi);
            lyt_discharge = findViewById(R.id.lyt_discharge);
            lyt_head = findViewById(R.id.lyt_head);
            lyt_varg = findViewById(R.id.lyt_varg);
            lyt_unchi = findViewById(R.id.lyt_unchi);
            lyt_rundi = findViewById(R.id.lyt_rundi);
            lyt_kshamata = findViewById(R.id.lyt_kshamata);
            lyt_tapshil = findViewById(R.id.lyt_tapshil);
            edttxt_vyas = findViewById(R.id.edttxt_vyas);
            edttxt_ashvashakti = findViewById(R.id.edttxt_ashvashakti);
            edttxt_kholi = findViewById(R.id.edttxt_kholi);
            edttxt_lambi = findViewById(R.id.edttxt_lambi);
            edttxt_discharge = findViewById(R.id.edttxt_discharge);
            edttxt_head = findViewById(R.id.edttxt_head);
            edttxt_varg = findViewById(R.id.edttxt_varg);
            edttxt_unchi = findViewById(R.id.edttxt_unchi);
            edttxt_rundi = findViewById(R.id.edttxt_rundi);
            edttxt_kshamata = findViewById(R.id.edttxt_kshamata);
            edttxt_tapshil = findViewById(R.id.edttxt_tapshil);
            edttxt_visittapshil = findViewById(R.id.edttxt_visittapshil);
            edttxt_bhautikpragati = findViewById(R.id.edttxt_bhautikpragati);
            edttxt_shera = findViewById(R.id.edttxt_shera);
            edttxt_fsct = findViewById(R.id.edttxt_fsct);

            btn_save = findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Validation()) {
                        progressDialog.show();
                        saveSiteVisit();
                    }
                }
            });

            // Called last: the callback writes into the views bound above.
            getDetails();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("स्थळ पाहणी");
            // Shows the up arrow; onOptionsItemSelected maps it to onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other menu item only toasts its title before the default handling runs.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the estimate line and shows its measurement rows.
     */
    public void getDetails() {
        try {
            // The dialog covers the load; each of the three paths below dismisses it.
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_EsitimatedMeasurement> call = service.getEstimatedDeatils(Estimated_Id);
            call.enqueue(new Callback<Pojo_EsitimatedMeasurement>() {
                @Override
                public void onResponse(Call<Pojo_EsitimatedMeasurement> call, Response<Pojo_EsitimatedMeasurement> response) {
                    progressDialog.dismiss();
                    Pojo_EsitimatedMeasurement details = response.body();
                    // A null body, which covers non-success statuses, leaves the rows as the
                    // layout defines them and UpangeId and SubUpangeId at 0.
                    if (details != null) {
                        UpangeId = details.getUpangeId();
                        SubUpangeId = details.getSubUpangeId();
                        // String concatenation prints a null name as "null" rather than failing.
                        txtview_upange.setText(details.getUpangeName() + " - " + details.getSubUpangeName());
                        getLayoutVisible(details.getVyas(), details.getAshwshakti(), details.getKholi(), details.getLambi(),
                                details.getDischarge(), details.getHead(), details.getVarg(), details.getUnchi(),
                                details.getRundi(), details.getCapacity(), details.getTapshil());
                    }
                }

                @Override
                public void onFailure(Call<Pojo_EsitimatedMeasurement> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_CSiteVisit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the rows that hold a value, as Activity_UNewUpangeMahiti.getLayoutVisible does.
     */
    public void getLayoutVisible(String Vyas, String Ashwashakti, String Kholi, String Lambi, String Discharge,
                                 String Head, String Varg, String Unchi, String Rundi, String Capacity, String Tapshil) {
        setRow(lyt_vyas, edttxt_vyas, Vyas);
        setRow(lyt_ashvashakti, edttxt_ashvashakti, Ashwashakti);
        setRow(lyt_kholi, edttxt_kholi, Kholi);
        setRow(lyt_lambi, edttxt_lambi, Lambi);
        setRow(lyt_discharge, edttxt_discharge, Discharge);
        setRow(lyt_head, edttxt_head, Head);
        setRow(lyt_varg, edttxt_varg, Varg);
        setRow(lyt_unchi, edttxt_unchi, Unchi);
        setRow(lyt_rundi, edttxt_rundi, Rundi);
        setRow(lyt_kshamata, edttxt_kshamata, Capacity);
        setRow(lyt_tapshil, edttxt_tapshil, Tapshil);
    }

    // A row is hidden when its value is null, empty or "0" (the free-text Tapshil only when null or
    // empty); a hidden row keeps its value, so an unused measurement is sent back as "0".
    private void setRow(LinearLayout lyt, EditText edttxt, String value) {
        // Example: Vyas "0" hides its row, but Tapshil "0" stays visible. A null value hides the
        // row, and TextView treats null text as empty, so that field is sent as "" rather than
        // "0".
        boolean show = value != null && !value.isEmpty() && (lyt == lyt_tapshil || !value.equals("0"));
        lyt.setVisibility(show ? View.VISIBLE : View.GONE);
        edttxt.setText(value);
    }

    /**
     * Only the four visit fields are required; the measurement fields are sent as they stand,
     * hidden or not.
     */
    public Boolean Validation() {
        if (edttxt_visittapshil.getText().toString().isEmpty()) {
            Toast.makeText(this, "कृपया भेटीचा तपशील भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_bhautikpragati.getText().toString().isEmpty()) {
            Toast.makeText(this, "कृपया भौतिक प्रगती भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_shera.getText().toString().isEmpty()) {
            Toast.makeText(this, "कृपया शेरा भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_fsct.getText().toString().isEmpty()) {
            Toast.makeText(this, "कृपया FSCT भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Latitude and Longitude of the last known GPS fix, or "" without the location permission or a fix.
     */
    public void getLocation() {
        Latitude = "";
        Longitude = "";
        // The permission is only checked here, not requested; without it the visit is saved with
        // empty coordinates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider's cached fix is read, so the value can be from an earlier
            // moment, and null means no fix has been recorded.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                Latitude = String.valueOf(location.getLatitude());
                Longitude = String.valueOf(location.getLongitude());
            }
        }
    }

    /**
     * The argument order must match UserServices.insert_ContractorSiteVisit; the texts are read at
     * call time, so edits made after loading are what get sent.
     */
    public Call<Integer> getSaveCall(UserServices service) {
        return service.insert_ContractorSiteVisit(Work_Id, Estimated_Id, UpangeId, SubUpangeId,
                edttxt_vyas.getText().toString(), edttxt_kholi.getText().toString(), edttxt_lambi.getText().toString(),
                edttxt_ashvashakti.getText().toString(), edttxt_discharge.getText().toString(), edttxt_head.getText().toString(),
                edttxt_varg.getText().toString(), edttxt_unchi.getText().toString(), edttxt_rundi.getText().toString(),
                edttxt_kshamata.getText().toString(), edttxt_tapshil.getText().toString(), edttxt_visittapshil.getText().toString(),
                Latitude, Longitude, edttxt_bhautikpragati.getText().toString(), edttxt_shera.getText().toString(),
                edttxt_fsct.getText().toString(), Integer.parseInt(Login_Flag), Integer.parseInt(Contractor_Id),
                ContractorName, Build.MODEL, Contractor_MobileNo);
    }

    /**
     * Sends the visit; must be called with the progress dialog showing, and every outcome dismisses it.
     */
    public void saveSiteVisit() {
        try {
            // Must run before getSaveCall, which reads Latitude and Longitude straight from the
            // fields.
            getLocation();
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Integer> call = getSaveCall(service);
            call.enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    progressDialog.dismiss();
                    // Only 200 counts as saved. Any other status, even another 2xx such as 201,
                    // leaves the form open and toasts the numeric code.
                    if (response.code() == 200) {
                        Toast.makeText(Activity_CSiteVisit.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                        // Closing the screen returns to the one that opened it, with no result
                        // passed back.
                        finish();
                    } else {
                        Toast.makeText(Activity_CSiteVisit.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_CSiteVisit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // A request still running when the screen goes would dismiss this dialog after its window
        // is gone; it is closed here with the screen instead.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}

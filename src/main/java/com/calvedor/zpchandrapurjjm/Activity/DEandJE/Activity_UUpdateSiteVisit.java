/*
 * Loads one site visit by the id in the intent, shows it as labelled read-only rows, and sends an
 * approval for it on demand. onCreate reads the user id and name from the session and the visit
 * id, work name and status from the intent, binds every row and the approve button, then starts
 * getSiteVisitDetails. The status line comes from the intent, not from the server reply.
 * approveSiteVisit sends the visit id with the session name and user id and closes the screen on
 * success; one progress dialog serves both requests.
 */
package com.calvedor.zpchandrapurjjm.Activity.DEandJE;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_SiteVisitMahiti;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one site visit (upange, type, the measurements that hold a value, the visit details and
 * its status) and lets the engineer approve it.
 */
public class Activity_UUpdateSiteVisit extends AppCompatActivity {
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * User_Id and Name come from the session and go with the approval; Status is the text passed
     * in by the calling screen.
     */
    String User_Id, Name, Kamache_Nav, Status;
    /**
     * 0 when the intent lacks SiteVisitId_Flag, as Bundle.getInt returns 0 for a missing key; both
     * requests use this id.
     */
    int SiteVisit_Id;
    TextView toolbar_title, txtview_kamachenav, txtview_upange, txtview_prakar, txtview_vyas, txtview_ashvashakti,
            txtview_kholi, txtview_lambi, txtview_discharge, txtview_head, txtview_varg, txtview_unchi, txtview_rundi,
            txtview_kshamata, txtview_tapshil, txtview_date, txtview_visittapshil, txtview_bhautikpragati,
            txtview_shera, txtview_fsct, txtview_status;
    Button btn_approve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_update_site_visit);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);
            Name = user.get(SessionManager.KEY_Name);
            Bundle b = getIntent().getExtras();
            SiteVisit_Id = b.getInt("SiteVisitId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");
            // getString returns null for a missing key, and the status row then shows the text
            // null after its label.
            Status = b.getString("Status_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            initToolBar();

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText("कामाचे नाव : " + Kamache_Nav);
            txtview_status = findViewById(R.id.txtview_status);
            txtview_status.setText("स्टेटस : " + Status);
            txtview_upange = findViewById(R.id.txtview_upange);
            txtview_prakar = findViewById(R.id.txtview_prakar);
            txtview_vyas = findViewById(R.id.txtview_vyas);
            txtview_ashvashakti = findViewById(R.id.txtview_ashvashakti);
            txtview_kholi = findViewById(R.id.txtview_kholi);
            txtview_lambi = findViewById(R.id.txtview_lambi);
            txtview_discharge = findViewById(R.id.txtview_discharge);
            txtview_head = findViewById(R.id.txtview_head);
            txtview_varg = findViewById(R.id.txtview_varg);
            txtview_unchi = findViewById(R.id.txtview_unchi);
            txtview_rundi = findViewById(R.id.txtview_rundi);
            txtview_kshamata = findViewById(R.id.txtview_kshamata);
            txtview_tapshil = findViewById(R.id.txtview_tapshil);
            txtview_date = findViewById(R.id.txtview_date);
            txtview_visittapshil = findViewById(R.id.txtview_visittapshil);
            txtview_bhautikpragati = findViewById(R.id.txtview_bhautikpragati);
            txtview_shera = findViewById(R.id.txtview_shera);
            txtview_fsct = findViewById(R.id.txtview_fsct);
            btn_approve = findViewById(R.id.btn_approve);
            // Approval needs only SiteVisit_Id, not the loaded details, so the button can send it
            // before the reply arrives.
            btn_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    approveSiteVisit();
                }
            });
            // Started last, after every row is bound, because the response handler writes to all
            // of them.
            getSiteVisitDetails();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.inflateMenu(R.menu.app_bar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("स्थळ पाहणी माहिती");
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
        // Any other toolbar item only shows its title as a toast before the default handling runs.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    public void getSiteVisitDetails() {
        try {
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_SiteVisitMahiti> call = service.getSiteVisitDetails(SiteVisit_Id);
            call.enqueue(new Callback<Pojo_SiteVisitMahiti>() {
                @Override
                public void onResponse(Call<Pojo_SiteVisitMahiti> call, Response<Pojo_SiteVisitMahiti> response) {
                    progressDialog.dismiss();
                    Pojo_SiteVisitMahiti obj = response.body();
                    // A null body, as on a non-2xx status, leaves every row with its layout text
                    // and only closes the dialog.
                    if (obj == null) {
                        return;
                    }
                    txtview_upange.setText("उपांगे : " + obj.getUpangeName());
                    txtview_prakar.setText("प्रकार : " + obj.getSubUpangeName());
                    // As in Activity_UNewUpangeMahiti: a measurement row shows only when it holds
                    // a value other than "0"; the free-text details hide only when empty.
                    showRow(txtview_vyas, "व्यास : ", obj.getVyas(), true);
                    showRow(txtview_ashvashakti, "अश्वशक्ती : ", obj.getAshwshakti(), true);
                    showRow(txtview_kholi, "खोली : ", obj.getKholi(), true);
                    showRow(txtview_lambi, "लांबी : ", obj.getLambi(), true);
                    showRow(txtview_discharge, "डिस्चार्ज : ", obj.getDischarge(), true);
                    showRow(txtview_head, "हेड : ", obj.getHead(), true);
                    showRow(txtview_varg, "वर्ग : ", obj.getVarg(), true);
                    showRow(txtview_unchi, "उंची : ", obj.getUnchi(), true);
                    showRow(txtview_rundi, "रुंदी : ", obj.getRundi(), true);
                    showRow(txtview_kshamata, "क्षमता : ", obj.getCapacity(), true);
                    showRow(txtview_tapshil, "तपशील : ", obj.getTapshil(), false);
                    // Unlike the rows above, the date and the visit fields are never hidden and
                    // always show their label whatever the value.
                    txtview_date.setText("दिनांक : " + obj.getDate());
                    txtview_visittapshil.setText("स्थळ पाहणी तपशील : " + obj.getVIsitTapshil());
                    txtview_bhautikpragati.setText("भौतिक प्रगती : " + obj.getBhautikPragati());
                    txtview_shera.setText("शेरा : " + obj.getShera());
                    txtview_fsct.setText("FSCT : " + obj.getFSCT());
                }

                @Override
                public void onFailure(Call<Pojo_SiteVisitMahiti> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUpdateSiteVisit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows label plus value when the value is non-null, non-empty and, with zeroIsEmpty, not
     * exactly "0"; otherwise sets GONE so the row takes no space. Examples: "0" with true hides,
     * "0" with false shows the label followed by 0, "00" or "0.0" shows in either case, and null
     * or "" always hides.
     */
    private void showRow(TextView row, String label, String value, boolean zeroIsEmpty) {
        if (value != null && !value.isEmpty() && !(zeroIsEmpty && value.equals("0"))) {
            row.setVisibility(View.VISIBLE);
            row.setText(label + value);
        } else {
            row.setVisibility(View.GONE);
        }
    }

    public void approveSiteVisit() {
        try {
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            // Integer.parseInt throws NumberFormatException when User_Id is null or not a number;
            // the dialog is already shown, so the catch below closes it and no request is sent.
            Call<Void> call = service.Approve_SiteVisit(SiteVisit_Id, Name, Integer.parseInt(User_Id));
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    progressDialog.dismiss();
                    // Only status 200 counts as approved: the toast confirms and finish returns to
                    // the previous screen.
                    if (response.code() == 200) {
                        Toast.makeText(Activity_UUpdateSiteVisit.this, "स्थळ पाहणी मंजूर झाली", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Any other code, for example 500, is shown as the bare number and the
                        // screen stays open.
                        Toast.makeText(Activity_UUpdateSiteVisit.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    progressDialog.dismiss();
                    // onFailure receives transport errors such as no network; HTTP error codes
                    // arrive in onResponse instead.
                    Toast.makeText(Activity_UUpdateSiteVisit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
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

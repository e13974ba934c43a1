/*
 * Shows a contractor the site-visit records for one work and one estimate item, loaded from the
 * server, and opens a record or its media on tap. onCreate reads the contractor id, name and login
 * flag from the session, and the work id, estimate id and work name from the launching intent. It
 * then builds the toolbar and calls getSthalPahaniKame. That method sends one request and, in its
 * callback, either fills the RecyclerView and attaches click handlers or shows the empty-data
 * text. The progress dialog field is shared by onCreate, the request path and onDestroy, so it
 * must exist before the request starts.
 */
package com.calvedor.zpchandrapurjjm.Activity.Contractor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_SthalPahaniKame;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_EsitimatedMeasurement;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_CSthalPahaniKame extends AppCompatActivity {
    TextView toolbar_title, textview_Emptydata, txtview_kamachenav;
    /**
     * Contractor_Id and Login_Flag stay as strings from the session and are only turned into ints
     * when the request is built, so a bad value fails there rather than during setup.
     */
    String ContractorName, Contractor_Id, Kamache_Nav, Login_Flag;
    /**
     * Filled from the intent extras, and a missing int extra reads as 0. The click handler
     * declares locals with the same names, so inside it these fields are hidden by the tapped
     * row's values.
     */
    int Work_Id, Form_Flag, Estimated_Id;
    ProgressDialog progressDialog;
    private RecyclerView rv_sthalpahanikame;
    /**
     * Stays null until a response arrives, and is null again after any response that has no body.
     */
    List<Pojo_EsitimatedMeasurement> pojo_esitimatedMeasurements = null;
    SessionManager sessionManager;
    private Adapter_SthalPahaniKame adapter_sthalPahaniKame;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__c_sthal_pahani_kame);
        // Any exception during setup is shown as a toast with its message, and the remaining setup
        // steps are skipped. A launch with no extras is one example, since the bundle is then
        // null.
        try {
            sessionManager = new SessionManager(getApplicationContext());
            // A key never stored in the session map reads as null here. For the id and the flag,
            // that surfaces later as a parse error caught in getSthalPahaniKame.
            HashMap<String, String> user = sessionManager.getCDetails();
            Contractor_Id = user.get(SessionManager.KEY_Contractor_Id);
            ContractorName = user.get(SessionManager.KEY_CName);
            Login_Flag = user.get(SessionManager.KEY_LoginFlag);

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            Bundle b = getIntent().getExtras();
            Form_Flag = b.getInt("FormFlag_Id");
            Estimated_Id = b.getInt("EstimatedId_Flag");
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            // This second dialog replaces the one built just above, so the field holds this
            // instance, and it is the one shown and dismissed later.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            // A missing work name is concatenated as the text "null".
            txtview_kamachenav.setText("कामाचे नाव : " + Kamache_Nav);

            // The dialog is already set by this point, which getSthalPahaniKame requires because
            // it shows the dialog and its catch dismisses it.
            initToolBar();
            getSthalPahaniKame();

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installs the layout's toolbar as the action bar and blanks the built-in title so only the
     * custom title view shows text. It also turns on the up arrow, whose taps arrive in
     * onOptionsItemSelected as android.R.id.home.
     */
    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("स्थळ पाहणी माहिती");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow behaves exactly as the system back press.
            onBackPressed();
            return true;
        }
        // Any other menu item shows its title as a toast before normal handling.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the list, shows the dialog and sends one asynchronous request with the work id,
     * estimate id, contractor id and login flag. Retrofit delivers the callbacks on the main
     * thread, so they can touch views directly. Each call builds a fresh service and a fresh
     * adapter.
     */
    public void getSthalPahaniKame() {
        try {
            rv_sthalpahanikame = findViewById(R.id.rv_sthalpahanikame);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_sthalpahanikame.setLayoutManager(new LinearLayoutManager(this));
            // Tells the RecyclerView that changes in adapter content do not change its own size.
            rv_sthalpahanikame.setHasFixedSize(true);
            rv_sthalpahanikame.setNestedScrollingEnabled(false);
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // Integer.parseInt throws on a null or non-numeric session value. That lands in the
            // catch at the end, which closes the dialog and shows the message.
            Call<List<Pojo_EsitimatedMeasurement>> call1 = userService.getSiteVisitWork(Work_Id, Estimated_Id, Integer.parseInt(Contractor_Id), Integer.parseInt(Login_Flag));
            call1.enqueue(new Callback<List<Pojo_EsitimatedMeasurement>>() {
                @Override
                public void onResponse(Call<List<Pojo_EsitimatedMeasurement>> call, Response<List<Pojo_EsitimatedMeasurement>> response) {
                    // Every response closes the dialog first, so the later dismiss calls in both
                    // branches have nothing more to close.
                    progressDialog.dismiss();
                    // Retrofit gives a null body when the HTTP status is not successful, so a
                    // server error ends in the empty-data branch rather than in onFailure.
                    pojo_esitimatedMeasurements = response.body();
                        // The adapter is created even for a null or empty list, but it is only
                        // attached when there are rows.
                        adapter_sthalPahaniKame = new Adapter_SthalPahaniKame(getApplicationContext(), pojo_esitimatedMeasurements);
                        if (pojo_esitimatedMeasurements != null && !pojo_esitimatedMeasurements.isEmpty()
                        ) {
                            progressDialog.dismiss();
                            rv_sthalpahanikame.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);
                            rv_sthalpahanikame.setAdapter(adapter_sthalPahaniKame);
                            // One listener serves every row, and each of its methods receives the
                            // tapped row's record.
                            adapter_sthalPahaniKame.setOnItemClickListener(new Adapter_SthalPahaniKame.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int i) {
                                    // getApprove is a Boolean that can be null, true or false. The
                                    // null test must come first, because the bare if in the next
                                    // branch unboxes the value and would throw on null. All three
                                    // cases open the same update screen with the same extras; for
                                    // example, a row with approve false still goes to
                                    // Activity_CUpdateSiteVisit.
                                    Boolean ActionTaken = pojo_esitimatedMeasurement.getApprove();
                                    String Status = pojo_esitimatedMeasurement.getStatus();
                                    if (ActionTaken == null) {
                                        // These ids come from the tapped row, not from the intent
                                        // that opened this screen.
                                        int Work_Id = pojo_esitimatedMeasurement.getWorkId();
                                        int SiteVisit_Id = pojo_esitimatedMeasurement.getVisitId();
                                        int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                        Intent intent = new Intent(Activity_CSthalPahaniKame.this, Activity_CUpdateSiteVisit.class);
                                        Bundle b = new Bundle();
                                        b.putInt("WorkId_Flag", Work_Id);
                                        b.putInt("EstimatedId_Flag", Estimated_Id);
                                        b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                        // The work name is passed on from this screen's own
                                        // extras, together with the row's status, so the next
                                        // screen receives both.
                                        b.putString("KamacheNav_Flag", Kamache_Nav);
                                        b.putString("Status_Flag", Status);
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    } else {
                                        if (ActionTaken) {
                                            int Work_Id = pojo_esitimatedMeasurement.getWorkId();
                                            int SiteVisit_Id = pojo_esitimatedMeasurement.getVisitId();
                                            int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                            Intent intent = new Intent(Activity_CSthalPahaniKame.this, Activity_CUpdateSiteVisit.class);
                                            Bundle b = new Bundle();
                                            b.putInt("WorkId_Flag", Work_Id);
                                            b.putInt("EstimatedId_Flag", Estimated_Id);
                                            b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                            b.putString("KamacheNav_Flag", Kamache_Nav);
                                            b.putString("Status_Flag", Status);
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        } else {
                                            // Reached only when the value is non-null and not
                                            // true, so this test always holds here.
                                            if (ActionTaken == false) {
                                                int Work_Id = pojo_esitimatedMeasurement.getWorkId();
                                                int SiteVisit_Id = pojo_esitimatedMeasurement.getVisitId();
                                                int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                                Intent intent = new Intent(Activity_CSthalPahaniKame.this, Activity_CUpdateSiteVisit.class);
                                                Bundle b = new Bundle();
                                                b.putInt("WorkId_Flag", Work_Id);
                                                b.putInt("EstimatedId_Flag", Estimated_Id);
                                                b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                                b.putString("KamacheNav_Flag", Kamache_Nav);
                                                b.putString("Status_Flag", Status);
                                                intent.putExtras(b);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onItemViewMoreClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int i) {
                                    // A null path or a link that no app handles throws; the
                                    // message is shown as a toast, as in the photo handlers.
                                    String VedioLink = pojo_esitimatedMeasurement.getVideoPath();
                                    try {
                                        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(VedioLink));
                                        startActivity(i1);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_CSthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPhotoOneViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int i) {
                                    // Each of the five photo handlers reads its own photo path
                                    // from the row and opens it in the same way as the video link.
                                    String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath();
                                    try {
                                        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(PhotoLink));
                                        startActivity(i1);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_CSthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPhotoTwoViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int i) {
                                    String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath2();
                                    try {
                                        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(PhotoLink));
                                        startActivity(i1);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_CSthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPhotoThreeViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int i) {
                                    String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath3();
                                    try {
                                        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(PhotoLink));
                                        startActivity(i1);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_CSthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPhotoFourViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int i) {
                                    String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath4();
                                    try {
                                        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(PhotoLink));
                                        startActivity(i1);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_CSthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPhotoFiveViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int i) {
                                    String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath5();
                                    try {
                                        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(PhotoLink));
                                        startActivity(i1);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_CSthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            // Reached for a null body or an empty list: the list is hidden and the
                            // empty-data text is shown.
                            progressDialog.dismiss();
                            rv_sthalpahanikame.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);
                        }

                }

                @Override
                public void onFailure(Call<List<Pojo_EsitimatedMeasurement>> call, Throwable t) {
                    // Network and response-conversion failures end here, and the list keeps
                    // whatever it showed before.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_CSthalPahaniKame.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // The dialog is closed here because a throw while building the request would otherwise
            // leave it showing, with no callback to dismiss it.
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}

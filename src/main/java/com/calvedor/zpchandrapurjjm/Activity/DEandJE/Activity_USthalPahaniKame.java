/*
 * Shows the site-visit records for one work item and lets the user open a record for update or
 * view its video and photos. onCreate reads the user id and login flag from the session, and the
 * work id, estimate id and work name from the launching intent. It then sets up the toolbar and
 * calls getSthalPahaniKame. That method shows a progress dialog and enqueues a Retrofit request
 * whose callback closes the dialog, then either fills the list or shows the empty-data text. When
 * the list is filled, the callback also wires each row's taps to intents. The fields filled in
 * onCreate must be set before getSthalPahaniKame runs, because the request and the click handlers
 * read them.
 */
package com.calvedor.zpchandrapurjjm.Activity.DEandJE;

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

public class Activity_USthalPahaniKame extends AppCompatActivity {

    ProgressDialog progressDialog;
    SessionManager sessionManager;
    String User_Id, Dept_Id,Kamache_Nav;
    String Login_Flag,Vasti_Name;
    TextView toolbar_title, textview_Emptydata, txtview_kamachenav;
    /**
     * Work_Id and Estimated_Id come from the intent extras and become the first two arguments of
     * the site-visit request. Bundle.getInt reads a missing extra as 0.
     */
    int Form_Flag, Work_Id,Estimated_Id;
    private RecyclerView rv_sthalpahanikame;
    private Adapter_SthalPahaniKame adapter_sthalPahaniKame;
    List<Pojo_EsitimatedMeasurement> pojo_esitimatedMeasurements = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_sthal_pahani_kame);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);
            Dept_Id = user.get(SessionManager.KEY_Dept_Id);
            Login_Flag = user.get(SessionManager.KEY_LoginFlag);
            // getExtras returns null when the intent carries no extras; the NullPointerException
            // on the next line lands in the catch below, so only a toast appears and no request is
            // sent.
            Bundle b = getIntent().getExtras();
            Form_Flag= b.getInt("FormFlag_Id");
            Estimated_Id= b.getInt("EstimatedId_Flag");
            Work_Id= b.getInt("WorkId_Flag");
            // Kamache_Nav is shown in the header line and also forwarded unchanged to the update
            // screen on every item tap.
            Kamache_Nav= b.getString("KamacheNav_Flag");
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText("कामाचे नाव : "+Kamache_Nav);
            initToolBar();
            getSthalPahaniKame();
        } catch (Exception e) {
            // Prefixing "" turns a null exception message into the text "null" instead of handing
            // null to Toast.
            Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installs the layout's Toolbar as the action bar and blanks the built-in title so only the
     * custom title view shows text. It also turns on the up arrow, which onOptionsItemSelected
     * maps to a back press.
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
            Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
        // The up arrow arrives as android.R.id.home and is handled as a back press; any other item
        // shows its title in a toast and then goes to the default handling.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up and configures the list, then fetches the site visits for Work_Id and Estimated_Id
     * on behalf of the session user. The progress dialog opened here is closed on every path: the
     * response, a failure, or an exception while building the call.
     */
    public void getSthalPahaniKame() {
        try {
            rv_sthalpahanikame = findViewById(R.id.rv_sthalpahanikame);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_sthalpahanikame.setLayoutManager(new LinearLayoutManager(this));
            rv_sthalpahanikame.setHasFixedSize(true);
            rv_sthalpahanikame.setNestedScrollingEnabled(false);
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // User_Id and Login_Flag are session strings. A null or non-numeric value makes
            // Integer.parseInt throw NumberFormatException, which the outer catch turns into a
            // closed dialog and a toast, so no request goes out.
            Call<List<Pojo_EsitimatedMeasurement>> call = userService.getSiteVisitWork(Work_Id, Estimated_Id, Integer.parseInt(User_Id), Integer.parseInt(Login_Flag));
            call.enqueue(new Callback<List<Pojo_EsitimatedMeasurement>>() {
                @Override
                public void onResponse(Call<List<Pojo_EsitimatedMeasurement>> call, Response<List<Pojo_EsitimatedMeasurement>> response) {
                    progressDialog.dismiss();
                    // A non-success reply leaves the body null and falls to the empty-data branch.
                    pojo_esitimatedMeasurements = response.body();
                    // The adapter is built even for a null or empty list, but it is only attached
                    // to the RecyclerView in the non-empty branch.
                    adapter_sthalPahaniKame = new Adapter_SthalPahaniKame(getApplicationContext(), pojo_esitimatedMeasurements);
                    if (pojo_esitimatedMeasurements != null && !pojo_esitimatedMeasurements.isEmpty()) {
                        progressDialog.dismiss();
                        rv_sthalpahanikame.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        rv_sthalpahanikame.setAdapter(adapter_sthalPahaniKame);
                        adapter_sthalPahaniKame.setOnItemClickListener(new Adapter_SthalPahaniKame.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {
                                // getApprove yields a Boolean that may be null. The null test must
                                // come first, because the later branch unboxes ActionTaken and
                                // would throw NullPointerException on null.
                                Boolean ActionTaken = pojo_esitimatedMeasurement.getApprove();
                                String Status = pojo_esitimatedMeasurement.getStatus();

                                // Whether approval is null, true or false, the tap opens
                                // Activity_UUpdateSiteVisit with the same five extras taken from
                                // the tapped record, including its status as Status_Flag.
                                if (ActionTaken==null) {
                                    // These locals shadow the Work_Id and Estimated_Id fields, so
                                    // the fields that drove the list request keep their values
                                    // while the extras carry the tapped record's own ids.
                                    int Work_Id = pojo_esitimatedMeasurement.getWorkId();
                                    int SiteVisit_Id = pojo_esitimatedMeasurement.getVisitId();
                                    int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                    Intent intent = new Intent(Activity_USthalPahaniKame.this, Activity_UUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag", Work_Id);
                                    b.putInt("EstimatedId_Flag", Estimated_Id);
                                    b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                    b.putString("KamacheNav_Flag", Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                                else if (ActionTaken) {
                                    int Work_Id = pojo_esitimatedMeasurement.getWorkId();
                                    int SiteVisit_Id = pojo_esitimatedMeasurement.getVisitId();
                                    int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                    Intent intent = new Intent(Activity_USthalPahaniKame.this, Activity_UUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag", Work_Id);
                                    b.putInt("EstimatedId_Flag", Estimated_Id);
                                    b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                    b.putString("KamacheNav_Flag", Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                } else if (!ActionTaken) {
                                    int Work_Id = pojo_esitimatedMeasurement.getWorkId();
                                    int SiteVisit_Id = pojo_esitimatedMeasurement.getVisitId();
                                    int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                    Intent intent = new Intent(Activity_USthalPahaniKame.this, Activity_UUpdateSiteVisit.class);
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

                            @Override
                            public void onItemViewMoreClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {
                                // The stored path is handed to ACTION_VIEW as is; a null path
                                // or a value no installed app can open throws, and the message
                                // is shown as a toast, as in the photo handlers.
                                String VedioLink = pojo_esitimatedMeasurement.getVideoPath();
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(VedioLink));
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoOneViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {
                                // Works like the video handler but reads the first photo path; the
                                // handlers for photos two to five differ only in which getter
                                // supplies the path.
                                String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath();
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(PhotoLink));
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoTwoViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {
                                String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath2();
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(PhotoLink));
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoThreeViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {
                                String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath3();
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(PhotoLink));
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoFourViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {
                                String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath4();
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(PhotoLink));
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoFiveViewClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {
                                String PhotoLink = pojo_esitimatedMeasurement.getPhotoPath5();
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(PhotoLink));
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        progressDialog.dismiss();
                        // The list and the empty-data text are always switched as a pair, so
                        // exactly one of them is visible after a response.
                        rv_sthalpahanikame.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }                }

                @Override
                public void onFailure(Call<List<Pojo_EsitimatedMeasurement>> call, Throwable t) {
                    // Network errors and a body that Retrofit cannot convert both end here; the
                    // dialog is closed and the throwable's message is shown.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USthalPahaniKame.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached when building the call throws, for example at the parseInt step; nothing has
            // been enqueued, so only the dialog needs closing.
            progressDialog.dismiss();
            Toast.makeText(Activity_USthalPahaniKame.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

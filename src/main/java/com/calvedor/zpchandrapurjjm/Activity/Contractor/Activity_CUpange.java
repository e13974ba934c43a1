/*
 * Lists the estimated-measurement items (sub-works) of one work for a contractor and routes a
 * tapped item by the form flag given to this screen. onCreate reads the contractor from the
 * session and the form flag, work id and work name from the intent, then fetches the list once. A
 * swipe-down calls the same fetch again. getEstimatedMeasurement requests the items by work id and
 * either attaches an adapter with a click handler or shows the empty-data text. A flag of 3 opens
 * Activity_CSiteVisit, 4 opens Activity_CSthalPahaniKame, and any other value leaves taps without
 * effect.
 */
package com.calvedor.zpchandrapurjjm.Activity.Contractor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_EstimatedMeasurement;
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

public class Activity_CUpange extends AppCompatActivity {
    TextView toolbar_title, textview_Emptydata, txtview_kamachenav;
    String ContractorName, Contractor_Id, Kamache_Nav;
    /**
     * Read from the intent extras, where a missing int extra reads as 0. A form flag of 0 matches
     * neither routed value, so taps then do nothing.
     */
    int Work_Id, Form_Flag;
    ProgressDialog progressDialog;
    private RecyclerView rv_upange;
    /**
     * Replaced by each response's body, and null when a response has none.
     */
    List <Pojo_EsitimatedMeasurement> pojo_esitimatedMeasurements = null;
    SwipeRefreshLayout swipe_container;
    SessionManager sessionManager;
    private Adapter_EstimatedMeasurement adapter_estimatedMeasurement;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__c_upange);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            swipe_container = findViewById(R.id.swipe_container);
            HashMap<String, String> user = sessionManager.getCDetails();
            Contractor_Id = user.get(SessionManager.KEY_Contractor_Id);
            ContractorName = user.get(SessionManager.KEY_CName);

            Bundle b = getIntent().getExtras();
            Form_Flag = b.getInt("FormFlag_Id");
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            // Logs the flag that decides where a tapped item leads.
            Log.d("FormFlag=", String.valueOf(Form_Flag));

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText("कामाचे नाव : " + Kamache_Nav);

                initToolBar();
            // The swipe spinner is turned off at once, and the progress dialog shown by the fetch
            // indicates loading instead. Each swipe sends a fresh request.
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipe_container.setRefreshing(false);
                    getEstimatedMeasurement();
                }
            });
            // The first load runs after the dialog and toolbar are set up, since the fetch shows
            // the dialog and its catch dismisses it.
            getEstimatedMeasurement();

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the toolbar as the action bar with a blank built-in title, custom title text and an up
     * arrow, and inflates the app_bar_home menu onto it.
     */
    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.inflateMenu(R.menu.app_bar_home);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("Subwork - उपांगे");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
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
            onBackPressed();
            return true;
        }
        // A menu item other than home shows its title as a toast before normal handling.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the views, gives the list a new layout manager on every call, shows the dialog and
     * requests the items for Work_Id only. The response replaces the adapter, so a refresh
     * rebuilds the list from scratch.
     */
    public void getEstimatedMeasurement() {
        try {
            rv_upange = findViewById(R.id.rv_upange);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_upange.setLayoutManager(new LinearLayoutManager(this));
            rv_upange.setHasFixedSize(true);
            rv_upange.setNestedScrollingEnabled(false);
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_EsitimatedMeasurement>> call1 = userService.getEstimatedMeasurement(Work_Id);
            call1.enqueue(new Callback<List<Pojo_EsitimatedMeasurement>>() {
                @Override
                public void onResponse(Call<List<Pojo_EsitimatedMeasurement>> call, Response<List<Pojo_EsitimatedMeasurement>> response) {
                    // Retrofit leaves the body null for an unsuccessful HTTP status, so a server
                    // error falls into the empty-data branch.
                    progressDialog.dismiss();
                    pojo_esitimatedMeasurements = response.body();
                    adapter_estimatedMeasurement = new Adapter_EstimatedMeasurement(getApplicationContext(),pojo_esitimatedMeasurements);
                    if (pojo_esitimatedMeasurements != null && !pojo_esitimatedMeasurements.isEmpty()
                    ) {
                        progressDialog.dismiss();
                        rv_upange.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        rv_upange.setAdapter(adapter_estimatedMeasurement);
                        adapter_estimatedMeasurement.setOnItemClickListener(new Adapter_EstimatedMeasurement.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int i) {
                                // For flag 3, the work id passed on is this screen's own, while
                                // the estimate id comes from the tapped row.
                                if (Form_Flag == 3)
                                {
                                    int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                    Intent intent = new Intent(Activity_CUpange.this, Activity_CSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag", Work_Id);
                                    b.putInt("EstimatedId_Flag", Estimated_Id);
                                    b.putString("KamacheNav_Flag", Kamache_Nav);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                                else {
                                    if (Form_Flag == 4)
                                    {
                                        int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                        // For flag 4, the work id is taken from the tapped row.
                                        // The extras carry no FormFlag_Id, so
                                        // Activity_CSthalPahaniKame reads that flag as 0.
                                        int Work_Id = pojo_esitimatedMeasurement.getWorkId();
                                        Intent intent = new Intent(Activity_CUpange.this, Activity_CSthalPahaniKame.class);
                                        Bundle b = new Bundle();
                                        b.putInt("WorkId_Flag", Work_Id);
                                        b.putInt("EstimatedId_Flag", Estimated_Id);
                                        b.putString("KamacheNav_Flag", Kamache_Nav);
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    } else {
                        // A null or empty list hides the RecyclerView and shows the empty-data
                        // text.
                        progressDialog.dismiss();
                        rv_upange.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<List<Pojo_EsitimatedMeasurement>> call, Throwable t) {
                    // Network and conversion failures close the dialog and show the error text,
                    // and the list keeps what it showed before.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_CUpange.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Closes the dialog when building the request throws, since no callback would run to
            // close it.
            progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Fetches the estimate lines of one work from getEstimatedMeasurement and lists them, with pull to
 * refresh running the same load again. The work id, form flag and work name arrive as intent
 * extras in onCreate and are kept in fields, because each tap forwards them with the chosen line's
 * estimate id to Activity_USthalPahaniKame. A null or empty reply hides the list and shows the
 * empty-data text; otherwise a new adapter replaces any earlier one on every load. The progress
 * dialog is shown for each request and closed on response, failure, exception or when the screen
 * is destroyed.
 */
package com.calvedor.zpchandrapurjjm.Activity.DEandJE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the approved estimate lines (upange and type) of one work; a tap opens that line's site
 * visits.
 */
public class Activity_UUpange extends AppCompatActivity {
    TextView toolbar_title, textview_Emptydata, txtview_kamachenav;
    String Kamache_Nav;
    /**
     * Both come from the intent and are 0 when missing; Work_Id selects which estimate lines the
     * server returns, and Form_Flag is only passed on.
     */
    int Work_Id, Form_Flag;
    ProgressDialog progressDialog;
    private RecyclerView rv_upange;
    List<Pojo_EsitimatedMeasurement> pojo_esitimatedMeasurements = null;
    SwipeRefreshLayout swipe_container;
    private Adapter_EstimatedMeasurement adapter_estimatedMeasurement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_upange);
        try {
            swipe_container = findViewById(R.id.swipe_container);
            Bundle b = getIntent().getExtras();
            // b is null when no extras were sent, so this line throws and the catch below shows
            // the message without any load being started.
            Form_Flag = b.getInt("FormFlag_Id");
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText("कामाचे नाव : " + Kamache_Nav);

            initToolBar();
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe spinner is stopped at once; the progress dialog shown by
                    // getEstimatedMeasurement marks the reload instead.
                    swipe_container.setRefreshing(false);
                    getEstimatedMeasurement();
                }
            });
            getEstimatedMeasurement();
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
            toolbar_title.setText("Subwork - उपांगे");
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

    public void getEstimatedMeasurement() {
        try {
            // The views are looked up and a new LinearLayoutManager is set on every load,
            // including each refresh.
            rv_upange = findViewById(R.id.rv_upange);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_upange.setLayoutManager(new LinearLayoutManager(this));
            rv_upange.setHasFixedSize(true);
            rv_upange.setNestedScrollingEnabled(false);
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_EsitimatedMeasurement>> call = userService.getEstimatedMeasurement(Work_Id);
            call.enqueue(new Callback<List<Pojo_EsitimatedMeasurement>>() {
                @Override
                public void onResponse(Call<List<Pojo_EsitimatedMeasurement>> call, Response<List<Pojo_EsitimatedMeasurement>> response) {
                    progressDialog.dismiss();
                    pojo_esitimatedMeasurements = response.body();
                    // A reply of [] or a null body, as on a non-2xx status, takes this branch: any
                    // earlier list is hidden rather than cleared, and no adapter or click listener
                    // is set.
                    if (pojo_esitimatedMeasurements == null || pojo_esitimatedMeasurements.isEmpty()) {
                        rv_upange.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                        return;
                    }
                    rv_upange.setVisibility(View.VISIBLE);
                    textview_Emptydata.setVisibility(View.GONE);
                    adapter_estimatedMeasurement = new Adapter_EstimatedMeasurement(getApplicationContext(), pojo_esitimatedMeasurements);
                    rv_upange.setAdapter(adapter_estimatedMeasurement);
                    // The listener belongs to the adapter just built, so it has to be attached
                    // again on every load.
                    adapter_estimatedMeasurement.setOnItemClickListener(new Adapter_EstimatedMeasurement.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {
                            Intent intent = new Intent(Activity_UUpange.this, Activity_USthalPahaniKame.class);
                            Bundle b = new Bundle();
                            b.putInt("FormFlag_Id", Form_Flag);
                            b.putInt("WorkId_Flag", Work_Id);
                            // Only the estimate id comes from the tapped line; the other extras
                            // are this screen's own inputs passed on unchanged.
                            b.putInt("EstimatedId_Flag", pojo_esitimatedMeasurement.getEstMeastId());
                            b.putString("KamacheNav_Flag", Kamache_Nav);
                            intent.putExtras(b);
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_EsitimatedMeasurement>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUpange.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Closes the dialog when the exception comes after show, such as while building the
            // client or the call.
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

/*
 * Loads the list of estimated-measurement entries for one work and shows them in a RecyclerView,
 * or an empty-data text when the server returns nothing. The work id and work name arrive as
 * intent extras. onCreate reads the extras, builds the shared progress dialog and toolbar, then
 * calls getNewUpange; the swipe-to-refresh gesture calls it again. getNewUpange sends an
 * asynchronous Retrofit request, and its callback attaches a fresh adapter whose item clicks open
 * Activity_UNewUpangeMahiti with the clicked entry's work id, estimate id and the work name. The
 * progress dialog is shown before each request and dismissed in every callback path.
 */
package com.calvedor.zpchandrapurjjm.Activity.DEandJE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_NewUpange;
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

public class Activity_UNewUpange extends AppCompatActivity {
    int Work_Id,Vasti_Id,GMPT_Id;
    SessionManager sessionManager;
    String User_Id,Dept_Id,Vasti_Name,Role_Id,Kamache_Nav;
    int Form_Flag;
    LinearLayout lyt_data;
    ProgressDialog progressDialog;
    private RecyclerView rv_upange;
    /**
     * Body of the last response: null until the first answer, and null again when an answer has no
     * body.
     */
    List<Pojo_EsitimatedMeasurement> pojo_esitimatedMeasurements = null;
    private Adapter_NewUpange adapter_newUpange;
    SwipeRefreshLayout swipe_container;
    TextView toolbar_title,textview_Emptydata,txtview_kamachenav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_new_upange);

        try {
            sessionManager = new SessionManager(getApplicationContext());
            swipe_container =findViewById(R.id.swipe_container);

            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);
            Dept_Id = user.get(SessionManager.KEY_Dept_Id);
            Role_Id = user.get(SessionManager.KEY_Role_Id);

            // Without extras b is null and the next line throws, so the catch at the end shows the
            // message and no list is loaded. A missing WorkId_Flag key gives 0, and that 0 is sent
            // to the server as is.
            Bundle b = getIntent().getExtras();
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            // The dialog is built before getNewUpange runs, since that method calls show() on it
            // at once.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText("कामाचे नाव : "+ Kamache_Nav);

            initToolBar();

            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe spinner stops straight away, and the progress dialog shown by
                    // getNewUpange stands in for it during the reload.
                    swipe_container.setRefreshing(false);
                    getNewUpange();
                }
            });

            getNewUpange();
        }
        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the layout's toolbar as the action bar and shows the title in a separate TextView, so
     * the action bar's own title is set to empty.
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
        // The up arrow behaves like the back button and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other menu item only shows its title as a toast before the default handling.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on creation and on each pull to refresh. Each call looks up the views and sets the
     * layout manager again, and each answer replaces the adapter, so the list reflects only the
     * latest response.
     */
    public void getNewUpange(){
        try{
            rv_upange = findViewById(R.id.rv_upange);
            textview_Emptydata =findViewById(R.id.textview_Emptydata);
            rv_upange.setLayoutManager(new LinearLayoutManager(this));
            rv_upange.setHasFixedSize(true);
            rv_upange.setNestedScrollingEnabled(false);

            progressDialog.show();

            UserServices userService = APIClient.getClient().create(UserServices.class);
            // Work_Id here is the field read from the intent in onCreate.
            Call<List<Pojo_EsitimatedMeasurement>> call = userService.getNewAddedEstimatedMeasurement(Work_Id);

            call.enqueue(new Callback<List<Pojo_EsitimatedMeasurement>>() {
                @Override
                public void onResponse(Call<List<Pojo_EsitimatedMeasurement>> call, Response<List<Pojo_EsitimatedMeasurement>> response) {

                    progressDialog.dismiss();

                    // Retrofit gives a null body when the server answers with an error status, and
                    // that leads into the empty branch below.
                    pojo_esitimatedMeasurements = response.body();

                    // The adapter is built before the check, but it is only attached to the list
                    // in the non-empty branch.
                    adapter_newUpange = new Adapter_NewUpange(getApplicationContext(), pojo_esitimatedMeasurements);

                    if (pojo_esitimatedMeasurements ==null || pojo_esitimatedMeasurements.isEmpty()){
                        progressDialog.dismiss();
                        rv_upange.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }
                    else {
                        progressDialog.dismiss();
                        rv_upange.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        rv_upange.setAdapter(adapter_newUpange);

                        // The listener belongs to this new adapter, so it is set again after every
                        // reload.
                        adapter_newUpange.setOnItemClickListener(new Adapter_NewUpange.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_EsitimatedMeasurement pojo_esitimatedMeasurement, int position) {

                                int Estimated_Id = pojo_esitimatedMeasurement.getEstMeastId();
                                // This local shadows the field: the next screen gets the work id
                                // stored on the clicked entry, not the one this screen was opened
                                // with.
                                int Work_Id = pojo_esitimatedMeasurement.getWorkId();

                                Intent intent = new Intent(Activity_UNewUpange.this, Activity_UNewUpangeMahiti.class);
                                Bundle b = new Bundle();
                                b.putInt("WorkId_Flag", Work_Id);
                                b.putInt("EstimatedId_Flag", Estimated_Id);
                                // The work name is passed on unchanged so the detail screen can
                                // show it.
                                b.putString("KamacheNav_Flag",Kamache_Nav);
                                intent.putExtras(b);
                                startActivity(intent);

                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_EsitimatedMeasurement>> call, Throwable t) {
                    // On a network or conversion failure the dialog closes and the exception
                    // message is shown; the list keeps whatever it showed before.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UNewUpange.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            // Reached if building or sending the request throws at once; the dialog shown above is
            // closed again.
            progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

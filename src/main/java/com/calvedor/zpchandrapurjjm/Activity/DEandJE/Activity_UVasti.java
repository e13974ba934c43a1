/*
 * Lists the vastis of one gram panchayat for the user's department and forwards the chosen one to
 * the works list. The form flag, tahsil id, panchayat id and name come from the intent and the
 * department id from the session; getVasti sends the panchayat id and department id to the server.
 * A null or empty reply hides the data layout and shows the empty text; otherwise a new adapter
 * fills the list and a tap opens Activity_UWork with the form flag, tahsil id, panchayat id and
 * the vasti's id. The progress dialog is closed on every outcome and with the screen.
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

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_Vasti;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Vasti;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the vastis of the chosen gram panchayat with their work counts; a tap opens their works.
 */
public class Activity_UVasti extends AppCompatActivity {

    private RecyclerView rv_uvasti;
    TextView textview_Emptydata, toolbar_title, txtview_gmptname;
    LinearLayout lyt_data;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * Dept_Id stays the session's string and is parsed to an int only when the request is built.
     */
    String Dept_Id, GMPT_Name;
    /**
     * Each is 0 when missing from the intent; Form_Flag and Tahsil_Id are not used here and are
     * only passed on.
     */
    int Form_Flag, Tahsil_Id, GMPT_Id;
    List<Pojo_Vasti> pojo_vastis = null;
    private Adapter_Vasti adapter_vasti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_vasti);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            Dept_Id = user.get(SessionManager.KEY_Dept_Id);
            Bundle b = getIntent().getExtras();
            Form_Flag = b.getInt("FormFlag_Id");
            Tahsil_Id = b.getInt("TahsilId_Flag");
            GMPT_Id = b.getInt("GMPTId_Flag");
            // Used only for the heading; the panchayat name is not forwarded to the next screen.
            GMPT_Name = b.getString("GMPTName_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();
            txtview_gmptname = findViewById(R.id.txtview_gmptname);
            txtview_gmptname.setText("ग्रामपंचायत : " + GMPT_Name);
            getVasti();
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
            toolbar_title.setText("वस्ती");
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

    public void getVasti() {
        try {
            lyt_data = findViewById(R.id.lyt_data);
            rv_uvasti = findViewById(R.id.rv_uvasti);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_uvasti.setLayoutManager(new LinearLayoutManager(this));
            rv_uvasti.setHasFixedSize(true);
            rv_uvasti.setNestedScrollingEnabled(false);
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // parseInt throws NumberFormatException for a null or non-numeric Dept_Id; the catch
            // then closes the dialog shown just above and no request is sent.
            Call<List<Pojo_Vasti>> call = userService.getVasti(GMPT_Id, Integer.parseInt(Dept_Id));
            call.enqueue(new Callback<List<Pojo_Vasti>>() {
                @Override
                public void onResponse(Call<List<Pojo_Vasti>> call, Response<List<Pojo_Vasti>> response) {
                    progressDialog.dismiss();
                    pojo_vastis = response.body();
                    // A reply of [] or a null body, as on a non-2xx status, takes this branch and
                    // no adapter is set.
                    if (pojo_vastis == null || pojo_vastis.isEmpty()) {
                        // lyt_data is hidden as a whole rather than only rv_uvasti, so the empty
                        // text shows alone.
                        lyt_data.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    } else {
                        lyt_data.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        // A new adapter is built on each non-empty reply, and the click listener
                        // is attached to it right after.
                        adapter_vasti = new Adapter_Vasti(getApplicationContext(), pojo_vastis);
                        rv_uvasti.setAdapter(adapter_vasti);
                        adapter_vasti.setOnItemClickListener(new Adapter_Vasti.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_Vasti pojo_vasti, int position) {
                                Intent intent = new Intent(Activity_UVasti.this, Activity_UWork.class);
                                Bundle b = new Bundle();
                                b.putInt("FormFlag_Id", Form_Flag);
                                b.putInt("TahsilId_Flag", Tahsil_Id);
                                b.putInt("GMPTId_Flag", GMPT_Id);
                                // Only the vasti id comes from the tapped row; the other ids are
                                // this screen's inputs passed on unchanged.
                                b.putInt("VastiId_Flag", pojo_vasti.getVasti_Id());
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_Vasti>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UVasti.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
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

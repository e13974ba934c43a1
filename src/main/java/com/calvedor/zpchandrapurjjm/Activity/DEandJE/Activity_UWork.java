/*
 * Lists the works of one vasti for the user's department, filters them by the search box, and
 * opens the screen chosen by the form flag for the tapped work. The department id comes from the
 * session and the form flag, tahsil, panchayat and vasti ids from the intent; getWork sends
 * department, tahsil, panchayat and vasti ids in that order. The search listener is attached only
 * after a non-empty reply, because it filters through the adapter created there. Each tap forwards
 * the form flag, the work id and the value of getYojnaName.
 */
package com.calvedor.zpchandrapurjjm.Activity.DEandJE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_Work;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Work;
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
 * Lists the works of the chosen vasti, with a search box. Form_Flag picks the next screen: 1 the
 * work details, 2 the estimate entry, 4 the estimate list that leads to the site visits.
 */
public class Activity_UWork extends AppCompatActivity {

    private RecyclerView rv_uwork;
    TextView textview_Emptydata, toolbar_title;
    LinearLayout lyt_data;
    EditText edttxt_searchwork;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    String Dept_Id;
    /**
     * All four are 0 when missing from the intent; the three ids narrow the work list, and
     * Form_Flag only steers navigation.
     */
    int Form_Flag, Tahsil_Id, GMPT_Id, Vasti_Id;
    List<Pojo_Work> pojo_works = null;
    private Adapter_Work adapter_work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_work);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            Dept_Id = user.get(SessionManager.KEY_Dept_Id);
            Bundle b = getIntent().getExtras();
            Form_Flag = b.getInt("FormFlag_Id");
            Tahsil_Id = b.getInt("TahsilId_Flag");
            GMPT_Id = b.getInt("GMPTId_Flag");
            Vasti_Id = b.getInt("VastiId_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();
            // The box is found here but gets its listener in getWork's response, so typing before
            // the list loads filters nothing.
            edttxt_searchwork = findViewById(R.id.edttxt_searchwork);
            getWork();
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
            toolbar_title.setText("कामांची नावे");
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
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        // Any other toolbar item only shows its title as a toast before the default handling runs.
        return super.onOptionsItemSelected(item);
    }

    public void getWork() {
        try {
            lyt_data = findViewById(R.id.lyt_data);
            rv_uwork = findViewById(R.id.rv_uwork);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_uwork.setLayoutManager(new LinearLayoutManager(this));
            rv_uwork.setHasFixedSize(true);
            rv_uwork.setNestedScrollingEnabled(false);
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // parseInt throws NumberFormatException for a null or non-numeric Dept_Id; the catch
            // below then closes the dialog shown just above.
            Call<List<Pojo_Work>> call = userService.getWork(Integer.parseInt(Dept_Id), Tahsil_Id, GMPT_Id, Vasti_Id);
            call.enqueue(new Callback<List<Pojo_Work>>() {
                @Override
                public void onResponse(Call<List<Pojo_Work>> call, Response<List<Pojo_Work>> response) {
                    progressDialog.dismiss();
                    pojo_works = response.body();
                    // A null or empty reply returns before the adapter and the search listener are
                    // set up, so the search box stays inert.
                    if (pojo_works == null || pojo_works.isEmpty()) {
                        lyt_data.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                        return;
                    }
                    lyt_data.setVisibility(View.VISIBLE);
                    textview_Emptydata.setVisibility(View.GONE);
                    adapter_work = new Adapter_Work(getApplicationContext(), pojo_works);
                    rv_uwork.setAdapter(adapter_work);
                    adapter_work.setOnItemClickListener(new Adapter_Work.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Pojo_Work pojo_work, int position) {
                            // Any flag other than 1 or 2 leads to Activity_UUpange: the
                            // dashboard's 4 goes there, and so would a missing flag read as 0.
                            Class<?> next = Form_Flag == 1 ? Activity_UKamachiMahiti.class
                                    : Form_Flag == 2 ? Activity_UKameBhara.class : Activity_UUpange.class;
                            Intent intent = new Intent(Activity_UWork.this, next);
                            Bundle b = new Bundle();
                            b.putInt("FormFlag_Id", Form_Flag);
                            b.putInt("WorkId_Flag", pojo_work.getWorkId());
                            // getYojnaName travels as KamacheNav_Flag, which Activity_UUpange
                            // shows after its work-name label.
                            b.putString("KamacheNav_Flag", pojo_work.getYojnaName());
                            intent.putExtras(b);
                            startActivity(intent);
                        }
                    });
                    // A watcher is added on each non-empty reply; in this screen getWork runs only
                    // from onCreate, so the box gets one.
                    edttxt_searchwork.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each change passes the whole current text to the filter of the
                            // adapter built from this reply.
                            adapter_work.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_Work>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UWork.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Closes the dialog when the exception comes after show, such as the parse of Dept_Id
            // above.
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

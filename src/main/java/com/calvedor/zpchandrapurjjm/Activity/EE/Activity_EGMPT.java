/*
 * Fetches a list of Pojo_GMPT records for one tahsil id over Retrofit and shows them in a
 * RecyclerView, with an empty-state message when nothing comes back. Session details and the form
 * and tahsil ids come from the launching intent in onCreate, and the network callback reads them
 * later. The search box filters the adapter as text changes. Tapping a row opens Activity_EVasti
 * with the chosen record's id and name plus the same form and tahsil ids. The pending call and the
 * progress dialog are kept in fields so that onDestroy can cancel and close them.
 */
package com.calvedor.zpchandrapurjjm.Activity.EE;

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

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_GMPT;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_GMPT;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_EGMPT extends AppCompatActivity {
    SessionManager sessionManager;
    String KAUser_Id, KAName, Login_Flag;
    private RecyclerView rv_ugmpt ;
    private Adapter_GMPT adapter_gmpt;
    LinearLayout lyt_data;
    TextView textview_Emptydata;
    EditText edttxt_searchgmpt;
    TextView toolbar_title;
    int Tahsil_Id ,Form_Flag;
    ProgressDialog progressDialog;
    /**
     * Stays null until the first response arrives, and becomes null again if that response has no
     * body.
     */
    List<Pojo_GMPT>pojo_gmpts = null;
    /**
     * Kept as a field only so that onDestroy can reach and cancel the request that getGMPT starts.
     */
    Call<List<Pojo_GMPT>> call;
    /**
     * The whole setup sits in one try block, so a missing extras bundle (b null) throws before
     * getGMPT runs and shows only a toast with no list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__e_g_m_p_t);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getKADetails();
            KAUser_Id = user.get(SessionManager.KEY_KAUser_Id);
            KAName = user.get(SessionManager.KEY_KAName);
            Login_Flag = user.get(SessionManager.KEY_LoginFlag);

            Bundle b = getIntent().getExtras();
            // Bundle.getInt returns 0 when a key is absent, so a caller that omits these extras
            // sends tahsil id 0 to the service.
            Form_Flag = b.getInt("FormFlag_Id");
            Tahsil_Id = b.getInt("TahsilId_Flag");

            progressDialog =new ProgressDialog(Activity_EGMPT.this,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            initToolBar();
            // This must run after the progress dialog is built above, because getGMPT() shows that
            // dialog immediately.
            getGMPT();
            // This lookup runs after getGMPT() has queued the request, which is safe because
            // Retrofit delivers enqueue callbacks later on the main thread, so the field is set
            // before onResponse reads it.
            edttxt_searchgmpt = findViewById(R.id.edttxt_searchgmpt);
        }catch (Exception e){
            Toast.makeText(Activity_EGMPT.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The title is drawn in the custom toolbar_title view, so the built-in action bar title is
     * blanked to avoid showing two titles.
     */
    public void initToolBar(){
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("ग्रामपंचायत");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }catch (Exception e){
            Toast.makeText(Activity_EGMPT.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Defers entirely to the default back behaviour, which finishes this screen and so triggers
     * onDestroy's cleanup.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The request still running when the screen goes is cancelled, and its dialog is closed
        // here with the screen, so no late answer touches a window that is gone.
        if (call != null) {
            call.cancel();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The home (up) arrow acts like back, while any other menu item only toasts its title before
     * being passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(),
                    Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up and configures the list views, shows the dialog, then queues the request, and every
     * later change to the screen happens in the callbacks.
     */
    public void getGMPT(){
        try{
            lyt_data =findViewById(R.id.lyt_data);
            rv_ugmpt = findViewById(R.id.rv_ugmpt);
            textview_Emptydata =findViewById(R.id.textview_Emptydata);
            rv_ugmpt.setLayoutManager(new LinearLayoutManager(Activity_EGMPT.this));
            rv_ugmpt.setHasFixedSize(true);
            rv_ugmpt.setNestedScrollingEnabled(false);
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            // The second argument is passed as a fixed 0, and only the tahsil id varies.
            call = service.getGMPT(Tahsil_Id,0);
            call.enqueue(new Callback<List<Pojo_GMPT>>() {
                @Override
                public void onResponse(Call<List<Pojo_GMPT>> call, Response<List<Pojo_GMPT>> response) {
                    // The dialog is closed on every response before any branching, and the
                    // branches below close it again.
                    progressDialog.dismiss();
                    // Retrofit returns a null body for non-success HTTP responses, so such replies
                    // take the empty branch below rather than failing.
                    pojo_gmpts = response.body();
                    // The adapter is built before the empty check, so the search watcher below
                    // always has an adapter to filter, even when the list is empty or the body is
                    // null.
                    adapter_gmpt = new Adapter_GMPT(getApplicationContext(), pojo_gmpts);
                    // Only a non-null, non-empty list is shown; null and empty both fall to the
                    // empty-state branch.
                    if (pojo_gmpts != null && !pojo_gmpts.isEmpty()) {
                        progressDialog.dismiss();
                        lyt_data.setVisibility(View.VISIBLE);
                        rv_ugmpt.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);

                        rv_ugmpt.setAdapter(adapter_gmpt);
                        // The extras keys FormFlag_Id and TahsilId_Flag match the ones onCreate
                        // reads, so the next screen receives the same context plus this row's GMPT
                        // id and name.
                        adapter_gmpt.setOnItemClickListener(new Adapter_GMPT.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_GMPT pojo_gmpt, int position) {
                                int GMPT_Id = pojo_gmpt.getGram_Id();
                                String GMPT_Name = pojo_gmpt.getGramName();
                                Intent intent = new Intent(Activity_EGMPT.this, Activity_EVasti.class);
                                Bundle b = new Bundle();
                                b.putInt("FormFlag_Id",Form_Flag);
                                b.putInt("GMPTId_Flag",GMPT_Id);
                                b.putString("GMPTName_Flag",GMPT_Name);
                                b.putInt("TahsilId_Flag",Tahsil_Id);
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        });
                    } else {
                        progressDialog.dismiss();
                        // Hides both the container and the list so that only the empty-data
                        // message is visible.
                        lyt_data.setVisibility(View.GONE);
                        rv_ugmpt.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }

                    // A watcher is attached on each response, and getGMPT runs once per onCreate,
                    // so one watcher is normally added, bound to the adapter built just above.
                    edttxt_searchgmpt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            // Every keystroke passes the whole current text to the adapter's
                            // filter, so deleting characters re-filters as well.
                            adapter_gmpt.getFilter().filter(charSequence);

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                }

                // Network errors and unreadable responses arrive here rather than in onResponse.
                @Override
                public void onFailure(Call<List<Pojo_GMPT>> call, Throwable t) {
                    // A call cancelled in onDestroy has no screen left to report to.
                    if (call.isCanceled()) {
                        return;
                    }
                    progressDialog.dismiss();
                    Toast.makeText(Activity_EGMPT.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            // Catches errors raised synchronously while setting up views or queuing the call,
            // after the dialog has already been shown.
            progressDialog.dismiss();
            Toast.makeText(Activity_EGMPT.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

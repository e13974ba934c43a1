/*
 * Shows the list of gram panchayats for one tahsil and opens the next screen for the one the user
 * taps. onCreate reads the user's ids from the session and the form flag and tahsil id from the
 * intent, then getGMPT asks the server for the panchayat list by tahsil and department. The
 * Retrofit callback either shows an empty-data message or fills the RecyclerView and wires item
 * taps to Activity_UVasti. Typing in the search box filters the adapter. The progress dialog is
 * created before getGMPT, which shows it, and the response callback, the destroy hook and the
 * error paths dismiss it.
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

public class Activity_UGMPT extends AppCompatActivity {

    private RecyclerView rv_ugmpt;
    TextView textview_Emptydata;
    LinearLayout lyt_data;
    TextView toolbar_title;
    EditText edttxt_searchgmpt;

    ProgressDialog progressDialog;
    String User_Id, Dept_Id, UpVibhag_Name, Hudda_Name, Vibhag_StarName;
    /**
     * Last list returned by the server; it stays null until a response arrives, and a response
     * without a body also leaves it null.
     */
    List<Pojo_GMPT> pojo_gmpts = null;
    SessionManager sessionManager;
    /**
     * Form_Flag and Tahsil_Id come from the incoming intent and are passed unchanged to the next
     * screen, so the whole chain of screens shares them.
     */
    int Form_Flag;
    String Tahsil_Name;
    int Tahsil_Id;
    private Adapter_GMPT adapter_gmpt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_g_m_p_t);

        // Any exception during setup, such as an intent started without extras, ends here as a
        // toast, leaving the screen only partly set up.
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);
            Dept_Id = user.get(SessionManager.KEY_Dept_Id);
            UpVibhag_Name = user.get(SessionManager.KEY_DeptName);
            Hudda_Name = user.get(SessionManager.KEY_Role);
            Vibhag_StarName = user.get(SessionManager.KEY_DeptLevelName);
            Bundle b = getIntent().getExtras();
            // A missing key makes getInt return 0, so the request would then be sent with tahsil
            // id 0.
            Form_Flag = b.getInt("FormFlag_Id");
            Tahsil_Id = b.getInt("TahsilId_Flag");

            // The dialog must exist before getGMPT runs, because getGMPT shows it at once.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();

            getGMPT();

            // The search box is looked up after the request starts, but it is only used in the
            // response callback. Retrofit on Android runs that callback on the main thread after
            // onCreate returns, so the field is set by then.
            edttxt_searchgmpt = findViewById(R.id.edttxt_searchgmpt);

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            // The custom TextView carries the title and the action bar's own title is blanked, so
            // only one title appears. The up arrow enabled here is handled in
            // onOptionsItemSelected.
            toolbar_title.setText("ग्रामपंचायत");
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
        // The toolbar's up arrow acts like the back button and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Any other menu item just toasts its title and falls through to the default handling.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();

        return super.onOptionsItemSelected(item);
    }

    public void getGMPT() {
        try {
            lyt_data = findViewById(R.id.lyt_data);
            rv_ugmpt = findViewById(R.id.rv_ugmpt);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);

            rv_ugmpt.setLayoutManager(new LinearLayoutManager(this));
            // Items do not change the list's size, so the RecyclerView can skip re-measuring
            // itself when the adapter changes.
            rv_ugmpt.setHasFixedSize(true);
            rv_ugmpt.setNestedScrollingEnabled(false);
            progressDialog.show();
            final UserServices userService = APIClient.getClient().create(UserServices.class);
            // Dept_Id is stored as a string in the session. If it is null or not numeric, parseInt
            // throws, and the catch below dismisses the dialog before showing the error.
            final Call<List<Pojo_GMPT>> call = userService.getGMPT(Tahsil_Id, Integer.parseInt(Dept_Id));

            call.enqueue(new Callback<List<Pojo_GMPT>>() {
                @Override
                public void onResponse(Call<List<Pojo_GMPT>> call, Response<List<Pojo_GMPT>> response) {
                    progressDialog.dismiss();
                    // body() is null for an unsuccessful HTTP response, so a server error shows
                    // the same empty-data message as an empty list.
                    pojo_gmpts = response.body();
                    adapter_gmpt = new Adapter_GMPT(getApplicationContext(), pojo_gmpts);
                        /*--- Checking the response is empty or null ---*/
                    if (pojo_gmpts == null || pojo_gmpts.isEmpty()) {
                        progressDialog.dismiss();
                        lyt_data.setVisibility(View.GONE);
                        rv_ugmpt.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    } else {
                        progressDialog.dismiss();
                        lyt_data.setVisibility(View.VISIBLE);
                        rv_ugmpt.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        rv_ugmpt.setAdapter(adapter_gmpt);
                        adapter_gmpt.setOnItemClickListener(new Adapter_GMPT.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_GMPT pojo_gmpt, int position) {

                                // The tapped item's id and name go forward together with the form
                                // flag and tahsil id, so the next screen can query its own level
                                // and show the chosen panchayat.
                                int GMPT_Id = pojo_gmpt.getGram_Id();
                                String GMPT_Name = pojo_gmpt.getGramName();

                                Intent intent = new Intent(Activity_UGMPT.this, Activity_UVasti.class);
                                Bundle b = new Bundle();
                                b.putInt("FormFlag_Id", Form_Flag);
                                b.putInt("GMPTId_Flag", GMPT_Id);
                                b.putString("GMPTName_Flag", GMPT_Name);
                                b.putInt("TahsilId_Flag", Tahsil_Id);

                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        });
                    }
                    // The listener is attached in both branches. Each keystroke passes the whole
                    // current text to the adapter's filter, so the list narrows as the user types
                    // and widens again on delete.
                    edttxt_searchgmpt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        /*--- For refresh the recycler data on setOntextchnage ---*/
                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            adapter_gmpt.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_GMPT>> call, Throwable t) {
                    // A network failure or unparsable response lands here, and only the error
                    // message is shown; the list views keep their layout defaults.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UGMPT.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

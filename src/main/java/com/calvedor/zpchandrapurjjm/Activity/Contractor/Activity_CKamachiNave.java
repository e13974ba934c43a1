/*
 * Shows the logged-in contractor's works as a searchable list and opens a detail screen for the
 * chosen work. onCreate reads the contractor id from the session and the form flag from the
 * launching intent, sets up the toolbar, then calls getWork. getWork checks connectivity, fetches
 * the works for that id with Retrofit, and either shows an empty-state text or binds the list to
 * an adapter. The search box is wired to the adapter's filter only once a response arrives.
 * Tapping a row starts Activity_CUpange with the form flag, work id and work name in a bundle.
 */
package com.calvedor.zpchandrapurjjm.Activity.Contractor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_ContractorWork;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_ContractorWork;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_CKamachiNave extends AppCompatActivity {
    TextView toolbar_title;
    private RecyclerView rv_work;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    String ContractorName,Contractor_Id;
    /**
     * Holds the last response body; it stays null until the first successful response and may be
     * null after one.
     */
    List<Pojo_ContractorWork> pojo_contractorWorks =null;
    EditText edttxt_searchwork;
    private Adapter_ContractorWork adapter_contractorWork;
    /**
     * Taken from the launching intent and passed on unchanged to Activity_CUpange for each tapped
     * work.
     */
    int Form_Flag;
    LinearLayout lyt_data;
    TextView textview_Emptydata;
    String Login_Flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__c_kamachi_nave);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getCDetails();
            Contractor_Id = user.get(SessionManager.KEY_Contractor_Id);
            ContractorName = user.get(SessionManager.KEY_CName);
            Login_Flag =   user.get(SessionManager.KEY_LoginFlag);

            // One dialog serves the whole screen: getWork shows it, and the request callbacks, the
            // catch block and onDestroy dismiss it.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            // If the launching intent has no extras, getExtras() returns null and this throws. The
            // catch below then shows a toast, and the toolbar and work list are never set up. If
            // extras exist but the key is missing, the flag is 0.
            Form_Flag = getIntent().getExtras().getInt("FormFlag_Id");
            initToolbar();

            edttxt_searchwork = findViewById(R.id.edttxt_searchwork);

            // This runs after the search field is looked up because the response callback attaches
            // a watcher to it.
            getWork();
        }catch (Exception e){
            Toast.makeText(Activity_CKamachiNave.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void initToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.inflateMenu(R.menu.app_bar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("कामांची नावे");
            // Clears the default action bar title so that only the custom toolbar_title text is
            // shown.
            getSupportActionBar().setTitle("");
        }catch (Exception e){
            Toast.makeText(Activity_CKamachiNave.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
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
        // The toolbar's up/home item behaves like Back. Any other item shows its title in a toast
        // and then falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();

        return super.onOptionsItemSelected(item);
    }

    /**
     * The views are looked up here, and only on the online path. Offline, the list views stay
     * unassigned and only the warning dialog is shown.
     */
    public void getWork(){
        try {
            if (DetectConnection.checkInternetConnection(Activity_CKamachiNave.this)) {
                lyt_data = findViewById(R.id.lyt_data);
                rv_work = findViewById(R.id.rv_work);
                textview_Emptydata = findViewById(R.id.textview_Emptydata);

                rv_work.setLayoutManager(new LinearLayoutManager(this));
                rv_work.setHasFixedSize(true);
                rv_work.setNestedScrollingEnabled(false);

                progressDialog.show();
                UserServices userService = APIClient.getClient().create(UserServices.class);
                // The session stores the id as a string, so it is parsed here. A null or
                // non-numeric id throws NumberFormatException, and the outer catch dismisses the
                // dialog that was just shown.
                Call<List<Pojo_ContractorWork>> call = userService.getContractorWork(Integer.parseInt(Contractor_Id));
                call.enqueue(new Callback<List<Pojo_ContractorWork>>() {
                    @Override
                    public void onResponse(Call<List<Pojo_ContractorWork>> call, Response<List<Pojo_ContractorWork>> response) {
                        progressDialog.dismiss();
                        // Retrofit gives a null body for non-2xx responses, so a server error is
                        // shown the same way as an empty list.
                        pojo_contractorWorks  = response.body();
                        // The adapter is built before the empty check, so the search watcher below
                        // always has an adapter to filter, even when the list is hidden.
                        adapter_contractorWork = new Adapter_ContractorWork(Activity_CKamachiNave.this.getApplicationContext(), pojo_contractorWorks);
                        if (pojo_contractorWorks==null || pojo_contractorWorks.isEmpty()){
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.GONE);
                            rv_work.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);
                        }else{
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.VISIBLE);
                            rv_work.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);
                            rv_work.setAdapter(adapter_contractorWork);
                            // The clicked row's object comes from the adapter, so after filtering,
                            // the work id and name still match the tapped row rather than its
                            // original position.
                            adapter_contractorWork.setOnItemClickListener(new Adapter_ContractorWork.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Pojo_ContractorWork pojo_contractorWork, int position) {
                                    int Work_Id = pojo_contractorWork.getWorkId();
                                    String Kamache_Nav = pojo_contractorWork.getYojnaName();

                                    Intent intent = new Intent(Activity_CKamachiNave.this, Activity_CUpange.class);
                                    Bundle b=new Bundle();
                                    b.putInt("FormFlag_Id",Form_Flag);
                                    b.putInt("WorkId_Flag",Work_Id);
                                    b.putString("KamacheNav_Flag",Kamache_Nav);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            });
                        }
                        // A watcher is added on every response, and each keystroke passes the full
                        // current text to the adapter's filter.
                        edttxt_searchwork.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                adapter_contractorWork.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {
                            }
                        });
                    }
                    @Override
                    public void onFailure(Call<List<Pojo_ContractorWork>> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_CKamachiNave.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                // When there is no connection, no request is made and nothing retries later. The
                // user only sees the warning dialog.
                showCustomDialog();
            }
        }catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(Activity_CKamachiNave.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a titleless, cancellable warning dialog whose only handled control is the close
     * button. The window's existing attributes are copied, the size is set to wrap content, and
     * the result is applied after show().
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Counts the device as online when either the Wi-Fi or the mobile network entry reports
     * connected.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {
            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network being connected is enough; a missing network entry counts as not
            // connected, so a Wi-Fi-only device is online over Wi-Fi.
            return (wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected());
        }
    }
}

/*
 * Shows the tahsil list for the logged-in user's department and opens Activity_UGMPT for the
 * chosen entry. Loading runs as two chained requests. getTahsilIdsByDept fetches an id string for
 * the department, and its response hands that string to getTahsil, which checks connectivity,
 * requests the matching tahsils and fills the list. A single progress dialog spans both requests:
 * it opens in the first step and is closed by whichever step ends the chain. Once the list
 * response arrives, a text watcher filters the adapter as the user types in the search field.
 */
package com.calvedor.zpchandrapurjjm.Activity.DEandJE;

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

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_Tahsil;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Tahsil;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_TahsilIdsByDept;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_UTahsil extends AppCompatActivity {

    ProgressDialog progressDialog;
    SessionManager sessionManager;
    String User_Id, Dept_Id, Hudda_Name, UpVibhag_Name, Vibhag_StarName;
    TextView toolbar_title, textview_Emptydata;
    /**
     * Form_Flag comes from the launching intent and is passed on unchanged to the next screen with
     * each tap.
     */
    int Form_Flag, Tahsil_Id;
    String Tahsil_Name;
    private RecyclerView rv_utahsil;
    private Adapter_Tahsil adapter_tahsil;
    List<Pojo_Tahsil> pojo_tahsils = null;
    EditText edttxt_searchtahsil;
    LinearLayout lyt_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_tahsil);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);
            Dept_Id = user.get(SessionManager.KEY_Dept_Id);
            UpVibhag_Name = user.get(SessionManager.KEY_DeptName);
            Hudda_Name = user.get(SessionManager.KEY_Role);
            Vibhag_StarName = user.get(SessionManager.KEY_DeptLevelName);
            // With no extras, getExtras returns null and the next line throws; the catch shows a
            // toast and no request is made.
            Bundle b = getIntent().getExtras();
            Form_Flag = b.getInt("FormFlag_Id");
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            initToolBar();
            // A null or non-numeric department id makes parseInt throw here. The catch then skips
            // both the request and the search-field lookup below.
            getTahsilIdsByDept(Integer.parseInt(Dept_Id));
            // The search field is looked up after the first request is enqueued. getTahsil's
            // response handler attaches its watcher to this field, so the field must be assigned
            // before that handler runs.
            edttxt_searchtahsil = findViewById(R.id.edttxt_searchtahsil);

        } catch (Exception e) {
            Toast.makeText(Activity_UTahsil.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("पंचायत समिती");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            Toast.makeText(Activity_UTahsil.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }


    /**
     * First step of the chain. On a non-null reply the dialog shown here is deliberately left
     * open, since getTahsil closes it.
     */
    public void getTahsilIdsByDept(int DeptId) {
        try {
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);

            Call<Pojo_TahsilIdsByDept> call = service.getTahsilIds(DeptId);

            call.enqueue(new Callback<Pojo_TahsilIdsByDept>() {
                @Override
                public void onResponse(Call<Pojo_TahsilIdsByDept> call, Response<Pojo_TahsilIdsByDept> response) {

                    // On a null body the dialog closes and the empty-data text shows.
                    if (response.body() == null) {
                        progressDialog.dismiss();
                        // The textview_Emptydata field is only assigned inside getTahsil, so this
                        // branch looks the view up directly.
                        findViewById(R.id.textview_Emptydata).setVisibility(View.VISIBLE);
                    } else {
                        // The id string is forwarded as is to getTahsil, which sends it back to
                        // the server together with the department id.
                        String TahsilIds = response.body().getTahsilIds();
                        getTahsil(TahsilIds);
                    }
                }

                @Override
                public void onFailure(Call<Pojo_TahsilIdsByDept> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UTahsil.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_UTahsil.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getTahsil(String Tahsil_Ids) {
        try {
            // If offline, the progress dialog is closed and the warning dialog is shown.
            if (!DetectConnection.checkInternetConnection(this)) {
                progressDialog.dismiss();
                showCustomDialog();
            } else {
                // Views are looked up only on the online path; in the offline case lyt_data,
                // rv_utahsil and textview_Emptydata stay unassigned.
                lyt_data = findViewById(R.id.lyt_data);
                rv_utahsil = findViewById(R.id.rv_utahsil);
                textview_Emptydata = findViewById(R.id.textview_Emptydata);
                rv_utahsil.setLayoutManager(new LinearLayoutManager(this));
                rv_utahsil.setHasFixedSize(true);
                rv_utahsil.setNestedScrollingEnabled(false);
                UserServices userService = APIClient.getClient().create(UserServices.class);
                // Dept_Id is parsed again here; it has already parsed once in onCreate for the
                // chain to get this far.
                Call<List<Pojo_Tahsil>> call = userService.getTahsil(Tahsil_Ids, Integer.parseInt(Dept_Id));
                call.enqueue(new Callback<List<Pojo_Tahsil>>() {
                    @Override
                    public void onResponse(Call<List<Pojo_Tahsil>> call, Response<List<Pojo_Tahsil>> response) {
                        progressDialog.dismiss();
                        pojo_tahsils = response.body();
                        adapter_tahsil = new Adapter_Tahsil(getApplicationContext(), pojo_tahsils);
                        // On a non-empty list the outer layout and the list are both shown and the
                        // empty-data text hidden; each branch switches all three views together.
                        if (pojo_tahsils != null && !pojo_tahsils.isEmpty()) {
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.VISIBLE);
                            rv_utahsil.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);
                            rv_utahsil.setAdapter(adapter_tahsil);
                            adapter_tahsil.setOnItemClickListener(new Adapter_Tahsil.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Pojo_Tahsil pojo_tahsil, int position) {
                                    // Each tap forwards the original Form_Flag plus the tapped
                                    // row's Tahsil_Id as TahsilId_Flag.
                                    int TahsilId = pojo_tahsil.getTahsil_Id();

                                    Intent intent = new Intent(Activity_UTahsil.this, Activity_UGMPT.class);
                                    Bundle b = new Bundle();
                                    b.putInt("FormFlag_Id", Form_Flag);
                                    b.putInt("TahsilId_Flag", TahsilId);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            });

                        } else {
                                progressDialog.dismiss();
                                lyt_data.setVisibility(View.GONE);
                                rv_utahsil.setVisibility(View.GONE);
                                textview_Emptydata.setVisibility(View.VISIBLE);
                            }

                            // The watcher is attached after either branch, so it is added even
                            // when the list came back empty or null. On each change it passes the
                            // whole current text to the adapter's filter.
                            edttxt_searchtahsil.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    adapter_tahsil.getFilter().filter(s);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                        }


                    @Override
                    public void onFailure(Call<List<Pojo_Tahsil>> call, Throwable t) {
                        // A network error or an unconvertible body ends the chain here, closing
                        // the dialog that has been open since the first request.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UTahsil.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // Reached when building the call throws, for example at the parseInt step; nothing was
            // enqueued, so only the dialog is closed.
            progressDialog.dismiss();
            Toast.makeText(Activity_UTahsil.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the offline warning from dialog_warning with no title bar. The close button dismisses
     * it, and because it is cancelable the back key dismisses it as well.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(Activity_UTahsil.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        // The layout params start as a copy of the window's current attributes with only width and
        // height changed to wrap content; they are applied once the dialog has been shown.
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
     * Static helper with no state, so it can be called with any Context and without an instance.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {
            // Only the Wi-Fi and mobile network types are queried, so a device connected solely
            // through another type gets false.
            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network being connected is enough; a missing network type counts as not connected
            return (wifi != null && wifi.isConnected()) | (datac != null && datac.isConnected());
        }
    }
}

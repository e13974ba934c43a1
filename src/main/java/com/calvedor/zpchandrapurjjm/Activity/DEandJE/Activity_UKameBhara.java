/*
 * Collects one sub-work entry for an existing work and saves it to the server. The user first
 * picks a category, then a type, each from a list the server returns, and fills in the input
 * section that the type id reveals. The work id and name come from the starting intent, and the
 * user id and role come from the stored session. Picking a category through getUpange sets
 * UpangeId, which getSubUpange needs in order to fetch types. Picking a type sets SubUpangeId,
 * which getLayout, Validation and insertWork all branch on, so their id lists must stay the same.
 * Saving sends every measure in one request, and for role "1" a second request approves the entry
 * before the screen closes.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_SubUpange;
import com.calvedor.zpchandrapurjjm.Adapter.Adapter_Upange;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_SubUpange;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Upange;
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
 * All form state lives in member fields, so picks and request values persist across save attempts
 * while the screen stays open.
 */
public class Activity_UKameBhara extends AppCompatActivity {
    /**
     * txtview_selectupange and txtview_selecttype also record the current choices, because
     * Validation checks their text rather than the stored ids.
     */
    TextView toolbar_title, txtview_selectupange, txtview_selecttype, txtview_searchtitle, txtview_yojanechenav, txtview_upangepaha;
    /**
     * Input sections inside the measurement area; getLayout makes the section for the chosen type
     * id visible and hides the rest.
     */
    LinearLayout lyt_udbhav, lyt_udbhavjcp, lyt_pampingmachine, lyt_dabnalika, lyt_pampgruh, lyt_aprochbridge, lyt_jalshuddhikarankendra, lyt_sathvantaki,
            lyt_vitaranvyavstha, lyt_nalconnection, lyt_twofourpolestr, lyt_switchroom, lyt_samp, lyt_trialrun, lyt_electricwork, lyt_approchchannel,
            lyt_stdurusti, lyt_etar, lyt_electroclorinationunit, lyt_solar, lyt_estimetedmeasurement;
    /**
     * edttxt_kamchenav and edttxt_rakkam are read for every type; each other input is read only
     * when SubUpangeId falls in the id set of its section.
     */
    EditText edtxt_search, edttxt_vyas, edttxt_kholi, edttxt_cplambi, edttxt_cpvyas, edttxt_ashvashakti, edttxt_discharge, edttxt_head, edttxt_dvyas,
            edttxt_dvarg, edttxt_dlambi, edttxt_pvyas, edttxt_plambi, edttxt_prundi, edttxt_punchi, edttxt_alambi, edttxt_jkshamata, edttxt_stkshamata,
            edttxt_stunchi, edttxt_vvvarg, edttxt_vvvyas, edttxt_vvlambi, edttxt_nvyas, edttxt_tfps_unchi, edttxt_srlambi, edttxt_srrundi, edttxt_svyas,
            edttxt_skshamata, edttxt_trialruntapshil, edttxt_electricworktapshil, edttxt_approchchanneltapshil, edttxt_stdurustitapshil, edttxt_etartapshil,
            edttxt_ecutapshil, edttxt_solartapshil, edttxt_kamchenav, edttxt_rakkam;
    /**
     * listview, alert and edtxt_search are reassigned each time a picker opens, and the response
     * and click callbacks act on whichever dialog they point at when they run.
     */
    ListView listview;
    AlertDialog alert;
    Adapter_SubUpange adapter_subUpange;
    Adapter_Upange adapter_upange;
    /**
     * Shown by the save button only after Validation passes; every outcome of a save closes it,
     * whether error code, network failure, exception or success.
     */
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * Request values that insertWork rebuilds on every save. Measures default to "0" and Tapshil
     * to an empty string when the chosen type has no such input.
     */
    String User_Id, Role_Id, Dept_Id, Login_Flag, Vyas, Kholi, Lambi, Capacity, Ashwshakti, Discharge, Head, Varg, Unchi, Rundi,
            Work_Name, Tapshil;
    Double Rakkam;
    Button btn_save;
    /**
     * UpangeId and SubUpangeId hold the ids from the last picks. As int fields they read 0 until a
     * pick is made.
     */
    int Work_Id, MediaFlag, Estimated_Id, UpangeId, SubUpangeId, Form_Flag, lytid_flag;
    String Kamache_Nav, UpangeName, SubUpangeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_kame_bhara);
        try {
            // The session supplies the user id, department and role. Role_Id later decides whether
            // a successful insert is followed by an approval request.
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);
            Dept_Id = user.get(SessionManager.KEY_Dept_Id);
            // The caller passes WorkId_Flag and KamacheNav_Flag. Bundle gives 0 or null for a
            // missing key; if there are no extras at all, b is null, the next call throws, and the
            // catch below shows the message.
            Bundle b = getIntent().getExtras();
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");
            Role_Id = user.get(SessionManager.KEY_Role_Id);
            Log.d("RoleId=", Role_Id);
            // One dialog instance is reused for every save attempt; insertWork and ApproveSubWork
            // close it.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            initToolBar();
            txtview_yojanechenav = findViewById(R.id.txtview_yojanechenav);
            // The work name appears both as the heading and as the starting, editable value of
            // edttxt_kamchenav, which Validation requires to be non-blank.
            txtview_yojanechenav.setText(Kamache_Nav);
            txtview_selectupange = findViewById(R.id.txtview_selectupange);
            txtview_selecttype = findViewById(R.id.txtview_selecttype);
            lyt_estimetedmeasurement = findViewById(R.id.lyt_estimetedmeasurement);
            lyt_udbhav = findViewById(R.id.lyt_udbhav);
            lyt_udbhavjcp = findViewById(R.id.lyt_udbhavjcp);
            lyt_pampingmachine = findViewById(R.id.lyt_pampingmachine);
            lyt_dabnalika = findViewById(R.id.lyt_dabnalika);
            lyt_pampgruh = findViewById(R.id.lyt_pampgruh);
            lyt_aprochbridge = findViewById(R.id.lyt_aprochbridge);
            lyt_jalshuddhikarankendra = findViewById(R.id.lyt_jalshuddhikarankendra);
            lyt_sathvantaki = findViewById(R.id.lyt_sathvantaki);
            lyt_vitaranvyavstha = findViewById(R.id.lyt_vitaranvyavstha);
            lyt_nalconnection = findViewById(R.id.lyt_nalconnection);
            lyt_twofourpolestr = findViewById(R.id.lyt_twofourpolestr);
            lyt_switchroom = findViewById(R.id.lyt_switchroom);
            lyt_samp = findViewById(R.id.lyt_samp);
            lyt_trialrun = findViewById(R.id.lyt_trialrun);
            lyt_electricwork = findViewById(R.id.lyt_electricwork);
            lyt_approchchannel = findViewById(R.id.lyt_approchchannel);
            lyt_stdurusti = findViewById(R.id.lyt_stdurusti);
            lyt_etar = findViewById(R.id.lyt_etar);
            lyt_electroclorinationunit = findViewById(R.id.lyt_electroclorinationunit);
            lyt_solar = findViewById(R.id.lyt_solar);
            edttxt_kamchenav = findViewById(R.id.edttxt_kamchenav);
            edttxt_kamchenav.setText(Kamache_Nav);
            edttxt_vyas = findViewById(R.id.edttxt_vyas);
            edttxt_kholi = findViewById(R.id.edttxt_kholi);
            edttxt_cpvyas = findViewById(R.id.edttxt_cpvyas);
            edttxt_cplambi = findViewById(R.id.edttxt_cplambi);
            edttxt_ashvashakti = findViewById(R.id.edttxt_ashvashakti);
            edttxt_discharge = findViewById(R.id.edttxt_discharge);
            edttxt_head = findViewById(R.id.edttxt_head);
            edttxt_dvyas = findViewById(R.id.edttxt_dvyas);
            edttxt_dvarg = findViewById(R.id.edttxt_dvarg);
            edttxt_dlambi = findViewById(R.id.edttxt_dlambi);
            edttxt_pvyas = findViewById(R.id.edttxt_pvyas);
            edttxt_plambi = findViewById(R.id.edttxt_plambi);
            edttxt_prundi = findViewById(R.id.edttxt_prundi);
            edttxt_punchi = findViewById(R.id.edttxt_punchi);
            edttxt_alambi = findViewById(R.id.edttxt_alambi);
            edttxt_jkshamata = findViewById(R.id.edttxt_jkshamata);
            edttxt_stkshamata = findViewById(R.id.edttxt_stkshamata);
            edttxt_stunchi = findViewById(R.id.edttxt_stunchi);
            edttxt_vvvarg = findViewById(R.id.edttxt_vvvarg);
            edttxt_vvvyas = findViewById(R.id.edttxt_vvvyas);
            edttxt_vvlambi = findViewById(R.id.edttxt_vvlambi);
            edttxt_nvyas = findViewById(R.id.edttxt_nvyas);
            edttxt_tfps_unchi = findViewById(R.id.edttxt_tfps_unchi);
            edttxt_srlambi = findViewById(R.id.edttxt_srlambi);
            edttxt_srrundi = findViewById(R.id.edttxt_srrundi);
            edttxt_svyas = findViewById(R.id.edttxt_svyas);
            edttxt_skshamata = findViewById(R.id.edttxt_skshamata);
            edttxt_trialruntapshil = findViewById(R.id.edttxt_trialruntapshil);
            edttxt_electricworktapshil = findViewById(R.id.edttxt_electricworktapshil);
            edttxt_approchchanneltapshil = findViewById(R.id.edttxt_approchchanneltapshil);
            edttxt_stdurustitapshil = findViewById(R.id.edttxt_stdurustitapshil);
            edttxt_etartapshil = findViewById(R.id.edttxt_etartapshil);
            edttxt_ecutapshil = findViewById(R.id.edttxt_ecutapshil);
            edttxt_solartapshil = findViewById(R.id.edttxt_solartapshil);
            edttxt_rakkam = findViewById(R.id.edttxt_rakkam);
            // The category must be chosen first, because getSubUpange sends UpangeId, which stays
            // 0 until this picker sets it.
            txtview_selectupange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getUpange();
                }
            });
            // Opens the type picker for the current UpangeId; the pick then reveals the matching
            // input section through getLayout.
            txtview_selecttype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSubUpange();
                }
            });
            btn_save = findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validation runs before the dialog appears, so a failed check never shows the
                    // spinner; after this point insertWork is responsible for closing it.
                    if (Validation()) {
                        progressDialog.show();
                        insertWork();
                    }
                }
            });
            txtview_upangepaha = findViewById(R.id.txtview_upangepaha);
            txtview_upangepaha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the same work id and name to Activity_UNewUpange, under the same keys
                    // this screen reads in onCreate.
                    Intent intent = new Intent(Activity_UKameBhara.this, Activity_UNewUpange.class);
                    Bundle b = new Bundle();
                    b.putInt("WorkId_Flag", Work_Id);
                    b.putString("KamacheNav_Flag", Kamache_Nav);
                    intent.putExtras(b);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Any failure while binding shows the exception message; every field meant to be bound
            // after the failing step stays null.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            // The layout's toolbar becomes the action bar, and the heading goes into
            // toolbar_title; the action bar's own title is blanked so the two do not show side by
            // side.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("उपांगे निहाय माहिती भरा");
            // Turns on the up arrow, which onOptionsItemSelected treats as a back press.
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
        // The up arrow arrives as android.R.id.home and is routed through onBackPressed, so it
        // behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other item only shows its title before falling through to the default handling.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a searchable list dialog at once and fills it when the category list arrives. Until
     * then, and after a failure, the dialog has no rows.
     */
    public void getUpange() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        // Each call inflates a fresh view and rebinds the shared fields, so the callbacks below
        // act on this dialog.
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        txtview_searchtitle.setText("--उपांगे निवडा--");
        alert.show();
        try {
            // The request runs in the background, and onResponse and onFailure run later, outside
            // this try block.
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_Upange>> call = userService.getUpange();
            call.enqueue(new Callback<List<Pojo_Upange>>() {
                @Override
                public void onResponse(Call<List<Pojo_Upange>> call, Response<List<Pojo_Upange>> response) {
                    // The adapter receives exactly what the service returns.
                    List<Pojo_Upange> spinnerModels = response.body();
                    adapter_upange = new Adapter_Upange(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_upange);
                    // Each keystroke passes the typed text to the adapter's filter, which narrows
                    // the rows shown.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            adapter_upange.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // The clicked row's object supplies both the name shown on screen and
                            // UpangeId.
                            Pojo_Upange pojo_upange = (Pojo_Upange) adapterView.getItemAtPosition(position);
                            txtview_selectupange.setText(pojo_upange.getUpangeName());
                            UpangeId = pojo_upange.getUpange_Id();
                            // Types belong to a category, so the type text is cleared and
                            // Validation refuses to save until a type is picked again. SubUpangeId
                            // keeps its old value until that pick replaces it.
                            txtview_selecttype.setText("");
                            alert.cancel();
                            // Hides the measurement area until a type is picked for the new
                            // category.
                            lyt_estimetedmeasurement.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_Upange>> call, Throwable t) {
                    // Shows the failure message; the picker stays open with no rows.
                    Toast.makeText(Activity_UKameBhara.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same pattern as getUpange, but the list request is keyed by UpangeId, so it
     * lists the types of the last chosen category.
     */
    public void getSubUpange() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        txtview_searchtitle.setText("--प्रकार निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_SubUpange>> call = userService.getSubUpange(UpangeId);
            call.enqueue(new Callback<List<Pojo_SubUpange>>() {
                @Override
                public void onResponse(Call<List<Pojo_SubUpange>> call, Response<List<Pojo_SubUpange>> response) {
                    List<Pojo_SubUpange> spinnerModels = response.body();
                    adapter_subUpange = new Adapter_SubUpange(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_subUpange);
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            adapter_subUpange.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Pojo_SubUpange pojo_subUpange = (Pojo_SubUpange) adapterView.getItemAtPosition(position);
                            txtview_selecttype.setText(pojo_subUpange.getSubUpangeName());
                            // SubUpangeId drives getLayout here and later Validation and
                            // insertWork; all three use the same id sets.
                            SubUpangeId = pojo_subUpange.getSubUpange();
                            alert.cancel();
                            // Reveals the measurement area first, then getLayout chooses which
                            // section inside it is visible.
                            lyt_estimetedmeasurement.setVisibility(View.VISIBLE);
                            getLayout(SubUpangeId);
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_SubUpange>> call, Throwable t) {
                    Toast.makeText(Activity_UKameBhara.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the single input section for a type id and hides the others. An id in none of the
     * lists leaves every visibility as it was. For example, id 45 falls in the first list and
     * shows lyt_udbhav.
     */
    public void getLayout(int lyt_id) {
        if (lyt_id == 1 || lyt_id == 2 || lyt_id == 4 || lyt_id == 5 || lyt_id == 6 || lyt_id == 45)  // पाण्याच्या उद्भव माहिती
        {
            // Types 1, 2, 4, 5, 6 and 45 use edttxt_vyas and edttxt_kholi, matching the first type
            // check in Validation and in insertWork.
            lyt_udbhav.setVisibility(View.VISIBLE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);

        } else if ((lyt_id == 3)) // जॅकवेल व पंप हाऊस
        {
            // Only type 3 uses edttxt_cpvyas and edttxt_cplambi.
            lyt_udbhavjcp.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);

        } else if (lyt_id == 7 || lyt_id == 8 || lyt_id == 9 || lyt_id == 10 || lyt_id == 43 || lyt_id == 44) // पंपिग मशीनरी
        {
            // Types 7 to 10, 43 and 44 use edttxt_ashvashakti, edttxt_discharge and edttxt_head.
            lyt_pampingmachine.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 11 || lyt_id == 12 || lyt_id == 13 || lyt_id == 14 || lyt_id == 15 || lyt_id == 41 || lyt_id == 42) // दाब नलिकाविषयक तपशिल
        {
            // Types 11 to 15, 41 and 42 use edttxt_dvyas, edttxt_dvarg and edttxt_dlambi.
            lyt_dabnalika.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 16) // पंपगृह (Pump House)
        {
            // Type 16 uses all four p inputs: edttxt_pvyas, edttxt_plambi, edttxt_prundi and
            // edttxt_punchi.
            lyt_pampgruh.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 17 || lyt_id == 18) // अप्रोच ब्रिज
        {
            // Types 17 and 18 use only edttxt_alambi.
            lyt_aprochbridge.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 19 || lyt_id == 20 || lyt_id == 21 || lyt_id == 22) // जल शुद्धीकरण केंद्र
        {
            // Types 19 to 22 use only edttxt_jkshamata.
            lyt_jalshuddhikarankendra.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 23 || lyt_id == 24 || lyt_id == 25) // साठवण टाकी (Storage Tank)
        {
            // Types 23 to 25 use edttxt_stkshamata and edttxt_stunchi.
            lyt_sathvantaki.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 26 || lyt_id == 27 || lyt_id == 28) // वितरण व्यवस्थेबाबत तपशिल
        {
            // Types 26 to 28 use edttxt_vvvarg, edttxt_vvvyas and edttxt_vvlambi.
            lyt_vitaranvyavstha.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 29 || lyt_id == 30) // नळ जोडणी
        {
            // Types 29 and 30 use only edttxt_nvyas.
            lyt_nalconnection.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 31 || lyt_id == 32) // टू फोर पोल स्ट्रक्चर
        {
            // Types 31 and 32 use only edttxt_tfps_unchi.
            lyt_twofourpolestr.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 33 || lyt_id == 34 || lyt_id == 46) // स्वीच रूम (Switch Room)
        {
            // Types 33, 34 and 46 use edttxt_srlambi and edttxt_srrundi.
            lyt_switchroom.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 35) // साम्प [SAMP]
        {
            // Type 35 uses edttxt_svyas and edttxt_skshamata.
            lyt_samp.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 36) // ट्रायल रन (Trial Run)
        {
            // Type 36 uses the free-text input edttxt_trialruntapshil.
            lyt_trialrun.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 37) // विद्युत कामे तपशिल
        {
            // Type 37 uses the free-text input edttxt_electricworktapshil.
            lyt_electricwork.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 38) // अप्रोच चॅनेल
        {
            // Type 38 uses the free-text input edttxt_approchchanneltapshil.
            lyt_approchchannel.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 39) // एस.टी दुरुस्ति तपशिल
        {
            // Type 39 uses the free-text input edttxt_stdurustitapshil.
            lyt_stdurusti.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_etar.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        } else if (lyt_id == 40 || lyt_id == 47 || lyt_id == 48 || lyt_id == 49 || lyt_id == 50) // इतर
        {
            // Types 40 and 47 to 50 share the free-text input edttxt_etartapshil.
            lyt_etar.setVisibility(View.VISIBLE);
            lyt_udbhav.setVisibility(View.GONE);
            lyt_udbhavjcp.setVisibility(View.GONE);
            lyt_pampingmachine.setVisibility(View.GONE);
            lyt_dabnalika.setVisibility(View.GONE);
            lyt_pampgruh.setVisibility(View.GONE);
            lyt_aprochbridge.setVisibility(View.GONE);
            lyt_jalshuddhikarankendra.setVisibility(View.GONE);
            lyt_sathvantaki.setVisibility(View.GONE);
            lyt_vitaranvyavstha.setVisibility(View.GONE);
            lyt_nalconnection.setVisibility(View.GONE);
            lyt_twofourpolestr.setVisibility(View.GONE);
            lyt_switchroom.setVisibility(View.GONE);
            lyt_samp.setVisibility(View.GONE);
            lyt_trialrun.setVisibility(View.GONE);
            lyt_electricwork.setVisibility(View.GONE);
            lyt_approchchannel.setVisibility(View.GONE);
            lyt_stdurusti.setVisibility(View.GONE);
            lyt_electroclorinationunit.setVisibility(View.GONE);
            lyt_solar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false at the first missing value, after a toast naming it. The checks run in this
     * order: work name, amount, both picks, then only the inputs of the chosen type's section, so
     * hidden sections may stay blank.
     */
    public Boolean Validation() {
        // Because of trim(), a name made only of spaces counts as blank.
        if (edttxt_kamchenav.getText().toString().trim().isEmpty() || edttxt_kamchenav.getText().toString().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया कामाचे नाव भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_rakkam.getText().toString().isEmpty() || edttxt_rakkam.getText().toString().equals("")) {
            // A blank amount is not an error. It is replaced with "0" in the field, and insertWork
            // then parses that as 0.0.
            edttxt_rakkam.setText("0");
        }
        // The picks are checked by the text they left on screen, not by UpangeId or SubUpangeId.
        if (txtview_selectupange.getText().toString().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया उपांगे निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtview_selecttype.getText().toString().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया प्रकार निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The type blocks are separate if statements, but their id sets do not overlap, so at most
        // one of them runs for any SubUpangeId.
        if (SubUpangeId == 1 || SubUpangeId == 2 || SubUpangeId == 4 || SubUpangeId == 5 || SubUpangeId == 6 || SubUpangeId == 45) {
            // Only emptiness is tested. The text is neither trimmed nor parsed, so spaces or any
            // non-numeric text pass and are sent exactly as typed.
            if (edttxt_vyas.getText().toString().isEmpty() || edttxt_vyas.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया व्यास भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_kholi.getText().toString().isEmpty() || edttxt_kholi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया खोली भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 3) {
            if (edttxt_cpvyas.getText().toString().isEmpty() || edttxt_cpvyas.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया व्यास भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_cplambi.getText().toString().isEmpty() || edttxt_cplambi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लांबी भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 7 || SubUpangeId == 8 || SubUpangeId == 9 || SubUpangeId == 10 || SubUpangeId == 43 || SubUpangeId == 44) {
            if (edttxt_ashvashakti.getText().toString().isEmpty() || edttxt_ashvashakti.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया अश्वशक्ती भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_discharge.getText().toString().isEmpty() || edttxt_discharge.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया डिस्चार्ज भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_head.getText().toString().isEmpty() || edttxt_head.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया हेड भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 11 || SubUpangeId == 12 || SubUpangeId == 13 || SubUpangeId == 14 || SubUpangeId == 15 || SubUpangeId == 41 || SubUpangeId == 42) {
            if (edttxt_dvyas.getText().toString().isEmpty() || edttxt_dvyas.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया व्यास भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_dvarg.getText().toString().isEmpty() || edttxt_dvarg.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया वर्ग भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_dlambi.getText().toString().isEmpty() || edttxt_dlambi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लांबी भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 16) {
            if (edttxt_pvyas.getText().toString().isEmpty() || edttxt_pvyas.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया व्यास भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_plambi.getText().toString().isEmpty() || edttxt_plambi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लांबी भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_prundi.getText().toString().isEmpty() || edttxt_prundi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया रुंदी भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_punchi.getText().toString().isEmpty() || edttxt_punchi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया उंची भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 17 || SubUpangeId == 18) {
            if (edttxt_alambi.getText().toString().isEmpty() || edttxt_alambi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लांबी भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 19 || SubUpangeId == 20 || SubUpangeId == 21 || SubUpangeId == 22) {
            if (edttxt_jkshamata.getText().toString().isEmpty() || edttxt_jkshamata.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया क्षमता भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 23 || SubUpangeId == 24 || SubUpangeId == 25) {
            if (edttxt_stkshamata.getText().toString().isEmpty() || edttxt_stkshamata.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया क्षमता भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_stunchi.getText().toString().isEmpty() || edttxt_stunchi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया उंची भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 26 || SubUpangeId == 27 || SubUpangeId == 28) {
            if (edttxt_vvvarg.getText().toString().isEmpty() || edttxt_vvvarg.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया वर्ग भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_vvvyas.getText().toString().isEmpty() || edttxt_vvvyas.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया व्यास भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_vvlambi.getText().toString().isEmpty() || edttxt_vvlambi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लांबी भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 29 || SubUpangeId == 30) {
            if (edttxt_nvyas.getText().toString().isEmpty() || edttxt_nvyas.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया व्यास भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 31 || SubUpangeId == 32) {
            if (edttxt_tfps_unchi.getText().toString().isEmpty() || edttxt_tfps_unchi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया उंची भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 33 || SubUpangeId == 34 || SubUpangeId == 46) {
            if (edttxt_srlambi.getText().toString().isEmpty() || edttxt_srlambi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लांबी भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_srrundi.getText().toString().isEmpty() || edttxt_srrundi.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया रुंदी भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 35) {
            if (edttxt_svyas.getText().toString().isEmpty() || edttxt_svyas.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया व्यास भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_skshamata.getText().toString().isEmpty() || edttxt_skshamata.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया क्षमता भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 36) {
            if (edttxt_trialruntapshil.getText().toString().isEmpty() || edttxt_trialruntapshil.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया तपशील भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 37) {
            if (edttxt_electricworktapshil.getText().toString().isEmpty() || edttxt_electricworktapshil.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया तपशील भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 38) {
            if (edttxt_approchchanneltapshil.getText().toString().isEmpty() || edttxt_approchchanneltapshil.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया तपशील भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 39) {
            if (edttxt_stdurustitapshil.getText().toString().isEmpty() || edttxt_stdurustitapshil.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया तपशील भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        } if (SubUpangeId == 40 || SubUpangeId == 47 || SubUpangeId == 48 || SubUpangeId == 49 || SubUpangeId == 50) {
            if (edttxt_etartapshil.getText().toString().isEmpty() || edttxt_etartapshil.getText().toString().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया तपशील भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Reached when nothing required is blank. An id outside every set needs only the name and
        // both picks.
        return true;
    }

    /**
     * Checks connectivity, copies the chosen type's inputs into the shared request fields, and
     * sends them together with the work id, both pick ids, the amount and the user id.
     */
    public void insertWork() {
        try {
            // Without Wi-Fi or mobile data, no request is made: the progress dialog closes and a
            // warning dialog opens.
            Boolean isInternetconnected = DetectConnection.checkInternetConnection(this);
            if (!isInternetconnected) {
                progressDialog.dismiss();
                showCustomDialog();
            } else {
                // The fields are reset on every save because they outlive a failed attempt;
                // without this, values from a type picked earlier could be sent with the new one.
                Vyas = "0";
                Ashwshakti = "0";
                Kholi = "0";
                Lambi = "0";
                Discharge = "0";
                Head = "0";
                Varg = "0";
                Unchi = "0";
                Rundi = "0";
                Capacity = "0";
                Tapshil = "";
                // Only the block for the chosen type overwrites its defaults. For example, type 16
                // fills Vyas, Lambi, Rundi and Unchi from the p inputs, while Kholi, Ashwshakti,
                // Discharge, Head, Varg and Capacity are sent as "0" and Tapshil as empty.
                if (SubUpangeId == 1 || SubUpangeId == 2 || SubUpangeId == 4 || SubUpangeId == 5 || SubUpangeId == 6 || SubUpangeId == 45) {
                    Vyas = edttxt_vyas.getText().toString();
                    Kholi = edttxt_kholi.getText().toString();
                }
                if (SubUpangeId == 3) {
                    // Type 3's inputs go into the same Vyas and Lambi slots that other types use,
                    // so the request tells them apart only by SubUpangeId.
                    Vyas = edttxt_cpvyas.getText().toString();
                    Lambi = edttxt_cplambi.getText().toString();
                }
                if (SubUpangeId == 7 || SubUpangeId == 8 || SubUpangeId == 9 || SubUpangeId == 10 || SubUpangeId == 43 || SubUpangeId == 44) {
                    Ashwshakti = edttxt_ashvashakti.getText().toString();
                    Discharge = edttxt_discharge.getText().toString();
                    Head = edttxt_head.getText().toString();
                }
                if (SubUpangeId == 11 || SubUpangeId == 12 || SubUpangeId == 13 || SubUpangeId == 14 || SubUpangeId == 15 || SubUpangeId == 41 || SubUpangeId == 42) {
                    Vyas = edttxt_dvyas.getText().toString();
                    Varg = edttxt_dvarg.getText().toString();
                    Lambi = edttxt_dlambi.getText().toString();
                }
                if (SubUpangeId == 16) {
                    Vyas = edttxt_pvyas.getText().toString();
                    Lambi = edttxt_plambi.getText().toString();
                    Rundi = edttxt_prundi.getText().toString();
                    Unchi = edttxt_punchi.getText().toString();
                }
                if (SubUpangeId == 17 || SubUpangeId == 18) {
                    Lambi = edttxt_alambi.getText().toString();
                }
                if (SubUpangeId == 19 || SubUpangeId == 20 || SubUpangeId == 21 || SubUpangeId == 22) {
                    // Capacity comes from edttxt_jkshamata here, from edttxt_stkshamata for types
                    // 23 to 25, and from edttxt_skshamata for type 35.
                    Capacity = edttxt_jkshamata.getText().toString();
                }
                if (SubUpangeId == 23 || SubUpangeId == 24 || SubUpangeId == 25) {
                    Capacity = edttxt_stkshamata.getText().toString();
                    Unchi = edttxt_stunchi.getText().toString();
                }
                if (SubUpangeId == 26 || SubUpangeId == 27 || SubUpangeId == 28) {
                    Varg = edttxt_vvvarg.getText().toString();
                    Vyas = edttxt_vvvyas.getText().toString();
                    Lambi = edttxt_vvlambi.getText().toString();
                }
                if (SubUpangeId == 29 || SubUpangeId == 30) {
                    Vyas = edttxt_nvyas.getText().toString();
                }
                if (SubUpangeId == 31 || SubUpangeId == 32) {
                    Unchi = edttxt_tfps_unchi.getText().toString();
                }
                if (SubUpangeId == 33 || SubUpangeId == 34 || SubUpangeId == 46) {
                    Lambi = edttxt_srlambi.getText().toString();
                    Rundi = edttxt_srrundi.getText().toString();
                }
                if (SubUpangeId == 35) {
                    Vyas = edttxt_svyas.getText().toString();
                    Capacity = edttxt_skshamata.getText().toString();
                }
                if (SubUpangeId == 36) {
                    // The free-text types fill only Tapshil and leave every measure at "0".
                    Tapshil = edttxt_trialruntapshil.getText().toString();
                }
                if (SubUpangeId == 37) {
                    Tapshil = edttxt_electricworktapshil.getText().toString();
                }
                if (SubUpangeId == 38) {
                    Tapshil = edttxt_approchchanneltapshil.getText().toString();
                }
                if (SubUpangeId == 39) {
                    Tapshil = edttxt_stdurustitapshil.getText().toString();
                }
                if (SubUpangeId == 40 || SubUpangeId == 47 || SubUpangeId == 48 || SubUpangeId == 49 || SubUpangeId == 50) {
                    Tapshil = edttxt_etartapshil.getText().toString();
                }
                // The name is trimmed before it is sent, while the measures are sent untrimmed, as
                // typed.
                Work_Name = edttxt_kamchenav.getText().toString().trim();
                // Validation has already turned a blank amount into "0". Text that is not a number
                // makes parseDouble throw, and the catch below closes the dialog and shows the
                // message.
                Rakkam = Double.parseDouble(edttxt_rakkam.getText().toString().trim());
                UserServices userServices = APIClient.getClient().create(UserServices.class);
                // User_Id from the session is parsed to an int here; a non-numeric value throws
                // into the same catch.
                Call call = userServices.insert_Work(Work_Id, Work_Name, Rakkam, UpangeId, SubUpangeId, Vyas, Kholi, Lambi, Ashwshakti, Discharge, Head,
                        Varg, Unchi, Rundi, Capacity, Tapshil, Integer.parseInt(User_Id));
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only status 200 counts as saved. Any other code appears as a bare
                        // number, and the screen stays open with its entries for another try.
                        if (response.code() == 200) {
                            // For role "1" the progress dialog stays open through the approval
                            // request; other roles finish here.
                            if (Role_Id.equals("1")) {
                                // the response body carries the new estimate id, approved right away for this role
                                String EstMeastId = String.valueOf(response.body());
                                ApproveSubWork(Integer.parseInt(EstMeastId));
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_UKameBhara.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                // finish() closes this screen after the toast and returns to the
                                // one that started it.
                                finish();
                            }
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_UKameBhara.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // A network or conversion failure keeps the screen and its entries, so the
                        // user can save again.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UKameBhara.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // Covers failures before the request is enqueued, such as number parsing; code inside
            // the callbacks runs later and is not covered here.
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the approval for the estimate id taken from the insert response, together with the
     * user id. It is reached only for role "1" after a successful insert, and from then on it is
     * responsible for closing the progress dialog.
     */
    public void ApproveSubWork(int EstMeast_Id) {
        try {
            UserServices userServices = APIClient.getClient().create(UserServices.class);
            Call call = userServices.Approve_SubWork(EstMeast_Id, Integer.parseInt(User_Id));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Status 200 dismisses the dialog, shows the saved message and closes the screen;
                    // any other code is shown as a bare number and the screen stays open.
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UKameBhara.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UKameBhara.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // The insert has already succeeded by the time this runs; only the approval
                    // request failed, and the screen stays open with the message.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UKameBhara.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches a non-numeric User_Id or a failure while building the request.
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports whether Wi-Fi or mobile data is connected. No other network type is consulted, so a
     * connection of any other kind counts as offline.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {
            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null for a network type, which is why each result is
            // null-checked before isConnected is called.
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((wifi != null && wifi.isConnected())
                    || (datac != null && datac.isConnected())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Shows the offline warning from dialog_warning without a title bar. Because it is cancelable,
     * back closes it as well as its close button.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        // Copies the window's current attributes so that only width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The sizes are applied after show() so that wrap-content takes effect on the displayed
        // window.
        dialog.getWindow().setAttributes(lp);
    }
}

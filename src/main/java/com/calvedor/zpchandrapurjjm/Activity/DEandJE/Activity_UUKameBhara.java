/*
 * Collects one measured sub-entry for an existing work and sends it to the server. The screen is
 * filled from the session (user, role and department ids) and from the launching intent (work id
 * and work name). The user picks a category and then a type from searchable list dialogs loaded
 * over Retrofit, ticks any of eleven measurement boxes, and types a value for each ticked one.
 * Saving runs Validation, shows the shared progress dialog and calls insertWork, which posts every
 * field; for role "1" the returned id is then passed to ApproveSubWork. The pickers must be used
 * in order, because the type list is requested with whatever UpangeId the category pick last
 * stored.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class Activity_UUKameBhara extends AppCompatActivity {

    /**
     * txtview_selectupange and txtview_selecttype also act as the record of what was picked:
     * Validation treats empty text in either as "not chosen", whatever ids are stored.
     */
    TextView toolbar_title,txtview_selecttype,txtview_selectupange,txtview_searchtitle,txtview_yojanechenav;
    SessionManager sessionManager;
    /**
     * User_Id, Role_Id and Dept_Id come from the session in onCreate. Work_Name and the eleven
     * measurement strings are refilled by insertWork on each save, just before they are sent.
     * User_Id is passed through Integer.parseInt whenever it is sent, so it must hold digits.
     */
    String User_Id, Role_Id, Dept_Id, Work_Name,Kamache_Nav, Vyas, Kholi, Lambi, Ashwshakti, Discharge, Head, Varg, Unchi, Rundi, Capacity, Tapshil;
    String KAName;
    Button btn_save;
    /**
     * One progress dialog serves the whole save chain. onCreate builds it and the save button
     * shows it. insertWork, ApproveSubWork, the failure branches of Validation and onDestroy
     * dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds whichever picker dialog was opened last; getUpange and getSubUpange each replace it,
     * and an item click cancels it.
     */
    AlertDialog alert;
    /**
     * UpangeId and SubUpangeId start at 0 and are set only by item clicks in the two pickers.
     * Work_Id comes from the intent extra "WorkId_Flag", and Bundle.getInt gives 0 when that key
     * is absent.
     */
    int UpangeId,SubUpangeId,Estimated_Id,Work_Id,Form_Flag,MediaFlag;
    /**
     * edtxt_search, like listview and txtview_searchtitle, points into the picker dialog most
     * recently inflated, so the text watcher and item listener attach to that dialog's views.
     */
    EditText edttxt_kamchenav, edttxt_vyas,edtxt_search,edttxt_rakkam,
            edttxt_kholi, edttxt_lambi, edttxt_ashvashakti,
            edttxt_discharge,edttxt_head, edttxt_varg, edttxt_unchi, edttxt_rundi, edttxt_kshamata,edttxt_tapshil;
    /**
     * Each measurement is a set of three views sharing one suffix: chkbox_X shows lyt_X when
     * ticked, and hides it and empties edttxt_X when unticked. Validation and insertWork read
     * these sets in the same fixed order, from vyas through tapshil.
     */
    CheckBox chkbox_vyas, chkbox_kholi, chkbox_lambi, chkbox_ashvashakti,
            chkbox_discharge, chkbox_head, chkbox_varg, chkbox_unchi, chkbox_rundi,
            chkbox_kshamata,chkbox_tapshil;
    TextView txtview_upangepaha;
    ListView listview;
    Adapter_Upange adapter_upange;
    Adapter_SubUpange adapter_subUpange;
    /**
     * Parsed from edttxt_rakkam in insertWork. Validation writes "0" into that field first when it
     * is empty, so an untouched amount is sent as 0.0.
     */
    Double Rakkam;
    String Login_Flag;
    LinearLayout lyt_vyas,lyt_kholi,lyt_lambi,lyt_ashvashakti,lyt_discharge,lyt_head,lyt_varg,lyt_unchi,lyt_rundi,lyt_kshamata,lyt_tapshil;
    int lytid_flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_u_kame_bhara);
        // Everything below sits in one try. An exception at any step skips the remaining wiring
        // and only shows its message as a toast, leaving later views without listeners. Intent
        // extras that are absent altogether make b null, which is one such case.
        try {
            sessionManager=new SessionManager(getApplicationContext());
            // The session map supplies the user, department and role ids as strings; they are read
            // once here and are not refreshed while the screen is open.
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);
            Dept_Id= user.get(SessionManager.KEY_Dept_Id);

            // The launcher must supply "WorkId_Flag" and "KamacheNav_Flag"; a missing name key
            // leaves Kamache_Nav null, and both text views below then show it empty.
            Bundle b = getIntent().getExtras();
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav=b.getString("KamacheNav_Flag");

            Role_Id = user.get(SessionManager.KEY_Role_Id);
            Log.d("RoleId=",Role_Id);
            // Created once here and reused by every save; its message is set once and never
            // changed.
            progressDialog = new ProgressDialog(Activity_UUKameBhara.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            // Runs after the progress dialog exists and before the views are looked up. Its own
            // try keeps a toolbar error from aborting the rest of onCreate.
            initToolBar();

            txtview_yojanechenav=findViewById(R.id.txtview_yojanechenav);
            txtview_yojanechenav.setText(Kamache_Nav);

            txtview_selectupange = findViewById(R.id.txtview_selectupange);
            txtview_selecttype = findViewById(R.id.txtview_selecttype);

            edttxt_kamchenav = findViewById(R.id.edttxt_kamchenav);
            // The work name from the intent is shown in the header and also prefilled in the
            // editable name field. Validation and insertWork read only the editable field, so any
            // edit there is what gets sent.
            edttxt_kamchenav.setText(Kamache_Nav);

            edttxt_rakkam = findViewById(R.id.edttxt_rakkam);

            // Opening the category picker fetches the list again each time; nothing is cached
            // between openings.
            txtview_selectupange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getUpange();
                }
            });
            // The type picker sends the current UpangeId, so it belongs after a category is
            // chosen; opened before that, the request carries 0.
            txtview_selecttype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSubUpange();
                }
            });


            //For Checkbox
            chkbox_vyas = findViewById(R.id.chkbox_vyas);
            chkbox_kholi = findViewById(R.id.chkbox_kholi);
            chkbox_lambi = findViewById(R.id.chkbox_lambi);
            chkbox_ashvashakti = findViewById(R.id.chkbox_ashvashakti);
            chkbox_discharge = findViewById(R.id.chkbox_discharge);
            chkbox_head = findViewById(R.id.chkbox_head);
            chkbox_varg = findViewById(R.id.chkbox_varg);
            chkbox_unchi = findViewById(R.id.chkbox_unchi);
            chkbox_rundi = findViewById(R.id.chkbox_rundi);
            chkbox_kshamata = findViewById(R.id.chkbox_kshamata);
            chkbox_tapshil = findViewById(R.id.chkbox_tapshil);

            //For Layout
            lyt_vyas = findViewById(R.id.lyt_vyas);
            lyt_kholi = findViewById(R.id.lyt_kholi);
            lyt_lambi = findViewById(R.id.lyt_lambi);
            lyt_ashvashakti = findViewById(R.id.lyt_ashvashakti);
            lyt_discharge = findViewById(R.id.lyt_discharge);
            lyt_head = findViewById(R.id.lyt_head);
            lyt_varg = findViewById(R.id.lyt_varg);
            lyt_unchi = findViewById(R.id.lyt_unchi);
            lyt_rundi = findViewById(R.id.lyt_rundi);
            lyt_kshamata = findViewById(R.id.lyt_kshamata);
            lyt_tapshil = findViewById(R.id.lyt_tapshil);

            //For EditText
            edttxt_vyas = findViewById(R.id.edttxt_vyas);
            edttxt_kholi = findViewById(R.id.edttxt_kholi);
            edttxt_lambi = findViewById(R.id.edttxt_lambi);
            edttxt_ashvashakti = findViewById(R.id.edttxt_ashvashakti);
            edttxt_discharge = findViewById(R.id.edttxt_discharge);
            edttxt_head = findViewById(R.id.edttxt_head);
            edttxt_varg = findViewById(R.id.edttxt_varg);
            edttxt_unchi = findViewById(R.id.edttxt_unchi);
            edttxt_rundi = findViewById(R.id.edttxt_rundi);
            edttxt_kshamata = findViewById(R.id.edttxt_kshamata);
            edttxt_tapshil = findViewById(R.id.edttxt_tapshil);

            // Unchecking hides the row and empties its field, so a value typed before unchecking
            // is not kept. insertWork also ignores the text behind any unticked box. The same rule
            // repeats for each of the eleven boxes below.
            chkbox_vyas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_vyas.setVisibility(View.VISIBLE);
                    } else {
                        lyt_vyas.setVisibility(View.GONE);
                        edttxt_vyas.setText("");
                    }
                }
            });
            chkbox_kholi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_kholi.setVisibility(View.VISIBLE);
                    } else {
                        lyt_kholi.setVisibility(View.GONE);
                        edttxt_kholi.setText("");
                    }
                }
            });
            chkbox_lambi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_lambi.setVisibility(View.VISIBLE);
                    } else {
                        lyt_lambi.setVisibility(View.GONE);
                        edttxt_lambi.setText("");
                    }
                }
            });
            chkbox_ashvashakti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_ashvashakti.setVisibility(View.VISIBLE);
                    } else {
                        lyt_ashvashakti.setVisibility(View.GONE);
                        edttxt_ashvashakti.setText("");
                    }
                }
            });
            chkbox_discharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_discharge.setVisibility(View.VISIBLE);
                    } else {
                        lyt_discharge.setVisibility(View.GONE);
                        edttxt_discharge.setText("");
                    }
                }
            });
            chkbox_head.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_head.setVisibility(View.VISIBLE);
                    } else {
                        lyt_head.setVisibility(View.GONE);
                        edttxt_head.setText("");
                    }
                }
            });
            chkbox_varg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_varg.setVisibility(View.VISIBLE);
                    } else {
                        lyt_varg.setVisibility(View.GONE);
                        edttxt_varg.setText("");
                    }
                }
            });
            chkbox_unchi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_unchi.setVisibility(View.VISIBLE);
                    } else {
                        lyt_unchi.setVisibility(View.GONE);
                        edttxt_unchi.setText("");
                    }
                }
            });
            chkbox_rundi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_rundi.setVisibility(View.VISIBLE);
                    } else {
                        lyt_rundi.setVisibility(View.GONE);
                        edttxt_rundi.setText("");
                    }
                }
            });
            chkbox_kshamata.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_kshamata.setVisibility(View.VISIBLE);
                    } else {
                        lyt_kshamata.setVisibility(View.GONE);
                        edttxt_kshamata.setText("");
                    }
                }
            });
            chkbox_tapshil.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lyt_tapshil.setVisibility(View.VISIBLE);
                    } else {
                        lyt_tapshil.setVisibility(View.GONE);
                        edttxt_tapshil.setText("");
                    }
                }
            });


            txtview_upangepaha=findViewById(R.id.txtview_upangepaha);
            txtview_upangepaha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new screen receives the same work id and work name, under the same keys
                    // this screen was started with. This screen is not finished, so going back
                    // returns here.
                    Intent intent = new Intent(Activity_UUKameBhara.this, Activity_UNewUpange.class);
                    Bundle b = new Bundle();
                    b.putInt("WorkId_Flag", Work_Id);
                    b.putString("KamacheNav_Flag", Kamache_Nav);
                    intent.putExtras(b);
                    startActivity(intent);
                }
            });


            //save Button
            btn_save = findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validation always returns a non-null Boolean, so this test is just its
                    // value. The dialog is shown only after validation passes, and insertWork or
                    // ApproveSubWork dismisses it when the request ends.
                    if (Boolean.TRUE.equals(Validation())) {
                        progressDialog.show();
                        insertWork();
                    }
                }
            });
        }catch (Exception e)
        {
            // Concatenating with "" turns a null message into the text "null" rather than
            // throwing; the same pattern is used by every toast of an error message in this class.
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    //    Creating Toolbar
    public void initToolBar() {
        try {
            final Toolbar toolbar = findViewById(R.id.toolbar);
            // The toolbar from the layout becomes the action bar. The built-in title is blanked so
            // that only the custom toolbar_title text shows.
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("उपांगे निहाय माहिती भरा");
            // getSupportActionBar() returns the toolbar only after setSupportActionBar above, so
            // this order must stay.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }catch (Exception e)
        {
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
        // The up arrow enabled in initToolBar arrives as android.R.id.home and is handled as a
        // back press. Any other item shows its title and falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }
    public void getUpange() {
        // Each call builds a fresh dialog from listview_layout, rebinds the shared fields to it,
        // and shows it while the list is still loading. The adapter and listeners are attached
        // only when the response arrives, so the list stays empty until then.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        //    Setting Title
        txtview_searchtitle.setText("--उपांगे निवडा--");
        alert.show();
        try {
            // A new service is created from APIClient.getClient() on each call. enqueue runs the
            // request in the background, and Retrofit on Android delivers onResponse or onFailure
            // on the main thread, which lets these callbacks touch views directly.
            UserServices userService= APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_Upange>> call = userService.getUpange();
            call.enqueue(new Callback<List<Pojo_Upange>>() {
                @Override
                public void onResponse(Call<List<Pojo_Upange>> call, Response<List<Pojo_Upange>> response) {
                    List<Pojo_Upange> spinnerModels = response.body();
                    // A new adapter is built from the response on every load, replacing any
                    // earlier one.
                    adapter_upange = new Adapter_Upange(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_upange);
                    // Every keystroke in the search box is passed to the adapter's filter, which
                    // narrows the list shown in this dialog. The box is freshly inflated on each
                    // opening, so watchers do not pile up across openings.
                    edtxt_search.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            // When user changed the Text
                            adapter_upange.getFilter().filter(cs);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // The clicked row is read back through the AdapterView at the clicked
                            // position and cast to the category type.
                            Pojo_Upange pojo_upange = (Pojo_Upange) adapterView.getItemAtPosition(position);
                            txtview_selectupange.setText(pojo_upange.getUpangeName());
                            UpangeId=pojo_upange.getUpange_Id();
                            // A new category clears the type label and every measurement, so
                            // Validation refuses to save until a type is picked again. SubUpangeId
                            // keeps its old value until that pick replaces it.
                            txtview_selecttype.setText("");
                            setInvisibleFalseandEmpty();
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_Upange>> call, Throwable t) {
                    // Only the message is shown; the dialog stays open with an empty list.
                    Toast.makeText(Activity_UUKameBhara.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    public void getSubUpange() {
        // Same flow as getUpange, but it lists the types under the stored UpangeId, keeps its own
        // adapter field and uses its own dialog title.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        //    Setting Title
        txtview_searchtitle.setText("--प्रकार निवडा--");
        alert.show();
        try {
            UserServices userService= APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_SubUpange>> call =userService.getSubUpange(UpangeId);
            call.enqueue(new Callback<List<Pojo_SubUpange>>() {
                @Override
                public void onResponse(Call<List<Pojo_SubUpange>> call, Response<List<Pojo_SubUpange>> response) {
                    List<Pojo_SubUpange> spinnerModels = response.body();
                    adapter_subUpange = new Adapter_SubUpange(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_subUpange);
                    // As in getUpange, the watcher is added to the search box of this newly
                    // inflated dialog and feeds the type adapter's filter.
                    edtxt_search.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            // When user changed the Text
                            adapter_subUpange.getFilter().filter(cs);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Pojo_SubUpange pojo_subUpange = (Pojo_SubUpange) adapterView.getItemAtPosition(position);
                            // Picking a type stores its id and clears all measurements, so values
                            // entered under one type are not carried over to another. The category
                            // label stays as chosen.
                            txtview_selecttype.setText(pojo_subUpange.getSubUpangeName());
                            SubUpangeId=pojo_subUpange.getSubUpange();
                            setInvisibleFalseandEmpty();
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_SubUpange>> call, Throwable t) {
                    Toast.makeText(Activity_UUKameBhara.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * setChecked(false) fires a box's listener only when its state actually changes. The explicit
     * GONE and empty-text steps below bring every row to hidden and empty, whatever its previous
     * state.
     */
    public void setInvisibleFalseandEmpty()
    {
        chkbox_vyas.setChecked(false);
        chkbox_kholi.setChecked(false);
        chkbox_lambi.setChecked(false);
        chkbox_ashvashakti.setChecked(false);
        chkbox_discharge.setChecked(false);
        chkbox_head.setChecked(false);
        chkbox_varg.setChecked(false);
        chkbox_unchi.setChecked(false);
        chkbox_rundi.setChecked(false);
        chkbox_kshamata.setChecked(false);
        chkbox_tapshil.setChecked(false);

        lyt_vyas.setVisibility(View.GONE);
        lyt_kholi.setVisibility(View.GONE);
        lyt_lambi.setVisibility(View.GONE);
        lyt_ashvashakti.setVisibility(View.GONE);
        lyt_discharge.setVisibility(View.GONE);
        lyt_head.setVisibility(View.GONE);
        lyt_varg.setVisibility(View.GONE);
        lyt_unchi.setVisibility(View.GONE);
        lyt_rundi.setVisibility(View.GONE);
        lyt_kshamata.setVisibility(View.GONE);
        lyt_tapshil.setVisibility(View.GONE);

        edttxt_vyas.setText("");
        edttxt_kholi.setText("");
        edttxt_lambi.setText("");
        edttxt_ashvashakti.setText("");
        edttxt_discharge.setText("");
        edttxt_head.setText("");
        edttxt_varg.setText("");
        edttxt_unchi.setText("");
        edttxt_rundi.setText("");
        edttxt_kshamata.setText("");
        edttxt_tapshil.setText("");
    }
    /**
     * The checks run in a fixed order and stop at the first failure, which gets its own toast. The
     * order is: work name, category, type, at least one ticked box, then a non-blank value for
     * each ticked box from vyas through tapshil. The method returns true only when all of them
     * pass.
     */
    public Boolean Validation() {
        boolean bool = false;
        // The name must contain something other than spaces, since it is tested after trim().
        if (!edttxt_kamchenav.getText().toString().trim().isEmpty()&& !edttxt_kamchenav.getText().toString().equals("")) {
            // An empty amount is set to "0" here even if a later check fails, so the field shows 0
            // after a rejected save. This test uses the untrimmed text.
            if (edttxt_rakkam.getText().toString().isEmpty() || edttxt_rakkam.getText().toString().equals("")) {
                edttxt_rakkam.setText("0");
            }
            // Category and type are checked through their label text, not their ids.
            if (txtview_selectupange.getText().toString().isEmpty()) {
                // When Validation runs from the save button, progressDialog has not been shown
                // yet, so these dismiss calls leave it hidden either way.
                progressDialog.dismiss();
                Toast.makeText(Activity_UUKameBhara.this, "कृपया उपांगे निवडा", Toast.LENGTH_SHORT).show();
                bool = false;
            } else {
                if (txtview_selecttype.getText().toString().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUKameBhara.this, "कृपया प्रकार निवडा", Toast.LENGTH_SHORT).show();
                    bool = false;
                } else {
                    // Example: with only head ticked and "12" typed in its field, this test fails,
                    // every later per-box test passes, and bool ends true. With head ticked but
                    // its field blank, the chain stops at the head test and shows that toast.
                    if ((chkbox_vyas.isChecked() == false) && (chkbox_kholi.isChecked() == false) && (chkbox_lambi.isChecked() == false) && (chkbox_ashvashakti.isChecked() == false)
                            && (chkbox_discharge.isChecked() == false) && (chkbox_head.isChecked() == false) && (chkbox_varg.isChecked() == false) && (chkbox_rundi.isChecked() == false) && (chkbox_unchi.isChecked() == false)
                            && (chkbox_kshamata.isChecked() == false) && (chkbox_tapshil.isChecked() == false)) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UUKameBhara.this, "कृपया वर्क इस्टीमेटेड मेजरमेंट निवडा", Toast.LENGTH_SHORT).show();
                        bool = false;
                    } else {
                        // Each per-box test fails only when the box is ticked and its trimmed text
                        // is empty; an unticked box passes whatever its field holds.
                        if ((chkbox_vyas.isChecked() == true) && (edttxt_vyas.getText().toString().trim().isEmpty() || edttxt_vyas.getText().toString().trim().equals(""))) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_UUKameBhara.this, "कृपया व्यास भरा", Toast.LENGTH_SHORT).show();
                            bool = false;
                        } else {
                            if ((chkbox_kholi.isChecked() == true) && (edttxt_kholi.getText().toString().trim().isEmpty() || edttxt_kholi.getText().toString().trim().equals(""))) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_UUKameBhara.this, "कृपया खोली भरा", Toast.LENGTH_SHORT).show();
                                bool = false;
                            } else {
                                if ((chkbox_lambi.isChecked() == true) && (edttxt_lambi.getText().toString().trim().isEmpty() || edttxt_lambi.getText().toString().trim().equals(""))) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_UUKameBhara.this, "कृपया लांबी भरा", Toast.LENGTH_SHORT).show();
                                    bool = false;
                                } else {
                                    if ((chkbox_ashvashakti.isChecked() == true) && (edttxt_ashvashakti.getText().toString().trim().isEmpty() || edttxt_ashvashakti.getText().toString().trim().equals(""))) {
                                        progressDialog.dismiss();
                                        Toast.makeText(Activity_UUKameBhara.this, "कृपया अश्वशक्ती भरा", Toast.LENGTH_SHORT).show();
                                        bool = false;
                                    } else {
                                        if ((chkbox_discharge.isChecked() == true) && (edttxt_discharge.getText().toString().trim().isEmpty() || edttxt_discharge.getText().toString().trim().equals(""))) {
                                            progressDialog.dismiss();
                                            Toast.makeText(Activity_UUKameBhara.this, "कृपया डिस्चार्ज भरा", Toast.LENGTH_SHORT).show();
                                            bool = false;
                                        } else {
                                            if ((chkbox_head.isChecked() == true) && (edttxt_head.getText().toString().trim().isEmpty() || edttxt_head.getText().toString().trim().equals(""))) {
                                                progressDialog.dismiss();
                                                Toast.makeText(Activity_UUKameBhara.this, "कृपया हेड भरा", Toast.LENGTH_SHORT).show();
                                                bool = false;
                                            } else {
                                                if ((chkbox_varg.isChecked() == true) && (edttxt_varg.getText().toString().trim().isEmpty() || edttxt_varg.getText().toString().trim().equals(""))) {
                                                    progressDialog.dismiss();
                                                    Toast.makeText(Activity_UUKameBhara.this, "कृपया वर्ग भरा", Toast.LENGTH_SHORT).show();
                                                    bool = false;
                                                } else {
                                                    if ((chkbox_unchi.isChecked() == true) && (edttxt_unchi.getText().toString().trim().isEmpty() || edttxt_unchi.getText().toString().trim().equals(""))) {
                                                        progressDialog.dismiss();
                                                        Toast.makeText(Activity_UUKameBhara.this, "कृपया उंची भरा", Toast.LENGTH_SHORT).show();
                                                        bool = false;
                                                    } else {
                                                        if ((chkbox_rundi.isChecked() == true) && (edttxt_rundi.getText().toString().trim().isEmpty() || edttxt_rundi.getText().toString().trim().equals(""))) {
                                                            progressDialog.dismiss();
                                                            Toast.makeText(Activity_UUKameBhara.this, "कृपया रुंदी भरा", Toast.LENGTH_SHORT).show();
                                                            bool = false;
                                                        } else {
                                                            if ((chkbox_kshamata.isChecked() == true) && (edttxt_kshamata.getText().toString().trim().isEmpty() || edttxt_kshamata.getText().toString().trim().equals(""))) {
                                                                progressDialog.dismiss();
                                                                Toast.makeText(Activity_UUKameBhara.this, "कृपया क्षमता भरा", Toast.LENGTH_SHORT).show();
                                                                bool = false;
                                                            } else {
                                                                if ((chkbox_tapshil.isChecked() == true) && (edttxt_tapshil.getText().toString().trim().isEmpty() || edttxt_tapshil.getText().toString().trim().equals(""))) {
                                                                    progressDialog.dismiss();
                                                                    Toast.makeText(Activity_UUKameBhara.this, "कृपया तपशील भरा", Toast.LENGTH_SHORT).show();
                                                                    bool = false;
                                                                } else {
                                                                    // This else is the only place bool becomes true, and
                                                                    // it is reached only when every earlier test in the
                                                                    // chain has passed.
                                                                    bool = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An empty or spaces-only name fails first, before the amount is defaulted or anything
            // else is checked.
            progressDialog.dismiss();
            Toast.makeText(Activity_UUKameBhara.this, "कृपया कामाचे नाव भरा", Toast.LENGTH_SHORT).show();
            bool = false;
        }
        return bool;
    }
    /**
     * Builds the request from the current form and sends it. Offline, setup-error, non-200 and
     * failed-call branches each dismiss progressDialog here; for role "1", a 200 hands the rest
     * over to ApproveSubWork.
     */
    public void insertWork() {

        try {

            // Offline means neither Wi-Fi nor mobile data reports a connection. In that case
            // nothing is sent and a warning dialog appears instead.
            if (!DetectConnection.checkInternetConnection(Activity_UUKameBhara.this)) {

                // The progress dialog was shown by the save button, so it is closed before the
                // warning dialog opens.
                progressDialog.dismiss();
                showCustomDialog();

            } else {
                try
                {
                    // All eleven values are reset first, so an unticked box sends an empty string
                    // rather than a value left over from an earlier save attempt.
                    Vyas = "";
                    Ashwshakti = "";
                    Kholi = "";
                    Lambi = "";
                    Discharge = "";
                    Head = "";
                    Varg = "";
                    Unchi = "";
                    Rundi = "";
                    Capacity = "";
                    Tapshil = "";
                    // Only ticked boxes contribute their trimmed text. For example, ticking only
                    // lambi and typing " 40 " sends Lambi as "40" and the other ten as "".
                    if (chkbox_vyas.isChecked()) {
                        Vyas = edttxt_vyas.getText().toString().trim();
                    }
                    if (chkbox_kholi.isChecked()) {
                        Kholi = edttxt_kholi.getText().toString().trim();
                    }
                    if (chkbox_lambi.isChecked()) {
                        Lambi = edttxt_lambi.getText().toString().trim();
                    }
                    if (chkbox_ashvashakti.isChecked()) {
                        Ashwshakti = edttxt_ashvashakti.getText().toString().trim();
                    }
                    if (chkbox_discharge.isChecked()) {
                        Discharge = edttxt_discharge.getText().toString().trim();
                    }
                    if (chkbox_head.isChecked()) {
                        Head = edttxt_head.getText().toString().trim();
                    }
                    if (chkbox_varg.isChecked()) {
                        Varg = edttxt_varg.getText().toString().trim();
                    }
                    if (chkbox_unchi.isChecked()) {
                        Unchi = edttxt_unchi.getText().toString().trim();
                    }
                    if (chkbox_rundi.isChecked()) {
                        Rundi = edttxt_rundi.getText().toString().trim();
                    }
                    if (chkbox_kshamata.isChecked()) {
                        Capacity = edttxt_kshamata.getText().toString().trim();
                    }
                    if (chkbox_tapshil.isChecked()) {
                        Tapshil = edttxt_tapshil.getText().toString().trim();
                    }
                    // The trimmed editable field is sent, which may differ from the name that came
                    // in the intent.
                    Work_Name = edttxt_kamchenav.getText().toString().trim();
                    // Example: "1500" becomes 1500.0, and an empty field, already set to "0" by
                    // Validation, becomes 0.0. Text such as "abc", or only spaces, which trim to
                    // "", makes parseDouble throw NumberFormatException. The catch below then
                    // dismisses the dialog and shows the message, and nothing is sent.
                    Rakkam = Double.parseDouble(edttxt_rakkam.getText().toString().trim());


                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    // Arguments follow the order the service method declares. User_Id is converted
                    // here, so a non-numeric session id throws before the call is made and lands
                    // in the same catch.
                    Call<Integer> call = userServices.insert_Work(Work_Id,Work_Name,Rakkam,UpangeId,SubUpangeId,Vyas,Kholi,Lambi,
                            Ashwshakti,Discharge,Head,Varg,Unchi,Rundi,Capacity,Tapshil,Integer.parseInt(User_Id));
                    // The result arrives asynchronously; insertWork returns at once with the
                    // progress dialog still showing.
                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            // Only status 200 counts as saved. Any other code, including other 2xx
                            // codes, is shown as a bare number, and the screen stays open for
                            // another try.
                            if (response.code() == 200) {
                                // For role "1", the returned body is parsed as an integer id and
                                // approved right away; ApproveSubWork closes the screen. A
                                // non-numeric body throws here inside the callback.
                                if(Role_Id.equals("1"))
                                {
                                    // The response body carries the id of the saved measurement
                                    String EstMeastId = String.valueOf(response.body());
                                    ApproveSubWork(Integer.parseInt(EstMeastId));
                                }
                                else
                                {
                                    // Roles other than "1" stop after the insert: the dialog
                                    // closes, a success toast shows, and finish() returns to the
                                    // previous screen.
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_UUKameBhara.this, "माहिती यशस्वीरीत्या जतन झाली",
                                            Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_UUKameBhara.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            // Network errors and response conversion errors end here; the form
                            // keeps its contents, so the user can press save again.
                            progressDialog.dismiss();
                            Toast.makeText(Activity_UUKameBhara.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception e)
                {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUKameBhara.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_UUKameBhara.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Approves the saved measurement with id EstMeast_Id on behalf of the current user. On 200 it
     * dismisses the dialog, shows the success toast and closes the screen. Other status codes
     * dismiss the dialog and show the code.
     */
    public void ApproveSubWork( int EstMeast_Id) {

        try {

            UserServices userServices = APIClient.getClient().create(UserServices.class);
            // The approval carries the given id together with the current user id, which is parsed
            // again here; a parse failure is caught below like any other setup error.
            Call<Void> call = userServices.Approve_SubWork(EstMeast_Id, Integer.parseInt(User_Id));
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // With a Void result only the status code is examined.
                    if (response.code()==200)
                    {
                       // For role "1" the screen closes only here, so an insert that succeeds but
                       // whose approval is refused leaves the screen open and shows the status
                       // code.
                       progressDialog.dismiss();
                        Toast.makeText(Activity_UUKameBhara.this, "माहिती यशस्वीरीत्या जतन झाली",
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UUKameBhara.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // A failed approval call closes the dialog and shows the message; the screen
                    // stays open.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUKameBhara.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_UUKameBhara.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    //    Checking Internet
    public static class DetectConnection {
        /**
         * Needs only a Context, so it is a static nested class usable without an activity
         * instance. It asks ConnectivityManager for the Wi-Fi and mobile entries and reports true
         * when either is connected; other transport types are not consulted.
         */
        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // getNetworkInfo can return null for a type the device lacks, and the null checks
            // treat that entry as not connected.
            return (wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected());
        }
    }
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this);
        // The title feature must be requested before setContentView, so these two lines keep this
        // order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        // Cancelable, so the back key also closes the warning besides the close button.
        dialog.setCancelable(true);
        // The params are copied from the dialog's window so its other attributes stay, and only
        // width and height are set to wrap content. They are applied after show(), on the window
        // that is then displayed.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // bt_close is looked up through the dialog, after its content view is set from
        // dialog_warning; its click only dismisses the dialog.
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}

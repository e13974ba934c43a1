/*
 * Lists panchayat samitis for the engineer: on creation it reads the form flag from the intent,
 * sets up the toolbar, then fetches the list once with Retrofit behind a wait dialog. A non-empty
 * reply fills a RecyclerView through Adapter_Tahsil and only then wires the search box to the
 * adapter's filter, so typing before the reply changes nothing. Tapping a row opens Activity_EGMPT
 * with the form flag and the chosen samiti's id; a null or empty reply shows the empty-data text
 * instead.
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

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_Tahsil;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Tahsil;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Panchayat samiti list for the executive engineer, across all departments, with a search box.
 */
public class Activity_ETahsil extends AppCompatActivity {
    ProgressDialog progressDialog;
    TextView toolbar_title, textview_Emptydata;
    /**
     * Form flag carried in from the dashboard and passed on unchanged with every row tap.
     */
    int Form_Flag;
    private RecyclerView rv_etahsil;
    private Adapter_Tahsil adapter_tahsil;
    /**
     * Holds the reply body; the adapter is handed this same list object.
     */
    List<Pojo_Tahsil> pojo_tahsils = null;
    EditText edttxt_searchtahsil;
    LinearLayout lyt_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__e_tahsil);
        try {
            // If the screen is started without extras, getExtras() returns null and this throws;
            // the catch below shows the message and the list is never fetched. A missing key reads
            // as 0.
            Form_Flag = getIntent().getExtras().getInt("FormFlag_Id");
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            initToolBar();
            edttxt_searchtahsil = findViewById(R.id.edttxt_searchtahsil);
            getTahsil();
        } catch (Exception e) {
            Toast.makeText(Activity_ETahsil.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("पंचायत समिती");
            // Shows the up arrow; its press arrives in onOptionsItemSelected as android.R.id.home
            // and is handled as a back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            Toast.makeText(Activity_ETahsil.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other menu item only shows its title in a toast before the default handling.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    public void getTahsil() {
        try {
            // The views are looked up here, so this method must run after setContentView; the
            // callbacks below rely on these fields being set.
            lyt_data = findViewById(R.id.lyt_data);
            rv_etahsil = findViewById(R.id.rv_etahsil);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_etahsil.setLayoutManager(new LinearLayoutManager(this));
            // Fixed size tells the RecyclerView that item changes do not alter its own size, and
            // nested scrolling is turned off so it does not pass scrolls on to a parent.
            rv_etahsil.setHasFixedSize(true);
            rv_etahsil.setNestedScrollingEnabled(false);
            // Shown before the call is built so that the catch below can dismiss it if creating or
            // enqueueing the call throws.
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_Tahsil>> call = service.getTahsilForKA();
            call.enqueue(new Callback<List<Pojo_Tahsil>>() {
                @Override
                public void onResponse(Call<List<Pojo_Tahsil>> call, Response<List<Pojo_Tahsil>> response) {
                    progressDialog.dismiss();
                    pojo_tahsils = response.body();
                    // A null body covers both a non-success HTTP status and an empty reply; either
                    // one, like an empty list, falls to the empty-data branch.
                    if (pojo_tahsils != null && !pojo_tahsils.isEmpty()) {
                        lyt_data.setVisibility(View.VISIBLE);
                        rv_etahsil.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        // A new adapter is created for each reply on the application context and
                        // replaces any earlier one on the RecyclerView.
                        adapter_tahsil = new Adapter_Tahsil(getApplicationContext(), pojo_tahsils);
                        rv_etahsil.setAdapter(adapter_tahsil);
                        adapter_tahsil.setOnItemClickListener(new Adapter_Tahsil.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_Tahsil pojo_tahsil, int position) {
                                Intent intent = new Intent(Activity_ETahsil.this, Activity_EGMPT.class);
                                Bundle b = new Bundle();
                                // The extras go in one Bundle: FormFlag_Id from the dashboard and
                                // TahsilId_Flag read from the tapped row's object, not from its
                                // position.
                                b.putInt("FormFlag_Id", Form_Flag);
                                b.putInt("TahsilId_Flag", pojo_tahsil.getTahsil_Id());
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        });
                        // Attached only here, after data arrives; each keystroke sends the whole
                        // current text to the adapter's filter, so clearing the box passes an
                        // empty string.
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
                    } else {
                        lyt_data.setVisibility(View.GONE);
                        rv_etahsil.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_Tahsil>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_ETahsil.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_ETahsil.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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

/*
 * Lists the works of one vasti for the engineer: the samiti, gram panchayat and vasti ids come in
 * through intent extras and are sent, after a fixed 0, in one Retrofit request made behind a wait
 * dialog. A non-empty reply fills a RecyclerView through Adapter_Work and then wires the search
 * box to the adapter's filter; tapping a row opens Activity_EKamachiMahiti with the work id and
 * the scheme name. A null or empty reply hides the list and shows the empty-data text.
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

import com.calvedor.zpchandrapurjjm.Adapter.Adapter_Work;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Work;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Work list of one vasti for the executive engineer, across all departments, with a search box.
 */
public class Activity_EWork extends AppCompatActivity {
    ProgressDialog progressDialog;
    TextView toolbar_title, textview_Emptydata;
    /**
     * Filled from the extras sent by the vasti list; each missing key reads as 0 and is sent as 0.
     */
    int Tahsil_Id, GMPT_Id, Vasti_Id;
    private RecyclerView rv_ework;
    private Adapter_Work adapter_work;
    List<Pojo_Work> pojo_works = null;
    EditText edttxt_searchwork;
    LinearLayout lyt_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__e_work);
        try {
            // With no extras at all, b is null, the first read throws, and the catch below shows
            // the message so the request is never sent.
            Bundle b = getIntent().getExtras();
            Tahsil_Id = b.getInt("TahsilId_Flag");
            GMPT_Id = b.getInt("GMPTId_Flag");
            Vasti_Id = b.getInt("VastiId_Flag");
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            initToolBar();
            // Found before getWork runs because the reply callback attaches its watcher to this
            // field.
            edttxt_searchwork = findViewById(R.id.edttxt_searchwork);
            getWork();
        } catch (Exception e) {
            Toast.makeText(Activity_EWork.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("कामांची नावे");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            Toast.makeText(Activity_EWork.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Items other than the up arrow only show their title before the default handling.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    public void getWork() {
        try {
            lyt_data = findViewById(R.id.lyt_data);
            rv_ework = findViewById(R.id.rv_ework);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_ework.setLayoutManager(new LinearLayoutManager(this));
            // The RecyclerView is told its own size does not change with item changes, and it
            // takes no part in nested scrolling with a parent.
            rv_ework.setHasFixedSize(true);
            rv_ework.setNestedScrollingEnabled(false);
            // Shown before the call is built so that the catch below can dismiss it if creating or
            // enqueueing the call throws.
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            // Argument order follows the service method: a 0 first, then the samiti, gram
            // panchayat and vasti ids.
            Call<List<Pojo_Work>> call = service.getWork(0, Tahsil_Id, GMPT_Id, Vasti_Id);
            call.enqueue(new Callback<List<Pojo_Work>>() {
                @Override
                public void onResponse(Call<List<Pojo_Work>> call, Response<List<Pojo_Work>> response) {
                    progressDialog.dismiss();
                    pojo_works = response.body();
                    // Retrofit returns a null body for a non-success HTTP status, so a server
                    // error shows the same empty-data text as an empty list.
                    if (pojo_works != null && !pojo_works.isEmpty()) {
                        lyt_data.setVisibility(View.VISIBLE);
                        rv_ework.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        // Built on the application context with the reply list itself; a new
                        // adapter replaces any earlier one each time a reply arrives.
                        adapter_work = new Adapter_Work(getApplicationContext(), pojo_works);
                        rv_ework.setAdapter(adapter_work);
                        adapter_work.setOnItemClickListener(new Adapter_Work.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_Work pojo_work, int position) {
                                Intent intent = new Intent(Activity_EWork.this, Activity_EKamachiMahiti.class);
                                Bundle b = new Bundle();
                                // Only the work id and its scheme name go on; the location ids
                                // received here are not passed to the detail screen.
                                b.putInt("WorkId_Flag", pojo_work.getWorkId());
                                b.putString("KamacheNav_Flag", pojo_work.getYojnaName());
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        });
                        // Attached only after data arrives, so text typed earlier is not applied
                        // until the next change; each change sends the full current text to the
                        // filter.
                        edttxt_searchwork.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Android's Filter does its matching on a worker thread and
                                // publishes on the main thread, so the list may change a moment
                                // after the keystroke.
                                adapter_work.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    } else {
                        lyt_data.setVisibility(View.GONE);
                        rv_ework.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_Work>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_EWork.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_EWork.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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

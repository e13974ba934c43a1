/*
 * Shows the details of one work item, fetched by id from a Retrofit service, and lets the user
 * open or download each document attached to it. onCreate reads session values and the intent
 * extras, binds the views, sets up the toolbar and then calls getKamachiMahiti. That method shows
 * the progress dialog and queues the request. Its callback fills the text fields and, for each of
 * eight document URLs, either shows that document's row with view and download click handlers or
 * hides it. downloadFile hands a URL to the system DownloadManager, records the download id and
 * registers a single broadcast receiver; the receiver dismisses the shared progress dialog and
 * reports success or failure when that id finishes, and onDestroy unregisters it.
 */
package com.calvedor.zpchandrapurjjm.Activity.EE;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_WorkDetails;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields hold views that onCreate binds once and that the network callback later writes to.
 * The download fields are shared between downloadFile and the receiver.
 */
public class Activity_EKamachiMahiti extends AppCompatActivity {

    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Taken from the "WorkId_Flag" extra and passed unchanged as the only argument of the service
     * call. Bundle.getInt returns 0 when the key is absent.
     */
    int Work_Id;
    String User_Id,KAUser_Id,KAName,Login_Flag, Kamache_Nav, Vasti_Name;
    TextView toolbar_title,txtview_kamachenav,txtview_psname,txtview_subdivision,txtview_gmptname,txtview_vastiname,
            txtview_yojananame,txtview_yojanatype,txtview_worktype,txtview_yojananumber,txtview_kmdatefrom,
            txtview_kmdateto,txtview_dkp,txtview_vkp;
    /**
     * Except for lyt_document, each of these is one document's row. The callback sets it VISIBLE
     * or GONE depending on whether that document has a usable URL.
     */
    LinearLayout lyt_document,lyt_tantrikmanyatapatr,lyt_prashaskiymanyatapatr,lyt_karyarambh_purava,
            lyt_BDQ,lyt_DRP,lyt_Drawing,lyt_SourceCert,lyt_VAP;
    /**
     * Each document has two text views: the v-prefixed one opens the URL and the d-prefixed one
     * downloads it. For example, txtview_vtmp and txtview_dtmp serve the first row, and
     * txtview_vkp and txtview_dkp, declared above, serve the third.
     */
    TextView txtview_vdrawing,txtview_ddrawing,txtview_vscertificate,txtview_dscertificate,txtview_vpmp,txtview_dpmp,
            txtview_vtmp,txtview_dtmp,txtview_vdrp,txtview_ddrp,txtview_vbdq,txtview_dbdq,txtview_vvap,txtview_dvap;

    /**
     * Holds the id returned by the most recent DownloadManager.enqueue. Each downloadFile call
     * overwrites it, so when two downloads are started, a completion broadcast for the earlier one
     * no longer matches and the receiver does nothing for it.
     */
    private long downloadId;
    /**
     * Becomes true on the first download and is never reset. It stops downloadFile from
     * registering the receiver twice, and it stops onDestroy from unregistering a receiver that
     * was never registered, which makes unregisterReceiver throw IllegalArgumentException.
     */
    private boolean receiverRegistered;
    /**
     * Assigned in downloadFile rather than onCreate. The receiver only uses it after a matching
     * id, and a match requires that downloadFile has already run.
     */
    DownloadManager downloadManager;

    /**
     * Runs on the main thread for each download-complete broadcast the activity receives after
     * registration. It may touch the dialog and show toasts directly.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the id extra yields -1 and is compared like any other id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == downloadId) {
                // File download completed, take action here
                DownloadManager.Query query = new DownloadManager.Query();
                // Narrows the query to the row for that single id, so the cursor holds at most one
                // row.
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                // When the cursor is empty, both branches are skipped and the progress dialog
                // stays as it was. The cursor is still closed below.
                if (cursor.moveToFirst()) {
                    // The status is read through the column index. Any value other than
                    // STATUS_SUCCESSFUL, such as STATUS_FAILED, goes to the failure branch.
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // Download was successful
                        progressDialog.dismiss();
                        Toast.makeText(Activity_EKamachiMahiti.this, "Download completed", Toast.LENGTH_SHORT).show();
                    } else {
                        // Download failed
                        progressDialog.dismiss();
                        Toast.makeText(Activity_EKamachiMahiti.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }
                cursor.close();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below; without it they return
        // null.
        setContentView(R.layout.activity__e_kamachi_mahiti);

        // One try covers all setup. An exception at any step shows its message as a toast, and
        // every later step, including the fetch, is skipped.
        try{
            sessionManager = new SessionManager(getApplicationContext());
            // Only three values are taken from the session map, each looked up by a SessionManager
            // key constant.
            HashMap<String, String> user = sessionManager.getKADetails();
            KAUser_Id = user.get(SessionManager.KEY_KAUser_Id);
            KAName = user.get(SessionManager.KEY_KAName);
            Login_Flag = user.get(SessionManager.KEY_LoginFlag);

            // When the intent has no extras, bundle is null and the getInt call throws. The catch
            // below then shows the message, and no views are bound.
            Bundle bundle = getIntent().getExtras();
            Work_Id = bundle.getInt("WorkId_Flag");
            // Used only in the heading. A missing extra gives null, and the string concatenation
            // then shows the word null after the label.
            Kamache_Nav = bundle.getString("KamacheNav_Flag");

            // One dialog serves both the details fetch and every download. getKamachiMahiti and
            // downloadFile show it, and their callbacks and the receiver dismiss it.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            lyt_document = findViewById(R.id.lyt_document);
            lyt_tantrikmanyatapatr = findViewById(R.id.lyt_tantrikmanyatapatr);
            lyt_prashaskiymanyatapatr = findViewById(R.id.lyt_prashaskiymanyatapatr);
            lyt_karyarambh_purava = findViewById(R.id.lyt_karyarambh_purava);
            lyt_BDQ = findViewById(R.id.lyt_BDQ);
            lyt_DRP = findViewById(R.id.lyt_DRP);
            lyt_Drawing = findViewById(R.id.lyt_Drawing);
            lyt_SourceCert = findViewById(R.id.lyt_SourceCert);
            lyt_VAP = findViewById(R.id.lyt_VAP);

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_psname = findViewById(R.id.txtview_psname);
            txtview_subdivision = findViewById(R.id.txtview_subdivision);
            txtview_gmptname = findViewById(R.id.txtview_gmptname);
            txtview_vastiname = findViewById(R.id.txtview_vastiname);
            txtview_yojananame = findViewById(R.id.txtview_yojananame);
            txtview_yojanatype = findViewById(R.id.txtview_yojanatype);
            txtview_worktype = findViewById(R.id.txtview_worktype);
            txtview_yojananumber = findViewById(R.id.txtview_yojananumber);
            txtview_kmdatefrom = findViewById(R.id.txtview_kmdatefrom);
            txtview_kmdateto = findViewById(R.id.txtview_kmdateto);

            txtview_vtmp = findViewById(R.id.txtview_vtmp);
            txtview_dtmp = findViewById(R.id.txtview_dtmp);
            txtview_vpmp = findViewById(R.id.txtview_vpmp);
            txtview_dpmp = findViewById(R.id.txtview_dpmp);
            txtview_vkp = findViewById(R.id.txtview_vkp);
            txtview_dkp = findViewById(R.id.txtview_dkp);
            txtview_vbdq = findViewById(R.id.txtview_vbdq);
            txtview_dbdq = findViewById(R.id.txtview_dbdq);
            txtview_vdrp = findViewById(R.id.txtview_vdrp);
            txtview_ddrp = findViewById(R.id.txtview_ddrp);
            txtview_vdrawing = findViewById(R.id.txtview_vdrawing);
            txtview_ddrawing = findViewById(R.id.txtview_ddrawing);
            txtview_vscertificate = findViewById(R.id.txtview_vscertificate);
            txtview_dscertificate = findViewById(R.id.txtview_dscertificate);
            txtview_vvap = findViewById(R.id.txtview_vvap);
            txtview_dvap = findViewById(R.id.txtview_dvap);

            // initToolBar catches its own exceptions, so a toolbar problem does not stop the
            // heading or the fetch that follow.
            initToolBar();

            txtview_kamachenav.setText("कामाचे नाव : "+Kamache_Nav);

            // Called last, once every view it writes to is bound. The callback runs later on the
            // main thread and uses these fields.
            getKamachiMahiti();

        }
        catch(Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setSupportActionBar has to run before getSupportActionBar, which otherwise returns null. The
     * built-in title is blanked so that only the custom toolbar_title text shows, next to the up
     * arrow enabled here.
     */
    public void initToolBar(){
        try{
            Toolbar toolbar = findViewById(R.id.toolbar);

            //Toolbar title
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("कामाची माहिती");

            //Adding Toolbar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        catch(Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The download receiver is released and the dialog closed with the screen, so neither
        // outlives its window.
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the details for Work_Id without blocking. Retrofit's enqueue on Android delivers
     * onResponse and onFailure on the main thread, which is why the callback updates views
     * directly. Whichever callback runs dismisses the dialog shown here.
     */
    public void getKamachiMahiti(){
        try {
            progressDialog.show();
            // The UserServices proxy is created from the client's Retrofit instance on every call
            // of this method.
            UserServices apiService = APIClient.getClient().create(UserServices.class);
            Call<Pojo_WorkDetails> call = apiService.getKamachiMahiti(Work_Id);
            call.enqueue(new Callback<Pojo_WorkDetails>() {
                @Override
                public void onResponse(Call<Pojo_WorkDetails> call, Response<Pojo_WorkDetails> response) {
                    // Retrofit gives a null body both for a non-2xx response and for an empty one.
                    // In either case the dialog closes with no message, and the fields keep their
                    // layout defaults.
                    if (response.body() == null) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();

                        // body() is called again for each field. The eight URL values are declared
                        // final because the click listeners created below capture them.
                        String Tahsil = response.body().getTahsilName();
                        String UpVibhag = response.body().getDeptName();
                        String GPName = response.body().getGramName();
                        String Vasti = response.body().getVastiName();
                        String YojanaName = response.body().getYojnaName();
                        String YojanPrakar = response.body().getYojnaPrakarText();
                        String KamachaPrakar = response.body().getKamPrakarText();
                        String YojanaKramank = response.body().getAarakhadaKramank();
                        String KDateFrom = response.body().getMudatFrom();
                        String KDateTo = response.body().getMudatTo();
                        final String TantrikManyataURL = response.body().getTantrikManytaUploadUrl();
                        final String PrashaskiyManyataURL = response.body().getPrashaskiyManytaUploadUrl();
                        final String KaryaRambhURL = response.body().getKaryarambhFileUploadUrl();
                        final String BOQ = response.body().getBOQUploadPathUrl();
                        final String DPR = response.body().getDPRUploadPathUrl();
                        final String Drawing = response.body().getDrawingUploadPathUrl();
                        final String SourceCert = response.body().getSourceCertificateUploadPath();
                        final String VAP = response.body().getVAPUploadPathUrl();

                        // Each text field shows its value, or is cleared when the value is null or
                        // empty. GPName alone falls back to a dash instead of blank text.
                        if(Tahsil != null && !Tahsil.isEmpty()){
                            txtview_psname.setText(Tahsil);
                        }
                        else{
                            txtview_psname.setText("");
                        }
                        if(UpVibhag != null && !UpVibhag.isEmpty()){
                            txtview_subdivision.setText(UpVibhag);
                        }
                        else{
                            txtview_subdivision.setText("");
                        }
                        if(GPName != null && !GPName.isEmpty()){
                            txtview_gmptname.setText(GPName);
                        }
                        else{
                            txtview_gmptname.setText("-");
                        }

                        if(Vasti != null && !Vasti.isEmpty()){
                            txtview_vastiname.setText(Vasti);
                        }
                        else{
                            txtview_vastiname.setText("");
                        }

                        if(YojanaName != null && !YojanaName.isEmpty()){
                            txtview_yojananame.setText(YojanaName);
                        }
                        else{
                            txtview_yojananame.setText("");
                        }

                        if(YojanPrakar != null && !YojanPrakar.isEmpty()){
                            txtview_yojanatype.setText(YojanPrakar);
                        }
                        else{
                            txtview_yojanatype.setText("");
                        }

                        if(KamachaPrakar != null && !KamachaPrakar.isEmpty()){
                            txtview_worktype.setText(KamachaPrakar);
                        }
                        else{
                            txtview_worktype.setText("");
                        }

                        if(YojanaKramank != null && !YojanaKramank.isEmpty()){
                            txtview_yojananumber.setText(YojanaKramank);
                        }
                        else{
                            txtview_yojananumber.setText("");
                        }

                        if(KDateFrom != null && !KDateFrom.isEmpty()){
                            txtview_kmdatefrom.setText(KDateFrom);
                        }
                        else{
                            txtview_kmdatefrom.setText("");
                        }

                        if(KDateTo != null && !KDateTo.isEmpty()){
                            txtview_kmdateto.setText(KDateTo);
                        }
                        else{
                            txtview_kmdateto.setText("");
                        }

                        //Tantrik Manyata Patr
                        if(TantrikManyataURL != null && !TantrikManyataURL.isEmpty() && !TantrikManyataURL.equals("#")){
                            // Reached only when the URL is non-null, non-empty and not "#". A
                            // value of "#" therefore hides the row exactly as a missing URL does,
                            // and the same test governs all eight document rows.
                            lyt_tantrikmanyatapatr.setVisibility(View.VISIBLE);

                            //View
                            txtview_vtmp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the URL in whatever app handles it. If no app can
                                    // handle the URI, startActivity throws and the message is
                                    // shown as a toast.
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(TantrikManyataURL));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_EKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            //Download
                            txtview_dtmp.setOnClickListener(new View.OnClickListener() {
                                // The listener captures this row's URL. downloadFile shows the
                                // progress dialog and queues the file, and its result arrives
                                // later through the receiver.
                                @Override
                                public void onClick(View v) {
                                    downloadFile(TantrikManyataURL);
                                }
                            });
                        }
                        else{
                            // GONE takes the row out of the layout, so the rows below move up. No
                            // listeners are set on a hidden row.
                            lyt_tantrikmanyatapatr.setVisibility(View.GONE);
                        }

                        //Prashaskiymanyata Patr
                        if(PrashaskiyManyataURL != null && !PrashaskiyManyataURL.isEmpty() && !PrashaskiyManyataURL.equals("#")){
                            // Same pattern for the second document: visible row, view listener and
                            // download listener, all bound to PrashaskiyManyataURL.
                            lyt_prashaskiymanyatapatr.setVisibility(View.VISIBLE);

                            //View
                            txtview_vpmp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Each view handler builds a fresh ACTION_VIEW intent from
                                        // its own captured URL. Nothing here checks the scheme, so
                                        // the app that handles the URI decides how it is shown.
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(PrashaskiyManyataURL));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_EKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            //Download
                            txtview_dpmp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(PrashaskiyManyataURL);
                                }
                            });
                        }
                        else{
                            lyt_prashaskiymanyatapatr.setVisibility(View.GONE);
                        }

                        //Karyarambh pauava
                        if(KaryaRambhURL != null && !KaryaRambhURL.isEmpty() && !KaryaRambhURL.equals("#")){
                            // The third row uses txtview_vkp and txtview_dkp, which are declared
                            // with the summary text views but are bound with the document views.
                            lyt_karyarambh_purava.setVisibility(View.VISIBLE);

                            //View
                            txtview_vkp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(KaryaRambhURL));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_EKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            //Download
                            txtview_dkp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(KaryaRambhURL);
                                }
                            });
                        }
                        else{
                            lyt_karyarambh_purava.setVisibility(View.GONE);
                        }

                        //BOQ
                        if(BOQ != null && !BOQ.isEmpty() && !BOQ.equals("#")){
                            // lyt_BDQ and the bdq text views carry the URL returned by
                            // getBOQUploadPathUrl.
                            lyt_BDQ.setVisibility(View.VISIBLE);

                            //View
                            txtview_vbdq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(BOQ));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_EKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            //Download
                            txtview_dbdq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(BOQ);
                                }
                            });
                        }
                        else{
                            lyt_BDQ.setVisibility(View.GONE);
                        }

                        //DPR
                        if(DPR != null && !DPR.isEmpty() && !DPR.equals("#")){
                            // lyt_DRP and the drp text views carry the URL returned by
                            // getDPRUploadPathUrl.
                            lyt_DRP.setVisibility(View.VISIBLE);

                            //View
                            txtview_vdrp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(DPR));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_EKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            //Download
                            txtview_ddrp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(DPR);
                                }
                            });
                        }
                        else{
                            lyt_DRP.setVisibility(View.GONE);
                        }

                        //Drawing
                        if(Drawing != null && !Drawing.isEmpty() && !Drawing.equals("#")){
                            lyt_Drawing.setVisibility(View.VISIBLE);

                            //View
                            txtview_vdrawing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(Drawing));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_EKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            //Download
                            txtview_ddrawing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(Drawing);
                                }
                            });
                        }
                        else{
                            lyt_Drawing.setVisibility(View.GONE);
                        }

                        //SourceCert
                        if(SourceCert != null && !SourceCert.isEmpty() && !SourceCert.equals("#")){
                            // The source certificate value comes from
                            // getSourceCertificateUploadPath and is opened and downloaded exactly
                            // like the URL-suffixed values above.
                            lyt_SourceCert.setVisibility(View.VISIBLE);

                            //View
                            txtview_vscertificate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(SourceCert));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_EKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            //Download
                            txtview_dscertificate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(SourceCert);
                                }
                            });
                        }
                        else{
                            lyt_SourceCert.setVisibility(View.GONE);
                        }

                        //VAP
                        if(VAP != null && !VAP.isEmpty() && !VAP.equals("#")){
                            // Last document row. After this block every row is either visible with
                            // listeners or GONE.
                            lyt_VAP.setVisibility(View.VISIBLE);

                            //View
                            txtview_vvap.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(VAP));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_EKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            //Download
                            txtview_dvap.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(VAP);
                                }
                            });
                        }
                        else{
                            lyt_VAP.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Pojo_WorkDetails> call, Throwable t) {
                    // Called for network errors and for responses that could not be converted. The
                    // toast shows the throwable's message, or the text null when it has none.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_EKamachiMahiti.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building the client or queuing the call. The
            // callbacks run later and are outside this try.
            progressDialog.dismiss();
            Toast.makeText(Activity_EKamachiMahiti.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects a full URL, which is used both as the download source and to derive the file name.
     * It shows the progress dialog until the receiver sees this download finish.
     */
    private void downloadFile(String FilePath) {
        progressDialog.show();

        //Download
        File filename = new File(FilePath);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(FilePath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(filename.getName());
        // The system notification remains after completion, separately from the toast the receiver
        // shows.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes to the public Downloads directory under the derived name rather than into
        // app-private storage.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename.getName());
        // enqueue returns at once. The transfer runs inside the system service, and its end comes
        // back as an ACTION_DOWNLOAD_COMPLETE broadcast carrying this id.
        downloadId = downloadManager.enqueue(request);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver is registered with the first download only; onDestroy unregisters it.
        if (!receiverRegistered) {
            // The first registration stays active for later downloads too. Those later downloads
            // only update downloadId, which the receiver compares on each broadcast.
            registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }
}

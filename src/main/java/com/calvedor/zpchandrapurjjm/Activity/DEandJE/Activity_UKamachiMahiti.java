/*
 * Shows the details of one public work item and lets the user open or download its attached
 * documents. onCreate reads the work id and name from the launching intent, binds every view and
 * the toolbar, and then calls getKamachiMahiti. That method fetches a Pojo_WorkDetails record over
 * Retrofit and fills the text fields. For each document URL that is usable it shows a section with
 * a view link and a download link. downloadFile queues a DownloadManager request, and a lazily
 * registered BroadcastReceiver reports the result. The progress dialog, the download id and the
 * DownloadManager handle are fields shared by the fetch, the download and the receiver.
 */
package com.calvedor.zpchandrapurjjm.Activity.DEandJE;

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

import androidx.appcompat.app.ActionBar;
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
 * Every failure in setup, fetch or view launching is reported as a short toast with the exception
 * message, so the screen never crashes on these paths but may stay partly empty.
 */
public class Activity_UKamachiMahiti extends AppCompatActivity {
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * Read from the session during onCreate.
     */
    String User_Id;
    /**
     * Work id from the intent extra "WorkId_Flag", sent as the only argument of the details
     * request.
     */
    int Work_Id;
    /**
     * Work name from the intent extra "KamacheNav_Flag"; it is shown in the header as passed in
     * and is never replaced by server data.
     */
    String Kamache_Nav;
    TextView toolbar_title;
    /**
     * The fields from txtview_vtmp onward come in pairs, one pair per document: the v-prefixed
     * view opens the URL in another app and the d-prefixed view downloads it.
     */
    TextView txtview_kamachenav, txtview_psname, txtview_subdivision, txtview_gmptname,
            txtview_vastiname, txtview_yojananame, txtview_yojanatype, txtview_worktype,
            txtview_yojananumber, txtview_kmdatefrom, txtview_kmdateto,txtview_vtmp,txtview_dtmp,
            txtview_vpmp,txtview_dpmp,txtview_vkp,txtview_dkp,txtview_vbdq,txtview_dbdq,txtview_vdrp,txtview_ddrp,
            txtview_vdrawing,txtview_ddrawing,txtview_vscertificate,txtview_dscertificate,txtview_vvap,txtview_dvap;
    /**
     * lyt_document wraps all document sections and is hidden when none of the eight URLs is
     * usable; each other layout holds the pair of links for one document.
     */
    LinearLayout lyt_document,lyt_tantrikmanyatapatr,lyt_prashaskiymanyatapatr,
            lyt_karyarambh_purava,lyt_BDQ,lyt_DRP,lyt_Drawing,lyt_SourceCert,lyt_VAP;
    /**
     * Set on each download and kept so the receiver can query the status of the download it was
     * told about.
     */
    DownloadManager downloadManager;
    /**
     * Id of the most recent queued download only; a new download overwrites it, so onReceive acts
     * on the latest request alone.
     */
    private long downloadId;
    /**
     * Tracks registration so the receiver is registered at most once and unregistered only when it
     * was registered.
     */
    private boolean receiverRegistered;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity__u_kamachi_mahiti);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);

            // If the intent carries no extras, b is null and the next line throws; the catch below
            // shows a toast and the rest of the setup is skipped.
            Bundle b = getIntent().getExtras();
            // getInt returns 0 when the key is absent, so a missing id silently requests work 0.
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            // One dialog instance is used for both the details request and file downloads.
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

            txtview_vtmp  = findViewById(R.id.txtview_vtmp);
            txtview_dtmp  = findViewById(R.id.txtview_dtmp);
            txtview_vpmp  = findViewById(R.id.txtview_vpmp);
            txtview_dpmp  = findViewById(R.id.txtview_dpmp);
            txtview_vkp  = findViewById(R.id.txtview_vkp);
            txtview_dkp  = findViewById(R.id.txtview_dkp);
            txtview_vbdq  = findViewById(R.id.txtview_vbdq);
            txtview_dbdq  = findViewById(R.id.txtview_dbdq);
            txtview_vdrp  = findViewById(R.id.txtview_vdrp);
            txtview_ddrp  = findViewById(R.id.txtview_ddrp);
            txtview_vdrawing  = findViewById(R.id.txtview_vdrawing);
            txtview_ddrawing  = findViewById(R.id.txtview_ddrawing);
            txtview_vscertificate  = findViewById(R.id.txtview_vscertificate);
            txtview_dscertificate  = findViewById(R.id.txtview_dscertificate);
            txtview_vvap  = findViewById(R.id.txtview_vvap);
            txtview_dvap  = findViewById(R.id.txtview_dvap);
            // The toolbar is set up after the views are bound and before the fetch, so the title
            // is in place while the request runs.
            initToolBar();

            txtview_kamachenav.setText("कामाचे नाव : " + Kamache_Nav);
            // Called last so every view field is bound before the asynchronous callback writes to
            // them.
            getKamachiMahiti();

        }
        catch (Exception e)
        {
            // Any exception above lands here, so views bound after the failing step stay null and
            // the fetch is never started.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The toolbar must become the support action bar before getSupportActionBar can return
            // it below.
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("कामाची माहिती");
            ActionBar actionBar = getSupportActionBar();
            // Shows the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The default title is blanked so only the custom toolbar_title text appears.
            getSupportActionBar().setTitle("");

        }
        catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which the flag prevents when no download was started.
            unregisterReceiver(receiver);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled as a back press, which finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other item only shows its title as a toast before the default handling runs.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }


    public void getKamachiMahiti()
    {
        try {
            // Shown before the call is queued; the null-body path, the success path, onFailure and
            // the catch below each dismiss it.
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            // The request is sent asynchronously by enqueue; Retrofit on Android delivers the
            // callbacks on the main thread, so they may touch views directly.
            Call<Pojo_WorkDetails> call = service.getKamachiMahiti(Work_Id);
            call.enqueue(new Callback<Pojo_WorkDetails>() {
                @Override
                public void onResponse(Call<Pojo_WorkDetails> call, Response<Pojo_WorkDetails> response) {
                    // Retrofit gives a null body for non-2xx replies or an empty payload; the
                    // dialog closes and every field keeps its layout default.
                    if (response.body() == null) {
                        progressDialog.dismiss();

                    } else {
                        progressDialog.dismiss();


                        // All values are read once into locals so the click listeners below can
                        // capture them as effectively final variables.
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
                        String TantrikManyataURL = response.body().getTantrikManytaUploadUrl();
                        String PrashaskiyManyataURL = response.body().getPrashaskiyManytaUploadUrl();
                        String KaryaRambhURL = response.body().getKaryarambhFileUploadUrl();
                        String BOQ = response.body().getBOQUploadPathUrl();
                        String DPR = response.body().getDPRUploadPathUrl();
                        String Drawing = response.body().getDrawingUploadPathUrl();
                        String SourceCert = response.body().getSourceCertificateUploadPath();
                        String VAP = response.body().getVAPUploadPathUrl();


                        if (Tahsil != null && !Tahsil.isEmpty()) {
                            txtview_psname.setText(Tahsil);
                        } else {
                            txtview_psname.setText("");
                        }

                        if (UpVibhag != null && !UpVibhag.isEmpty()) {
                            txtview_subdivision.setText(UpVibhag);
                        } else {
                            txtview_subdivision.setText("");
                        }

                        // Unlike the other text fields, a missing or empty gram name is shown as
                        // "-" rather than left blank.
                        if (GPName != null && !GPName.isEmpty()) {
                            txtview_gmptname.setText(GPName);
                        } else {
                            txtview_gmptname.setText("-");
                        }

                        if (Vasti != null && !Vasti.isEmpty()) {
                            txtview_vastiname.setText(Vasti);
                        } else {
                            txtview_vastiname.setText("");
                        }

                        if (YojanaName != null && !YojanaName.isEmpty()) {
                            txtview_yojananame.setText(YojanaName);
                        } else {
                            txtview_yojananame.setText("");
                        }

                        if (YojanPrakar != null && !YojanPrakar.isEmpty()) {
                            txtview_yojanatype.setText(YojanPrakar);
                        } else {
                            txtview_yojanatype.setText("");
                        }


                        if (KamachaPrakar != null && !KamachaPrakar.isEmpty()) {
                            txtview_worktype.setText(KamachaPrakar);
                        } else {
                            txtview_worktype.setText("");
                        }

                        if (YojanaKramank != null && !YojanaKramank.isEmpty()) {
                            txtview_yojananumber.setText(YojanaKramank);
                        } else {
                            txtview_yojananumber.setText("");
                        }

                        if (KDateFrom != null && !KDateFrom.isEmpty()) {
                            txtview_kmdatefrom.setText(KDateFrom);
                        } else {
                            txtview_kmdatefrom.setText("");
                        }

                        if (KDateTo != null && !KDateTo.isEmpty()) {
                            txtview_kmdateto.setText(KDateTo);
                        } else {
                            txtview_kmdateto.setText("");
                        }

                        // A URL counts as present only when it is non-null, non-empty and not the
                        // placeholder "#"; otherwise the whole section is hidden, so its links
                        // keep no listener.
                        if(TantrikManyataURL != null && !TantrikManyataURL.isEmpty()
                                && !TantrikManyataURL.equals("#")){
                            lyt_tantrikmanyatapatr.setVisibility(View.VISIBLE);
                            txtview_vtmp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // ACTION_VIEW hands the URL to whatever app handles it,
                                        // such as a browser.
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(TantrikManyataURL));
                                        // If no app can handle the URL, startActivity throws
                                        // ActivityNotFoundException, which the catch shows as a
                                        // toast.
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_UKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            txtview_dtmp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Starts a system download and shows the progress dialog until
                                    // the receiver reports the result.
                                    downloadFile(TantrikManyataURL);
                                }
                            });
                        }else{
                            lyt_tantrikmanyatapatr.setVisibility(View.GONE);
                        }

                        // Same rule as the first document: "#" or a blank value hides this
                        // section.
                        if(PrashaskiyManyataURL != null && !PrashaskiyManyataURL.isEmpty()
                                && !PrashaskiyManyataURL.equals("#")){
                            lyt_prashaskiymanyatapatr.setVisibility(View.VISIBLE);
                            txtview_vpmp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(PrashaskiyManyataURL));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_UKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            txtview_dpmp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(PrashaskiyManyataURL);
                                }
                            });
                        }else{
                            lyt_prashaskiymanyatapatr.setVisibility(View.GONE);
                        }

                        // Same present-or-hidden rule as the sections above.
                        if(KaryaRambhURL != null && !KaryaRambhURL.isEmpty()
                          && !KaryaRambhURL.equals("#")){
                            lyt_karyarambh_purava.setVisibility(View.VISIBLE);
                            txtview_vkp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(KaryaRambhURL));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_UKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            txtview_dkp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(KaryaRambhURL);
                                }
                            });
                        }else{
                            lyt_karyarambh_purava.setVisibility(View.GONE);
                        }

                        // Same rule; the BOQ value drives the lyt_BDQ section.
                        if(BOQ != null && !BOQ.isEmpty()
                                && !BOQ.equals("#")){
                            lyt_BDQ.setVisibility(View.VISIBLE);
                            txtview_vbdq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(BOQ));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_UKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            txtview_dbdq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(BOQ);
                                }
                            });
                        }else{
                            lyt_BDQ.setVisibility(View.GONE);
                        }

                        // Same rule; the DPR value drives the lyt_DRP section.
                        if(DPR != null && !DPR.isEmpty()
                                && !DPR.equals("#")){
                            lyt_DRP.setVisibility(View.VISIBLE);
                            txtview_vdrp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(DPR));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_UKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            txtview_ddrp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(DPR);
                                }
                            });
                        }else{
                            lyt_DRP.setVisibility(View.GONE);
                        }

                        // Same rule for the drawing link.
                        if(Drawing != null && !Drawing.isEmpty()
                                && !Drawing.equals("#")){
                            lyt_Drawing.setVisibility(View.VISIBLE);
                            txtview_vdrawing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(Drawing));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_UKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            txtview_ddrawing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(Drawing);
                                }
                            });
                        }else{
                            lyt_Drawing.setVisibility(View.GONE);
                        }

                        // Same rule for the source certificate link.
                        if(SourceCert != null && !SourceCert.isEmpty()
                                && !SourceCert.equals("#")){
                            lyt_SourceCert.setVisibility(View.VISIBLE);
                            txtview_vscertificate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(SourceCert));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_UKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            txtview_dscertificate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(SourceCert);
                                }
                            });
                        }else{
                            lyt_SourceCert.setVisibility(View.GONE);
                        }

                        // Same rule for the VAP link; this is the last of the eight sections.
                        if(VAP != null && !VAP.isEmpty()
                                && !VAP.equals("#")){
                            lyt_VAP.setVisibility(View.VISIBLE);
                            txtview_vvap.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(VAP));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Toast.makeText(Activity_UKamachiMahiti.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            txtview_dvap.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downloadFile(VAP);
                                }
                            });
                        }else{
                            lyt_VAP.setVisibility(View.GONE);
                        }

                        // The container is hidden only when all eight URLs are unusable; for
                        // example null, "", "#" and five more nulls give true, but one real file
                        // path among them keeps the container visible.
                        if (areAllStringsEmpty(TantrikManyataURL, PrashaskiyManyataURL,
                                KaryaRambhURL, BOQ, DPR, Drawing, SourceCert, VAP)) {
                            lyt_document.setVisibility(View.GONE);
                        }
                        else{
                            lyt_document.setVisibility(View.VISIBLE);
                        }
                    }
                }
                @Override
                public void onFailure(Call<Pojo_WorkDetails> call, Throwable t) {
                    // Covers network errors and failures to convert the reply; the message of the
                    // Throwable is shown as is.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UKamachiMahiti.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached only for errors thrown before the request is queued, such as building the
            // client or service.
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Called only from the download links, and only with a URL that passed the non-empty and
     * not-"#" check.
     */
    private void downloadFile(String FilePath) {
        // The dialog stays up until onReceive sees a completion broadcast whose id matches
        // downloadId.
        progressDialog.show();
        // File is used only to take the last path segment as a name; for a URL ending in
        // /docs/plan.pdf, getName gives plan.pdf for both the notification title and the saved
        // file.
        File filename =new File(FilePath);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(FilePath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(filename.getName());
        // The notification stays while the download runs and remains after it finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved under the public Downloads folder with the name taken above.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename.getName());
        // enqueue returns the new download's id, which replaces any earlier one so the receiver
        // tracks only this request.
        downloadId = downloadManager.enqueue(request);
        // The receiver is registered with the first download only, and onDestroy unregisters
        // it; the completion broadcast for any download, including ones from other apps, reaches
        // onReceive, which filters by id.
        if (!receiverRegistered) {
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }

    /**
     * Runs for every download-complete broadcast once registered and acts only on the one whose id
     * equals downloadId.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra defaults to -1 when absent, so a broadcast without an id fails the
            // comparison below.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == downloadId) {
                DownloadManager.Query query = new DownloadManager.Query();
                // Filtering by the id returns at most one row, the record of this download.
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                // When the cursor has no row, no toast is shown and only the cursor is closed.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);
                    // Only STATUS_SUCCESSFUL counts as success; every other status, including
                    // failed, is reported as a failure.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UKamachiMahiti.this, "Download completed", Toast.LENGTH_SHORT).show();
                    } else {
                        // Download failed or was canceled
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UKamachiMahiti.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }
                // Closed on both the empty and non-empty paths, since it is outside the
                // moveToFirst check.
                cursor.close();
            }
        }
    };
    // True when none of the given URLs is usable (null, blank or "#")
    private boolean areAllStringsEmpty(String... strings) {
        // Strings are trimmed before the check, so a whitespace-only value counts as empty; called
        // with no arguments the loop does not run and the result is true.
        for (String str : strings) {
            // The first usable string ends the scan early with false.
            if (str != null && !str.trim().isEmpty() && !str.equals("#")) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Shows the details of one estimated-measurement entry; its id arrives as an intent extra together
 * with the work id and the work name. onCreate binds every row layout and text field first, then
 * calls getEstimatedMeasurement. That method's asynchronous Retrofit callback writes the sub-work
 * name and type into two fields and hands the eleven measurement values to getLayoutVisible.
 * getLayoutVisible shows a row only when its value is present, and hides and clears it otherwise.
 * The pending request is kept in a field so onDestroy can cancel it, and the progress dialog is
 * shown before the request and dismissed on each answer.
 */
package com.calvedor.zpchandrapurjjm.Activity.DEandJE;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_EsitimatedMeasurement;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_UNewUpangeMahiti extends AppCompatActivity {
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    TextView toolbar_title,textview_Emptydata,txtview_kamachenav;
    EditText edttxt_upange,edttxt_prakar,edttxt_vyas,edttxt_ashvashakti,edttxt_kholi,edttxt_lambi
            ,edttxt_discharge,edttxt_head,edttxt_varg,edttxt_unchi,edttxt_rundi,edttxt_tapshil,edttxt_kshamata,edtxt_search,edttxt_kamchenav,edttxt_rakkam;
    LinearLayout lyt_vyas,lyt_ashvashakti,lyt_kholi,lyt_lambi,lyt_discharge,lyt_head,lyt_varg,lyt_unchi
            ,lyt_rundi,lyt_tapshil,lyt_kshamata;
    /**
     * The response fills UpangeId and SubUpangeId. Work_Id and Estimated_Id come from the intent
     * and are 0 when a key is missing.
     */
    int Work_Id,Estimated_Id,UpangeId,SubUpangeId;
    String User_Id,Dept_Id,Vasti_Name,Role_Id,Kamache_Nav,UpangeName,SubUpangeName;
    int Form_Flag,lytid_flag,MediaFlag;
    /**
     * Copies of the response's measurement values, passed in this order to getLayoutVisible.
     */
    String Vyas,Ashwshakti,Kholi,Lambi,Discharge,Head,Varg,Unchi,Rundi,Capacity,Tapshil;
    /**
     * The latest request, shared with onDestroy so it can be cancelled; each call to
     * getEstimatedMeasurement replaces it.
     */
    Call<Pojo_EsitimatedMeasurement> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_new_upange_mahiti);

        try {
            sessionManager = new SessionManager(getApplicationContext());

            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get(SessionManager.KEY_User_Id);
            Dept_Id = user.get(SessionManager.KEY_Dept_Id);
            Role_Id = user.get(SessionManager.KEY_Role_Id);

            // Without extras b is null and the next line throws, so the catch below shows the
            // message and no fields are bound or loaded.
            Bundle b = getIntent().getExtras();
            Work_Id = b.getInt("WorkId_Flag");
            Estimated_Id = b.getInt("EstimatedId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            // The work name is shown exactly as passed, with no label in front of it.
            txtview_kamachenav.setText(Kamache_Nav);

            edttxt_upange =findViewById(R.id.edttxt_upange);
            edttxt_prakar =findViewById(R.id.edttxt_prakar);

                // All rows and fields are bound before the request goes out, because its callback
                // writes into them and a field still null there would throw.
                lyt_vyas =findViewById(R.id.lyt_vyas);
                lyt_kholi =findViewById(R.id.lyt_kholi);
                lyt_lambi =findViewById(R.id.lyt_lambi);
                lyt_ashvashakti =findViewById(R.id.lyt_ashvashakti);
                lyt_discharge =findViewById(R.id.lyt_discharge);
                lyt_head =findViewById(R.id.lyt_head);
                lyt_varg =findViewById(R.id.lyt_varg);
                lyt_unchi =findViewById(R.id.lyt_unchi);
                lyt_rundi =findViewById(R.id.lyt_rundi);
                lyt_kshamata =findViewById(R.id.lyt_kshamata);
                lyt_tapshil =findViewById(R.id.lyt_tapshil);

                edttxt_vyas =findViewById(R.id.edttxt_vyas);
                edttxt_kholi =findViewById(R.id.edttxt_kholi);
                edttxt_lambi =findViewById(R.id.edttxt_lambi);
                edttxt_ashvashakti =findViewById(R.id.edttxt_ashvashakti);
                edttxt_discharge =findViewById(R.id.edttxt_discharge);
                edttxt_head =findViewById(R.id.edttxt_head);
                edttxt_varg =findViewById(R.id.edttxt_varg);
                edttxt_unchi =findViewById(R.id.edttxt_unchi);
                edttxt_rundi =findViewById(R.id.edttxt_rundi);
                edttxt_kshamata =findViewById(R.id.edttxt_kshamata);
                edttxt_tapshil =findViewById(R.id.edttxt_tapshil);

                // The details are looked up by the estimate id alone; Work_Id is not sent.
                getEstimatedMeasurement(Estimated_Id);

        }
        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same toolbar setup as the list screen: the title goes in a separate TextView and the action
     * bar title is left blank.
     */
    public void initToolBar() {

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.inflateMenu(R.menu.app_bar_home);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("Subwork - उपांगे");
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen like the back button; any other item only shows its title
        // as a toast before the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Retrofit on Android delivers the answer on the main thread, which lets the callback touch
     * the views directly.
     */
    public void getEstimatedMeasurement(int EstMeastId){
        try{
            // Shown before the request; both onResponse branches and any failure other than a
            // cancel close it.
            progressDialog.show();

            UserServices service = APIClient.getClient().create(UserServices.class);
            call = service.getEstimatedDeatils(EstMeastId);
            call.enqueue(new Callback<Pojo_EsitimatedMeasurement>() {
                @Override
                public void onResponse(Call<Pojo_EsitimatedMeasurement> call, Response<Pojo_EsitimatedMeasurement> response) {
                    // A null body, as for an error status, only closes the dialog, and the fields
                    // keep what the layout shows.
                    if (response.body() == null) {
                        progressDialog.dismiss();
                    }
                    else {
                        progressDialog.dismiss();

                        // Each value is kept in a field before use; the two ids are stored but not
                        // shown on screen.
                        UpangeId =response.body().getUpangeId();
                        UpangeName =response.body().getUpangeName();
                        SubUpangeId =response.body().getSubUpangeId();
                        SubUpangeName =response.body().getSubUpangeName();
                        Vyas =response.body().getVyas();
                        Ashwshakti =response.body().getAshwshakti();
                        Kholi =response.body().getKholi();
                        Lambi =response.body().getLambi();
                        Discharge =response.body().getDischarge();
                        Head =response.body().getHead();
                        Varg =response.body().getVarg();
                        Unchi =response.body().getUnchi();
                        Rundi =response.body().getRundi();
                        Capacity =response.body().getCapacity();
                        Tapshil =response.body().getTapshil();

                        // A null name and an empty name both leave the field blank.
                        if (UpangeName != null && !UpangeName.isEmpty() ){
                            edttxt_upange.setText(UpangeName);
                        }
                        else {
                            edttxt_upange.setText("");
                        }

                        if (SubUpangeName != null && !SubUpangeName.isEmpty() ){
                            edttxt_prakar.setText(SubUpangeName);
                        }
                        else {
                            edttxt_prakar.setText("");
                        }

                        // The values must follow the order of getLayoutVisible's parameters, since
                        // each position feeds one fixed row and a swapped pair would land in the
                        // wrong rows.
                        getLayoutVisible(Vyas,Ashwshakti,Kholi,Lambi,Discharge,Head,Varg,Unchi,Rundi,Capacity,Tapshil);

                    }
                }

                @Override
                public void onFailure(Call<Pojo_EsitimatedMeasurement> call, Throwable t) {
                    // A call cancelled in onDestroy has no screen left to report to.
                    if (call.isCanceled()) {
                        return;
                    }
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UNewUpangeMahiti.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            // Reached when building or sending the request throws at once; the dialog is closed
            // again.
            progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies one rule per value. Each of the first ten shows its row and text only when the value
     * is non-null, non-empty and not exactly "0". So "12" shows, "" and "0" hide, and "0.0" or "
     * 0" still show, because the test is a plain string match. A hidden row also has its text
     * cleared, so no older value stays behind it.
     */
    public void getLayoutVisible(String Vyas,String Ashwashakti,String kholi,String Lambi,String Discharge
            ,String Head,String Varg,String Unchi,String Rundi,String Capacity,String Tapshil){
        if (Vyas !=null && !Vyas.isEmpty() && !Vyas.equals("0") ){
            lyt_vyas.setVisibility(View.VISIBLE);
            edttxt_vyas.setText(Vyas);
        }
        else {
            lyt_vyas.setVisibility(View.GONE);
            edttxt_vyas.setText("");
        }

        if (Ashwashakti !=null && !Ashwashakti.isEmpty() && !Ashwashakti.equals("0") ){
            lyt_ashvashakti.setVisibility(View.VISIBLE);
            edttxt_ashvashakti.setText(Ashwashakti);
        }
        else {
            lyt_ashvashakti.setVisibility(View.GONE);
            edttxt_ashvashakti.setText("");
        }

        if (kholi !=null && !kholi.isEmpty() && !kholi.equals("0") ){
            lyt_kholi.setVisibility(View.VISIBLE);
            edttxt_kholi.setText(kholi);
        }
        else {
            lyt_kholi.setVisibility(View.GONE);
            edttxt_kholi.setText("");
        }

        if (Lambi !=null && !Lambi.isEmpty() && !Lambi.equals("0") ){
            lyt_lambi.setVisibility(View.VISIBLE);
            edttxt_lambi.setText(Lambi);
        }
        else {
            lyt_lambi.setVisibility(View.GONE);
            edttxt_lambi.setText("");
        }

        if (Discharge !=null && !Discharge.isEmpty() && !Discharge.equals("0") ){
            lyt_discharge.setVisibility(View.VISIBLE);
            edttxt_discharge.setText(Discharge);
        }
        else {
            lyt_discharge.setVisibility(View.GONE);
            edttxt_discharge.setText("");
        }

        if (Head !=null && !Head.isEmpty() && !Head.equals("0") ){
            lyt_head.setVisibility(View.VISIBLE);
            edttxt_head.setText(Head);
        }
        else {
            lyt_head.setVisibility(View.GONE);
            edttxt_head.setText("");
        }

        if (Varg !=null && !Varg.isEmpty() && !Varg.equals("0") ){
            lyt_varg.setVisibility(View.VISIBLE);
            edttxt_varg.setText(Varg);
        }
        else {
            lyt_varg.setVisibility(View.GONE);
            edttxt_varg.setText("");
        }

        if (Unchi !=null && !Unchi.isEmpty() && !Unchi.equals("0") ){
            lyt_unchi.setVisibility(View.VISIBLE);
            edttxt_unchi.setText(Unchi);
        }
        else {
            lyt_unchi.setVisibility(View.GONE);
            edttxt_unchi.setText("");
        }

        if (Rundi !=null && !Rundi.isEmpty() && !Rundi.equals("0") ){
            lyt_rundi.setVisibility(View.VISIBLE);
            edttxt_rundi.setText(Rundi);
        }
        else {
            lyt_rundi.setVisibility(View.GONE);
            edttxt_rundi.setText("");
        }
        // The Capacity value fills the kshamata row and field.
        if (Capacity !=null && !Capacity.isEmpty() && !Capacity.equals("0") ){
            lyt_kshamata.setVisibility(View.VISIBLE);
            edttxt_kshamata.setText(Capacity);
        }
        else {
            lyt_kshamata.setVisibility(View.GONE);
            edttxt_kshamata.setText("");
        }

        // Tapshil skips the "0" test, so a value of "0" is shown here, while the same value hides
        // any other row.
        if (Tapshil !=null && !Tapshil.isEmpty() ){
            lyt_tapshil.setVisibility(View.VISIBLE);
            edttxt_tapshil.setText(Tapshil);
        }
        else {
            lyt_tapshil.setVisibility(View.GONE);
            edttxt_tapshil.setText("");
        }


    }
}

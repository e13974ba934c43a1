/*
 * Runs the contractor login screen and a version check against the server. onCreate reads the
 * login flag from the intent, wires the login button and starts the version check at once,
 * separately from any login attempt. A login validates both fields, sends the trimmed credentials,
 * and on a non-null body stores the contractor's id, name, mobile number and login flag in the
 * session. It then opens the dashboard and finishes this screen. For the version check, a null
 * body shows a non-cancellable update dialog, and a VersionDetails of "1" shows a non-cancellable
 * work-in-progress dialog. One progress dialog is shared by both requests.
 */
package com.calvedor.zpchandrapurjjm.Activity.Contractor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_AppDetails;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Contractor;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_CLogin extends AppCompatActivity {
    Button btn_login;
    EditText edtxt_cusername, edtxt_cpassword;
    String UserName, Password;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Read from the intent here and later saved into the session as a string by the successful
     * login callback.
     */
    int Login_Flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__c_login);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            // A launching intent without extras throws here, and the catch shows a toast before
            // any view, the button or the version check is set up.
            Login_Flag = getIntent().getExtras().getInt("LoginFlag_Id");
            Log.d("LoginFlag=", String.valueOf(Login_Flag));

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            edtxt_cusername = findViewById(R.id.edtxt_cusername);
            edtxt_cpassword = findViewById(R.id.edtxt_cpassword);

            btn_login = findViewById(R.id.btn_login);
            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation runs before the dialog is shown, so the progress dialog never
                    // appears when a field is empty.
                    if (Validation()) {
                        progressDialog.show();
                        ContractorLogin();
                    }
                }
            });
            // Starts the version check as soon as the screen is created, before and independent of
            // any login.
            getAppDeatils();
        } catch (Exception e) {
            Toast.makeText(Activity_CLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the username first and stops at the first failure, so only one toast appears.
     * Whitespace-only text counts as empty. For example, a username of "  " gives the username
     * toast and the password is not checked.
     */
    public Boolean Validation() {
        Boolean status = false;
        if (edtxt_cusername.getText().toString().trim().isEmpty() || edtxt_cusername.getText().toString().equals("")) {
            Toast.makeText(Activity_CLogin.this, "कृपया युजरनेम भरा", Toast.LENGTH_SHORT).show();
        } else if (edtxt_cpassword.getText().toString().trim().isEmpty() || edtxt_cpassword.getText().toString().equals("")) {
            Toast.makeText(Activity_CLogin.this, "कृपया पासवर्ड भरा", Toast.LENGTH_SHORT).show();
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Validates again even though the button already did, so a direct call without valid fields
     * sends no request. In that case the dialog the button showed is not dismissed here.
     */
    public void ContractorLogin() {
        try {
            if (Validation()) {
                try {
                    // Trimmed values are sent, so " abc " is submitted as "abc".
                    UserName = edtxt_cusername.getText().toString().trim();
                    Password = edtxt_cpassword.getText().toString().trim();

                    UserServices service = APIClient.getClient().create(UserServices.class);
                    Call<Pojo_Contractor> call = service.contractorLogin(UserName, Password);
                    call.enqueue(new Callback<Pojo_Contractor>() {
                        @Override
                        public void onResponse(Call<Pojo_Contractor> call, Response<Pojo_Contractor> response) {
                            progressDialog.dismiss();
                            // Any null body, including one from a non-2xx response, is treated as
                            // a rejected login.
                            if (response.body() == null) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_CLogin.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                            } else {
                                progressDialog.dismiss();
                                // The id stored in the session is the response's getWorkId value,
                                // and it is converted to a string for storage.
                                int CUserId = response.body().getWorkId();
                                String C_Name = response.body().getMaktedaracheNav();
                                String C_MobileNumber = response.body().getMaktedarMobile();

                                // The session is written before the dashboard is started.
                                sessionManager.CreateCLoginSession(String.valueOf(CUserId));
                                sessionManager.CreateSessionforC_Details(C_Name, C_MobileNumber, String.valueOf(Login_Flag));

                                Intent intent = new Intent(Activity_CLogin.this, Activity_CDashBoard.class);
                                startActivity(intent);
                                // Finishing removes the login screen from the back stack, so Back
                                // from the dashboard does not return here.
                                finish();
                                edtxt_cusername.setText("");
                                edtxt_cpassword.setText("");
                            }

                        }

                        @Override
                        public void onFailure(Call<Pojo_Contractor> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_CLogin.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_CLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        } catch (Exception e) {
            Toast.makeText(Activity_CLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a titleless, cancellable warning dialog sized to wrap its content, with a close button
     * that dismisses it.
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
     * Returns true when either the Wi-Fi or the mobile network entry exists and reports connected.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {
            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected());
        }
    }

    /**
     * Reads this package's installed versionCode through the package manager and sends it to the
     * server. A lookup failure is caught and shown as a toast.
     */
    public void getAppDeatils() {
        try {
            String versionName = null;
            int versionCode = 0;
            PackageManager manager = getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;

            getAppDeatils(versionCode);
        } catch (Exception e) {
            Toast.makeText(Activity_CLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the version code to the server. The callback dismisses the shared progress dialog even
     * though this request never shows it; that dismissal can also close a dialog a login attempt
     * is showing.
     */
    public void getAppDeatils(int Version_Code) {
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_AppDetails> call = service.getAppDetails(Version_Code);
            call.enqueue(new Callback<Pojo_AppDetails>() {
                @Override
                public void onResponse(Call<Pojo_AppDetails> call, Response<Pojo_AppDetails> response) {
                    progressDialog.dismiss();
                    Pojo_AppDetails pojo_appDetails = response.body();
                    // A null body, including one from a non-2xx response, leads to the update
                    // dialog.
                    if (response.body() == null) {
                        progressDialog.dismiss();
                        showUpdateAppDialog();
                    } else {
                        progressDialog.dismiss();
                        String VersionDetails = response.body().getVersionDetails();
                        // Only the exact string "1" blocks the screen. Any other value leaves
                        // login usable.
                        if (VersionDetails.equals("1")) {
                            showWorkInProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Pojo_AppDetails> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_CLogin.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });

        } catch (Exception e) {
            Toast.makeText(Activity_CLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The dialog cannot be cancelled, so the update button is its only exit. The button opens the
     * URI from the apk_path string resource in a viewer and finishes this activity.
     */
    private void showUpdateAppDialog() {
        try {
            final Dialog dialog = new Dialog(Activity_CLogin.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);

            TextView btn_update = dialog.findViewById(R.id.btn_update);
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String Link = getResources().getString(R.string.apk_path);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(Link));
                    startActivity(i);
                    // The activity is finished before the dialog is dismissed. Both happen after
                    // the viewer intent is started.
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Toast.makeText(Activity_CLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * setCancelable(false) blocks Back and outside taps, and no click handler is attached here.
     * Once shown, the dialog stays until the activity goes away.
     */
    private void showWorkInProgressDialog() {
        try {
            final Dialog dialog = new Dialog(Activity_CLogin.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_workinprogress);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            Toast.makeText(Activity_CLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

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

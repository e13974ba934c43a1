/*
 * Login screen for the executive engineer: the button first checks that both fields hold text,
 * then shows a wait dialog and sends the trimmed username and password with Retrofit. A non-null
 * reply body is stored in the session as the user id and name, after which the dashboard opens and
 * this screen finishes; a null body is treated as a refused login. The wait dialog is dismissed on
 * every outcome: a reply, a network failure, or an exception while building the call.
 */
package com.calvedor.zpchandrapurjjm.Activity.EE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_KaryakariAbhiyanta;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_ELogin extends AppCompatActivity {
    Button btn_login;
    EditText edtxt_eusername, edtxt_epassword;
    SessionManager sessionManager;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__e_login);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            // One dialog is made here and reused for every login attempt; the button shows it and
            // whichever path ends the request dismisses it.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            edtxt_eusername = findViewById(R.id.edtxt_eusername);
            edtxt_epassword = findViewById(R.id.edtxt_epassword);
            btn_login = findViewById(R.id.btn_login);
            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation shows its own toast for the first empty field, so no request
                    // starts and no dialog appears until both fields are filled.
                    if (Validation()) {
                        progressDialog.show();
                        KALogin();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_ELogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the raw text, not the trimmed text, so a field holding only spaces passes here and is
     * then sent as an empty string by KALogin. The username is checked before the password, so
     * only one message shows at a time.
     */
    public Boolean Validation() {
        Boolean status = false;
        if (edtxt_eusername.getText().toString().isEmpty()) {
            Toast.makeText(Activity_ELogin.this, "कृपया युजरनेम भरा", Toast.LENGTH_SHORT).show();
        } else if (edtxt_epassword.getText().toString().isEmpty()) {
            Toast.makeText(Activity_ELogin.this, "कृपया पासवर्ड भरा", Toast.LENGTH_SHORT).show();
        } else {
            status = true;
        }
        return status;
    }

    public void KALogin() {
        try {
            String UserName = edtxt_eusername.getText().toString().trim();
            String Password = edtxt_epassword.getText().toString().trim();

            // The service is created anew on each attempt from the client returned by
            // APIClient.getClient(); enqueue runs the request off the main thread and Retrofit
            // delivers the callback back on it.
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_KaryakariAbhiyanta> call = service.kalogin(UserName, Password);
            call.enqueue(new Callback<Pojo_KaryakariAbhiyanta>() {
                @Override
                public void onResponse(Call<Pojo_KaryakariAbhiyanta> call, Response<Pojo_KaryakariAbhiyanta> response) {
                    progressDialog.dismiss();
                    Pojo_KaryakariAbhiyanta pojo_ka = response.body();
                    // Retrofit gives a null body for any non-success HTTP status as well as for an
                    // empty reply, so both cases land here as an unauthorized user.
                    if (pojo_ka == null) {
                        Toast.makeText(Activity_ELogin.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                    } else {
                        // The user id is stored as text, and the name goes in with the fixed value
                        // "2" beside it; the dashboard later reads the name back from this
                        // session.
                        sessionManager.CreateKALoginSession(String.valueOf(pojo_ka.getUserId()));
                        sessionManager.CreateSessionforKA_Details(pojo_ka.getName(), "2");
                        startActivity(new Intent(Activity_ELogin.this, Activity_EDashBoard.class));
                        // Finishing removes the login screen from the back stack, so leaving the
                        // dashboard does not land back here.
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Pojo_KaryakariAbhiyanta> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_ELogin.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_ELogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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

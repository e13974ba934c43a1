/*
 * Signs a department user in, or skips straight to the saved role's dashboard. onCreate checks the
 * three session flags in a fixed order. If none is set, it builds the form: the post spinner comes
 * from the static Data_Hudda list, and the department-level and taluka spinners come from two
 * parallel server requests. The department is picked in a dialog that stores DeptId. Each
 * spinner's position n maps to item n - 1 of the list behind it, which UserLogin relies on when it
 * turns the selections into ids. A successful login writes the session and replaces this screen
 * with Activity_UDashBoard.
 */
package com.calvedor.zpchandrapurjjm.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CLogin;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_EDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_ELogin;
import com.calvedor.zpchandrapurjjm.Adapter.Adapter_UpVibhag;
import com.calvedor.zpchandrapurjjm.Data.Data_Hudda;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Hudda;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Taluka;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_UpVibhag;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_User;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_VibhagiyStar;
import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Login extends AppCompatActivity {
    /**
     * Spinner positions index into pojo_vibhagiyStars, Data_Hudda.Pojo_Huddas and pojo_talukas,
     * each shifted by the placeholder at position 0.
     */
    Spinner spinner_vibhagiystar, spinner_hudda, spinner_taluka;
    TextView txtview_selectupvibhag, txtview_searchtitle, txtview_elogin, txtview_clogin;
    EditText edtxt_username, edtxt_password, edtxt_search;
    Button btn_login;
    ListView listview;
    AlertDialog alert;
    Adapter_UpVibhag adapter_upVibhag;
    /**
     * Replaced wholesale by the server response, so it stays empty until getVibhagiyStar succeeds.
     */
    List<Pojo_VibhagiyStar> pojo_vibhagiyStars = new ArrayList<>();
    List<Pojo_Taluka> pojo_talukas = new ArrayList<>();
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Set only when an item is tapped in the getUpVibhag dialog; it stays 0 until then.
     */
    int DeptId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            Class<?> dashboard = null;
            // The checks run in this order, so if more than one flag is set, the department user
            // dashboard wins over the other two.
            if (sessionManager.isLoggedIn()) {
                dashboard = Activity_UDashBoard.class;
            } else if (sessionManager.isKALoggedIn()) {
                dashboard = Activity_EDashBoard.class;
            } else if (sessionManager.isCLoggedIn()) {
                dashboard = Activity_CDashBoard.class;
            }
            if (dashboard != null) {
                startActivity(new Intent(Activity_Login.this, dashboard));
                finish();
                // Returning here skips setContentView, so no login views are ever bound for a user
                // who is already signed in.
                return;
            }
            setContentView(R.layout.activity__login);
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            spinner_vibhagiystar = findViewById(R.id.spinner_vibhagiystar);
            spinner_hudda = findViewById(R.id.spinner_hudda);
            spinner_taluka = findViewById(R.id.spinner_taluka);
            txtview_selectupvibhag = findViewById(R.id.txtview_selectupvibhag);
            edtxt_username = findViewById(R.id.edtxt_username);
            edtxt_password = findViewById(R.id.edtxt_password);

            // Data_Hudda only appends, so it is filled once per process.
            if (Data_Hudda.Pojo_Huddas.isEmpty()) {
                Data_Hudda.Hudda_titles();
            }
            List<String> huddas = new ArrayList<>();
            for (Pojo_Hudda pojo_hudda : Data_Hudda.Pojo_Huddas) {
                huddas.add(pojo_hudda.getHudda_Name());
            }
            // setSpinner inserts its placeholder into this fresh list, which leaves
            // Data_Hudda.Pojo_Huddas unshifted and lets UserLogin use position - 1 against it.
            setSpinner(spinner_hudda, huddas);

            // A new department level makes the chosen department invalid.
            spinner_vibhagiystar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Only the label is cleared, not DeptId; Validation then blocks login until a
                    // department of the new level is picked again.
                    txtview_selectupvibhag.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            txtview_selectupvibhag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position 0 is the placeholder, and any lower value means no list has been
                    // loaded.
                    if (spinner_vibhagiystar.getSelectedItemPosition() < 1) {
                        Toast.makeText(Activity_Login.this, "कृपया विभागीय स्तर निवडा", Toast.LENGTH_SHORT).show();
                    } else {
                        // For example, spinner position 2 reads pojo_vibhagiyStars.get(1), the
                        // second level the server returned.
                        getUpVibhag(pojo_vibhagiyStars.get(spinner_vibhagiystar.getSelectedItemPosition() - 1).getDeptLevelId());
                    }
                }
            });

            btn_login = findViewById(R.id.btn_login);
            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validation runs first, so the progress dialog only appears when a request is
                    // really sent; every path in UserLogin dismisses it.
                    if (Validation()) {
                        progressDialog.show();
                        UserLogin();
                    }
                }
            });

            txtview_elogin = findViewById(R.id.txtview_elogin);
            txtview_elogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Activity_Login.this, Activity_ELogin.class));
                }
            });
            txtview_clogin = findViewById(R.id.txtview_clogin);
            txtview_clogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Activity_Login.this, Activity_CLogin.class);
                    intent.putExtra("LoginFlag_Id", 3);
                    startActivity(intent);
                }
            });

            // The two requests are enqueued together and may answer in either order; each fills
            // only its own spinner and list.
            getVibhagiyStar();
            getTaluka();
        } catch (Exception e) {
            // Any exception during setup is shown as a toast, which can leave the form partly
            // bound.
            Toast.makeText(Activity_Login.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills a spinner with a "--निवडा--" first entry, so position 0 means nothing chosen and
     * position n is item n - 1 of the list the names came from.
     */
    public void setSpinner(Spinner spinner, List<String> names) {
        // This mutates the caller's list, so callers pass a list built just for the spinner, never
        // a shared data list.
        names.add(0, "--निवडा--");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void getVibhagiyStar() {
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_VibhagiyStar>> call = service.getVibhagiyStar();
            call.enqueue(new Callback<List<Pojo_VibhagiyStar>>() {
                @Override
                public void onResponse(Call<List<Pojo_VibhagiyStar>> call, Response<List<Pojo_VibhagiyStar>> response) {
                    // A null body, which is what Retrofit gives for an unsuccessful status, leaves
                    // the spinner with no adapter and the list empty.
                    if (response.body() != null) {
                        // The list is stored before the spinner is filled, so any selection the
                        // user can make already has its backing item.
                        pojo_vibhagiyStars = response.body();
                        List<String> names = new ArrayList<>();
                        for (Pojo_VibhagiyStar pojo_vibhagiyStar : pojo_vibhagiyStars) {
                            names.add(pojo_vibhagiyStar.getDeptLevelName());
                        }
                        setSpinner(spinner_vibhagiystar, names);
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_VibhagiyStar>> call, Throwable t) {
                    Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_Login.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getTaluka() {
        try {
            // Same pattern as getVibhagiyStar: a non-null body replaces pojo_talukas, and the
            // names are shown in the same order.
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_Taluka>> call = service.getTaluka();
            call.enqueue(new Callback<List<Pojo_Taluka>>() {
                @Override
                public void onResponse(Call<List<Pojo_Taluka>> call, Response<List<Pojo_Taluka>> response) {
                    if (response.body() != null) {
                        pojo_talukas = response.body();
                        List<String> names = new ArrayList<>();
                        for (Pojo_Taluka pojo_taluka : pojo_talukas) {
                            names.add(pojo_taluka.getTahsilName());
                        }
                        setSpinner(spinner_taluka, names);
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_Taluka>> call, Throwable t) {
                    Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_Login.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Searchable pick list of the departments of one level, as Activity_UKameBhara.getUpange.
     */
    public void getUpVibhag(int DeptLevelId) {
        // A new dialog and new views are built on every tap, so listeners from an earlier dialog
        // never pile onto these views.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        txtview_searchtitle.setText("--विभाग निवडा--");
        // The dialog opens before the request is sent, so the list stays empty until the response
        // arrives.
        alert.show();
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_UpVibhag>> call = service.getUpVibhag(DeptLevelId);
            call.enqueue(new Callback<List<Pojo_UpVibhag>>() {
                @Override
                public void onResponse(Call<List<Pojo_UpVibhag>> call, Response<List<Pojo_UpVibhag>> response) {
                    adapter_upVibhag = new Adapter_UpVibhag(response.body(), getApplicationContext());
                    listview.setAdapter(adapter_upVibhag);
                    // The filter watcher is attached only once the adapter exists; text typed
                    // before the response comes back filters nothing.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            adapter_upVibhag.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // The item is read through the adapter view at the clicked position,
                            // and it supplies both the label shown and the id sent at login.
                            Pojo_UpVibhag pojo_upVibhag = (Pojo_UpVibhag) adapterView.getItemAtPosition(position);
                            txtview_selectupvibhag.setText(pojo_upVibhag.getDeptName());
                            DeptId = pojo_upVibhag.getDept_Id();
                            // Cancelling the dialog ends the pick; the department label is what
                            // Validation checks.
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_UpVibhag>> call, Throwable t) {
                    Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_Login.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, showing only that field's toast, so
     * the user fixes one field at a time.
     */
    public Boolean Validation() {
        Boolean status = false;
        if (spinner_vibhagiystar.getSelectedItemPosition() < 1) {
            Toast.makeText(Activity_Login.this, "कृपया विभागीय स्तर निवडा", Toast.LENGTH_SHORT).show();
        } else if (txtview_selectupvibhag.getText().toString().isEmpty()) {
            Toast.makeText(Activity_Login.this, "कृपया विभाग निवडा", Toast.LENGTH_SHORT).show();
        } else if (spinner_hudda.getSelectedItemPosition() < 1) {
            Toast.makeText(Activity_Login.this, "कृपया हुद्दा निवडा", Toast.LENGTH_SHORT).show();
        } else if (spinner_taluka.getSelectedItemPosition() < 1) {
            Toast.makeText(Activity_Login.this, "कृपया पंचायत समिती निवडा", Toast.LENGTH_SHORT).show();
        } else if (edtxt_username.getText().toString().isEmpty()) {
            Toast.makeText(Activity_Login.this, "कृपया युजरनेम भरा", Toast.LENGTH_SHORT).show();
        } else if (edtxt_password.getText().toString().isEmpty()) {
            Toast.makeText(Activity_Login.this, "कृपया पासवर्ड भरा", Toast.LENGTH_SHORT).show();
        } else {
            status = true;
        }
        return status;
    }

    public void UserLogin() {
        try {
            // Index is spinner position - 1. For example, taluka position 3 sends
            // pojo_talukas.get(2).getTahsil_Id().
            int Tahsil_Id = pojo_talukas.get(spinner_taluka.getSelectedItemPosition() - 1).getTahsil_Id();
            // The post's id is the RoleId the server checks.
            int RoleId = Integer.parseInt(Data_Hudda.Pojo_Huddas.get(spinner_hudda.getSelectedItemPosition() - 1).getHudda_Id());
            String UserName = edtxt_username.getText().toString().trim();
            String Password = edtxt_password.getText().toString().trim();

            UserServices service = APIClient.getClient().create(UserServices.class);
            // DeptId is whatever the last dialog pick set, which Validation has required through
            // the non-empty label.
            Call<Pojo_User> call = service.login(Tahsil_Id, DeptId, RoleId, UserName, Password);
            call.enqueue(new Callback<Pojo_User>() {
                @Override
                public void onResponse(Call<Pojo_User> call, Response<Pojo_User> response) {
                    // Dismissed before the result is examined, so the dialog closes on both the
                    // success and the rejected path.
                    progressDialog.dismiss();
                    Pojo_User user = response.body();
                    // A non-success status also gives a null body in Retrofit, so every such reply
                    // is reported as an unauthorized user.
                    if (user == null) {
                        Toast.makeText(Activity_Login.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                    } else {
                        String PSUserId = String.valueOf(user.getPSUserId());
                        // The login flag and the detail values are written before the dashboard
                        // starts, so it can read them from the session.
                        sessionManager.createLoginSession(PSUserId);
                        sessionManager.createSessionforUser_Details(PSUserId, String.valueOf(user.getDeptId()), user.getDeptName(), user.getRole(),
                                user.getDeptLevelName(), user.getName(), "1", String.valueOf(user.getRoleId()));
                        startActivity(new Intent(Activity_Login.this, Activity_UDashBoard.class));
                        // Finishing removes the login screen from the back stack, and the next
                        // launch goes straight to the dashboard through the check in onCreate.
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Pojo_User> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_Login.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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

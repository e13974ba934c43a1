/*
 * Home screen for a signed-in contractor. It shows the contractor name from the session and wires
 * two tiles to Activity_CKamachiNave, each with its own FormFlag_Id (3 or 4). It also has a logout
 * action.
 */
package com.calvedor.zpchandrapurjjm.Activity.Contractor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvedor.zpchandrapurjjm.R;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

public class Activity_CDashBoard extends AppCompatActivity {
    TextView toolbar_title, txtview_name;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__c_dash_board);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            initToolbar();
            txtview_name = findViewById(R.id.txtview_name);
            // The name comes from the same getCDetails map that Activity_CSiteVisit reads its
            // contractor values from.
            txtview_name.setText(sessionManager.getCDetails().get(SessionManager.KEY_CName));
            setTile(R.id.txtview_sthalpahaninondva, 3);
            setTile(R.id.txtview_sthalpahani, 4);
            findViewById(R.id.txtview_logout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sessionManager.logoutUser();
                    // Closes the dashboard right after the session is cleared, so Back cannot
                    // return to it.
                    finish();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_CDashBoard.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.inflateMenu(R.menu.app_bar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("डॅशबोर्ड");
        // Cleared so that only the custom toolbar_title text appears, not the activity label.
        getSupportActionBar().setTitle("");
    }

    /**
     * A tile opens Activity_CKamachiNave for one flow, told apart by FormFlag_Id.
     */
    private void setTile(int tileId, final int Form_Flag) {
        findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_CDashBoard.this, Activity_CKamachiNave.class);
                // Form_Flag is final, so each listener keeps the value it was created with.
                intent.putExtra("FormFlag_Id", Form_Flag);
                startActivity(intent);
            }
        });
    }
}

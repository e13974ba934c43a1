/*
 * Checks the launcher Activity_Login and the executive-engineer and contractor logins. For each,
 * it checks which dashboard is started, what SessionManager then holds, and which FormFlag_Id each
 * dashboard tile passes on. It also covers logout and the toast for each missing field or wrong
 * password. Started screens are never run automatically: started() waits until the application
 * records a start, pops that intent and checks its class, and open() builds the activity from it.
 * Each test begins with StandIn.fresh() and a SessionManager over the application context; the
 * assertions show that it reads what the activities stored.
 */
package com.calvedor.zpchandrapurjjm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvedor.zpchandrapurjjm.Activity.Activity_Login;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CKamachiNave;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CLogin;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.DEandJE.Activity_UTahsil;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_EDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_ELogin;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_ETahsil;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Issue 3: the three logins from the launcher, the open session, logout, and the login errors. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Used only for reading and writing session state in the assertions. The activities build
     * their own manager over the same application context.
     */
    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() brings the activity to resumed, so its onCreate reads the intent extras before
        // the test touches any view.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Activity_Login launcher() {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        // Both spinners must hold more than one entry before the test selects positions 1 and 2 in
        // them. The wait also keeps the assertions from racing the initial load.
        StandIn.await(() -> spinner(login, R.id.spinner_vibhagiystar).getCount() > 1 && spinner(login, R.id.spinner_taluka).getCount() > 1);
        return login;
    }

    private static Spinner spinner(Activity a, int id) {
        return (Spinner) a.findViewById(id);
    }

    /** Waits for the next screen that the app starts, and checks which it is. */
    private static Intent started(Class<?> cls) {
        // peekNextStartedActivity leaves the intent in place, so the wait consumes nothing. The
        // application shadow records starts made by any activity, including ones the test holds no
        // reference to.
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Popping the intent means the next started() call sees only the following start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Level 2 "उपविभाग स्तर" and its first department, 2 "उपविभाग चंद्रपूर", through the search dialog. */
    private static void pickDepartment(Activity_Login login) {
        spinner(login, R.id.spinner_vibhagiystar).setSelection(2);
        // Idling the main looper lets the spinner's selection callback run. Clicking the
        // department field before that would act on the old level.
        shadowOf(login.getMainLooper()).idle();
        click(login, R.id.txtview_selectupvibhag);
        // The department field opens a dialog containing a ListView. The latest dialog is that
        // one, because nothing else is opened in between.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Passing a null view picks row 0 through the list's item-click listener without needing a
        // laid-out row.
        list.performItemClick(null, 0, 0);
        assertEquals("उपविभाग चंद्रपूर", text(login, R.id.txtview_selectupvibhag));
    }

    /** de1 is उप अभियंता (post 1 of Data_Hudda, RoleId 1) of department 2 in panchayat samiti 1. */
    private static void fillStaffForm(Activity_Login login, String password) {
        pickDepartment(login);
        // Position 1 in each spinner is the post and panchayat samiti that de1 belongs to, as the
        // doc comment above states. Any other pair would make the staff login fail.
        spinner(login, R.id.spinner_hudda).setSelection(1);
        spinner(login, R.id.spinner_taluka).setSelection(1);
        type(login, R.id.edtxt_username, "de1");
        type(login, R.id.edtxt_password, password);
    }

    private static void assertTile(Activity dashboard, int tile, Class<?> cls, int formFlag) {
        click(dashboard, tile);
        // A default of -1 means a missing extra fails the comparison instead of matching a flag.
        assertEquals(formFlag, started(cls).getIntExtra("FormFlag_Id", -1));
    }

    @Test
    public void staffLogsInFromTheLauncher() {
        Activity_Login login = launcher();
        fillStaffForm(login, "de123");
        click(login, R.id.btn_login);
        // The login request answers asynchronously, so started() waits for the dashboard start
        // rather than reading it immediately.
        Intent next = started(Activity_UDashBoard.class);

        assertTrue(session.isLoggedIn());
        HashMap<String, String> user = session.getUserDetails();
        // LoginFlag is "1" here, while the executive-engineer and contractor logins below store
        // "2" and "3".
        assertEquals("1", user.get("User_Id"));
        assertEquals("2", user.get("Dept_Id"));
        assertEquals("उपविभाग चंद्रपूर", user.get("Dept_Name"));
        assertEquals("उप अभियंता", user.get("Role"));
        assertEquals("उपविभाग स्तर", user.get("DeptLevel_Name"));
        assertEquals("1", user.get("LoginFlag"));
        assertEquals("1", user.get("Role_Id"));
        // The dashboard takes the name from the session, not from the intent, so the session
        // assertions above also cover what it shows.
        Activity_UDashBoard dashboard = open(Activity_UDashBoard.class, next);
        assertEquals("अमित पाटील", text(dashboard, R.id.txtview_name));
    }

    @Test
    public void executiveEngineerLogsInThroughTheLink() {
        click(launcher(), R.id.txtview_elogin);
        Activity_ELogin eLogin = open(Activity_ELogin.class, started(Activity_ELogin.class));
        type(eLogin, R.id.edtxt_eusername, "ee1");
        type(eLogin, R.id.edtxt_epassword, "ee123");
        click(eLogin, R.id.btn_login);
        Intent next = started(Activity_EDashBoard.class);

        // The executive-engineer login is checked through isKALoggedIn and getKADetails rather
        // than the staff keys. isLoggedIn is checked separately at the end of
        // wrongCredentialsAreUnauthorized.
        assertTrue(session.isKALoggedIn());
        assertEquals("1", session.getKADetails().get("KA_UserId"));
        assertEquals("2", session.getKADetails().get("LoginFlag"));
        Activity_EDashBoard dashboard = open(Activity_EDashBoard.class, next);
        assertEquals("प्रकाश देशमुख", text(dashboard, R.id.txtview_name));
        assertTile(dashboard, R.id.txtview_kamachimahiti, Activity_ETahsil.class, 1);
    }

    @Test
    public void contractorLogsInBehindTheUpdateDialog() {
        click(launcher(), R.id.txtview_clogin);
        Intent intent = started(Activity_CLogin.class);
        // The contractor link passes LoginFlag_Id 3 in the intent, matching the LoginFlag later
        // stored in the session. The default of 0 makes a missing extra fail.
        assertEquals(3, intent.getIntExtra("LoginFlag_Id", 0));
        Activity_CLogin cLogin = open(Activity_CLogin.class, intent);
        // The stand-in knows no app version: the update dialog shows.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        // Only a dialog containing btn_update counts. The login below is then typed and submitted
        // while that dialog is still up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(cLogin, R.id.edtxt_cusername, "contractor1");
        type(cLogin, R.id.edtxt_cpassword, "c123");
        click(cLogin, R.id.btn_login);
        Intent next = started(Activity_CDashBoard.class);

        assertTrue(session.isCLoggedIn());
        HashMap<String, String> user = session.getCDetails();
        assertEquals("101", user.get("CW_Id"));
        assertEquals("3", user.get("LoginFlag"));
        Activity_CDashBoard dashboard = open(Activity_CDashBoard.class, next);
        assertEquals("श्री. राहुल जाधव", text(dashboard, R.id.txtview_name));
        // Both contractor tiles open Activity_CKamachiNave and differ only by FormFlag_Id, 3
        // versus 4.
        assertTile(dashboard, R.id.txtview_sthalpahaninondva, Activity_CKamachiNave.class, 3);
        assertTile(dashboard, R.id.txtview_sthalpahani, Activity_CKamachiNave.class, 4);
    }

    @Test
    public void openSessionGoesToItsDashboardAndLogoutEndsIt() {
        // Without a session the dashboard sends the user to the login, closing the screens above it.
        open(Activity_UDashBoard.class, new Intent());
        // The flags are masked because other flags may be set alongside FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((started(Activity_Login.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The session is written before Activity_Login is built, so the login screen finds an open
        // session as it is created.
        session.createLoginSession("1");
        session.createSessionforUser_Details("1", "2", "उपविभाग चंद्रपूर", "उप अभियंता", "उपविभाग स्तर", "अमित पाटील", "1", "1");
        // Built without launcher(), because with a session the screen starts Activity_UDashBoard
        // and finishes instead of waiting for its spinners.
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        Activity_UDashBoard dashboard = open(Activity_UDashBoard.class, started(Activity_UDashBoard.class));
        assertTrue(login.isFinishing());
        assertEquals("अमित पाटील", text(dashboard, R.id.txtview_name));
        // The staff tiles all open Activity_UTahsil, with FormFlag_Id 1, 2 and 4.
        assertTile(dashboard, R.id.txtview_kamachimahiti, Activity_UTahsil.class, 1);
        assertTile(dashboard, R.id.txtview_kamebhara, Activity_UTahsil.class, 2);
        assertTile(dashboard, R.id.txtview_sthalpahani, Activity_UTahsil.class, 4);

        click(dashboard, R.id.txtview_logout);
        // Logout goes back to the login with FLAG_ACTIVITY_CLEAR_TOP set, clears the session flag
        // and details, and finishes the dashboard.
        assertTrue((started(Activity_Login.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserDetails().get("User_Id"));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void eachEmptyChoiceOrFieldHasItsToast() {
        Activity_Login login = launcher();
        // Each click fills one more input than the previous one. The order of the expected toasts
        // therefore fixes the order of validation: level, department, hudda, panchayat samiti,
        // username, password.
        click(login, R.id.btn_login);
        assertEquals("कृपया विभागीय स्तर निवडा", ShadowToast.getTextOfLatestToast());
        // Selecting level 2 without choosing a department must give the department message, not
        // the level message.
        spinner(login, R.id.spinner_vibhagiystar).setSelection(2);
        click(login, R.id.btn_login);
        assertEquals("कृपया विभाग निवडा", ShadowToast.getTextOfLatestToast());
        pickDepartment(login);
        click(login, R.id.btn_login);
        assertEquals("कृपया हुद्दा निवडा", ShadowToast.getTextOfLatestToast());
        spinner(login, R.id.spinner_hudda).setSelection(1);
        click(login, R.id.btn_login);
        assertEquals("कृपया पंचायत समिती निवडा", ShadowToast.getTextOfLatestToast());
        spinner(login, R.id.spinner_taluka).setSelection(1);
        click(login, R.id.btn_login);
        assertEquals("कृपया युजरनेम भरा", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edtxt_username, "de1");
        click(login, R.id.btn_login);
        assertEquals("कृपया पासवर्ड भरा", ShadowToast.getTextOfLatestToast());

        // Activity_ELogin with an empty intent checks only username then password, with the same
        // messages as the staff form.
        Activity_ELogin eLogin = open(Activity_ELogin.class, new Intent());
        click(eLogin, R.id.btn_login);
        assertEquals("कृपया युजरनेम भरा", ShadowToast.getTextOfLatestToast());
        type(eLogin, R.id.edtxt_eusername, "ee1");
        click(eLogin, R.id.btn_login);
        assertEquals("कृपया पासवर्ड भरा", ShadowToast.getTextOfLatestToast());
        // None of the rejected clicks in this test may start a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongCredentialsAreUnauthorized() {
        Activity_Login login = launcher();
        fillStaffForm(login, "wrong");
        click(login, R.id.btn_login);
        // The rejection comes from the server's answer, so the toast appears later and must be
        // awaited.
        StandIn.await(() -> "Unauthorized User".equals(ShadowToast.getTextOfLatestToast()));

        Activity_ELogin eLogin = open(Activity_ELogin.class, new Intent());
        // Clearing the toasts stops the next wait from passing on the staff login's identical
        // message.
        ShadowToast.reset();
        type(eLogin, R.id.edtxt_eusername, "ee1");
        type(eLogin, R.id.edtxt_epassword, "wrong");
        click(eLogin, R.id.btn_login);
        StandIn.await(() -> "Unauthorized User".equals(ShadowToast.getTextOfLatestToast()));
        // After both rejections, neither the staff flag nor the executive-engineer flag may be
        // set.
        assertFalse(session.isLoggedIn() || session.isKALoggedIn());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

package com.calvedor.zpchandrapurjjm.Session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calvedor.zpchandrapurjjm.Activity.Activity_Login;

import java.util.HashMap;

/**
 * Keeps three separate sessions (staff user, contractor, KA user) in one preferences file, each
 * with its own logged-in flag. All three share KEY_LoginFlag, so whichever detail method ran last
 * decides its value.
 */
public class SessionManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "CalveDor_JalJeevanMission";

    // User level (make variable public to access from outside)
    public static final String KEY_User_Id = "User_Id";

    public static final String KEY_Dept_Id = "Dept_Id";

    public static final String KEY_DeptName = "Dept_Name";

    public static final String KEY_Role_Id = "Role_Id";

    public static final String KEY_Role = "Role";

    public static final String KEY_DeptLevelName = "DeptLevel_Name";

    public static final String KEY_Name = "Name";

    /**
     * Stored as a string, not a boolean, and separate from the three IS_ flags below.
     */
    public static final String KEY_LoginFlag = "LoginFlag";

    public static final String KEY_Contractor_Id = "CW_Id";

    public static final String KEY_CName = "C_Name";

    public static final String KEY_CMobNo = "C_MobileNo";

    public static final String KEY_KAUser_Id = "KA_UserId";

    public static final String KEY_KAName = "KA_Name";


    /**
     * These three flag keys are written only as booleans; reading them with getString() would
     * throw a ClassCastException.
     */
    private static final String IS_LOGIN = "IsLoggedIn";

    private static final String IS_CLOGIN = "IsCLoggedIn";

    private static final String IS_KALOGIN = "IsKALoggedIn";


    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        // PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE, so only this app can read the
        // file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept for the object's lifetime, so any pending puts from an earlier call
        // are written by the next commit().
        editor = pref.edit();
    }

    /**
     * Create login session
     */
    public void CreateCLoginSession(String CWId) {
        // Storing login value as TRUE
        editor.putBoolean(IS_CLOGIN, true);

        // Storing CWId in pref
        editor.putString(KEY_Contractor_Id, CWId);

        // commit changes
        editor.commit();
    }

    public void CreateKALoginSession(String KAUSER_ID) {
        // Storing login value as TRUE
        editor.putBoolean(IS_KALOGIN, true);

        // Storing KAUSER_ID in pref
        editor.putString(KEY_KAUser_Id, KAUSER_ID);

        // commit changes
        editor.commit();
    }

    public void createLoginSession(String User_Id) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing User_Id in pref
        editor.putString(KEY_User_Id, User_Id);

        // commit changes
        editor.commit();
    }

    /**
     * Check login method wil check user login status
     * If false it will redirect user to login page
     * Else won't do anything
     */
    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {
            // user is not logged in redirect him to Login Activity
            Intent i = new Intent(_context, Activity_Login.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            _context.startActivity(i);
        }

    }


    /**
     * Get stored session data
     */
    public HashMap<String, String> getCDetails() {
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(KEY_Contractor_Id, pref.getString(KEY_Contractor_Id, null));

        user.put(KEY_CName, pref.getString(KEY_CName, null));

        user.put(KEY_CMobNo, pref.getString(KEY_CMobNo, null));

        user.put(KEY_LoginFlag, pref.getString(KEY_LoginFlag, null));

        // return user
        return user;
    }

    /**
     * Keys never written come back as null values in the map rather than being absent, so callers
     * must check for null.
     */
    public HashMap<String, String> getKADetails() {
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(KEY_KAUser_Id, pref.getString(KEY_KAUser_Id, null));

        user.put(KEY_KAName, pref.getString(KEY_KAName, null));

        user.put(KEY_LoginFlag, pref.getString(KEY_LoginFlag, null));

        // return user
        return user;
    }

    /**
     * KEY_Role_Id is only filled by createSessionforUser_Details(); after createLoginSession()
     * alone, every entry except User_Id is null.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(KEY_User_Id, pref.getString(KEY_User_Id, null));

        user.put(KEY_Dept_Id, pref.getString(KEY_Dept_Id, null));

        user.put(KEY_DeptName, pref.getString(KEY_DeptName, null));

        user.put(KEY_Role, pref.getString(KEY_Role, null));

        user.put(KEY_DeptLevelName, pref.getString(KEY_DeptLevelName, null));

        user.put(KEY_Name, pref.getString(KEY_Name, null));

        user.put(KEY_LoginFlag, pref.getString(KEY_LoginFlag, null));

        user.put(KEY_Role_Id, pref.getString(KEY_Role_Id, null));

        // return user
        return user;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear() wipes every key in the file, so logging out ends the staff, contractor and KA
        // sessions together, not just the one that triggered it.
        editor.commit();

        // After logout redirect user to Loing Activity
        Intent i = new Intent(_context, Activity_Login.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring Login Activity
        _context.startActivity(i);

    }


    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // Only the staff flag is read here; checkLogin() therefore sends a contractor or KA user
        // who is logged in only through their own flag to the login screen.
        return pref.getBoolean(IS_LOGIN, false);
    }

    public boolean isKALoggedIn() {
        return pref.getBoolean(IS_KALOGIN, false);
    }

    public boolean isCLoggedIn() {
        return pref.getBoolean(IS_CLOGIN, false);
    }


    /**
     * Stores only the contractor's details, not the logged-in flag, so isCLoggedIn() stays false
     * until CreateCLoginSession() has also run.
     */
    public void CreateSessionforC_Details(String C_Name, String C_MobNo, String LoginFlag) {

        // Storing C_Name in pref
        editor.putString(KEY_CName, C_Name);

        // Storing C_MobNo in pref
        editor.putString(KEY_CMobNo, C_MobNo);

        // Storing Login Flag in pref
        editor.putString(KEY_LoginFlag, LoginFlag);

        // commit changes
        editor.commit();
    }

    /**
     * Stores only the KA details, not the logged-in flag; isKALoggedIn() depends on
     * CreateKALoginSession() instead.
     */
    public void CreateSessionforKA_Details(String KA_Name, String LoginFlag) {

        // Storing KA_Name in pref
        editor.putString(KEY_KAName, KA_Name);

        // Storing Login Flag in pref
        editor.putString(KEY_LoginFlag, LoginFlag);

        // commit changes
        editor.commit();
    }

    /**
     * Writes User_Id again after createLoginSession() has already stored it; the value passed here
     * overwrites the earlier one without touching IS_LOGIN.
     */
    public void createSessionforUser_Details(String User_Id, String Dept_Id, String Department_Name, String Role, String VibhagStar_Name, String Name, String LoginFlag, String RoleId) {

        // Storing User_Id in pref
        editor.putString(KEY_User_Id, User_Id);

        // Storing Dept_Id in pref
        editor.putString(KEY_Dept_Id, Dept_Id);

        // Storing Department_Name in pref
        editor.putString(KEY_DeptName, Department_Name);

        // Storing Role in pref
        editor.putString(KEY_Role, Role);

        // Storing VibhagStar_Name in pref
        editor.putString(KEY_DeptLevelName, VibhagStar_Name);

        // Storing Name in pref
        editor.putString(KEY_Name, Name);

        // Storing Login Flag in pref
        editor.putString(KEY_LoginFlag, LoginFlag);

        // Storing RoleId in pref
        editor.putString(KEY_Role_Id, RoleId);

        // commit changes
        editor.commit();
    }

}

/*
 * Drives the contractor's screens under Robolectric. Each test starts from StandIn.fresh() and a
 * contractor session for work 101, then opens activities, types into fields, taps rows and
 * buttons, and checks toasts, row styling and prefilled values. Navigation uses the next,
 * awaitRows, click and text helpers imported from ExecutiveEngineerFlowTest. Saves are checked two
 * ways: by the toast shown when the form finishes, and by opening the saved visit again and
 * reading its stored fields back.
 */
package com.calvedor.zpchandrapurjjm;

import static com.calvedor.zpchandrapurjjm.ExecutiveEngineerFlowTest.awaitRows;
import static com.calvedor.zpchandrapurjjm.ExecutiveEngineerFlowTest.click;
import static com.calvedor.zpchandrapurjjm.ExecutiveEngineerFlowTest.next;
import static com.calvedor.zpchandrapurjjm.ExecutiveEngineerFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CKamachiNave;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CSiteVisit;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CSthalPahaniKame;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CUpange;
import com.calvedor.zpchandrapurjjm.Activity.Contractor.Activity_CUpdateSiteVisit;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Issue 6: the contractor records, reviews and updates site visits. */
@RunWith(RobolectricTestRunner.class)
public class ContractorFlowsTest {
    /**
     * Toast text a successful save must show. recordSiteVisit and reviewAndUpdateOwnVisit compare
     * the latest toast with it once the form has finished.
     */
    private static final String SAVED = "माहिती यशस्वीरीत्या जतन झाली";

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        // The session as Activity_CLogin opens it for contractor1 (work 101).
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.CreateCLoginSession("101");
        session.CreateSessionforC_Details("श्री. राहुल जाधव", "9876543210", "3");
    }

    /** Dashboard tile -> the contractor's works -> the work's upanges, with the first upange tapped. */
    private Activity upangeTapped(int tileId) {
        // setup() creates, starts and resumes the dashboard before the tile is clicked. tileId
        // decides which screen opens after the upange tap: the new-visit form for one tile, the
        // visit list for the other.
        Activity dashboard = Robolectric.buildActivity(Activity_CDashBoard.class).setup().get();
        dashboard.findViewById(tileId).performClick();
        Activity works = next(dashboard, Activity_CKamachiNave.class);
        RecyclerView workList = awaitRows(works, R.id.rv_work, 1);
        EditText search = works.findViewById(R.id.edttxt_searchwork);
        // Searching "पडोली" must empty the list and "दुर्गापूर" must leave exactly one work, which
        // shows the search narrows the adapter. Each count is awaited because Filter results are
        // published after the text change, not during it.
        search.setText("पडोली");
        StandIn.await(() -> workList.getAdapter().getItemCount() == 0);
        search.setText("दुर्गापूर");
        StandIn.await(() -> workList.getAdapter().getItemCount() == 1);
        // Row 0 is the one remaining work. Its tap opens Activity_CUpange, whose list must reach
        // two rows before the first upange is tapped.
        click(workList, 0);
        Activity upanges = next(works, Activity_CUpange.class);
        click(awaitRows(upanges, R.id.rv_upange, 2), 0);
        return upanges;
    }

    @Test
    public void recordSiteVisit() {
        // Grants fine-location permission and sets a last-known GPS position of 19.95, 79.29
        // before the form is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.95);
        here.setLongitude(79.29);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The txtview_sthalpahaninondva tile leads, after the upange tap, to the new-visit form.
        Activity form = next(upangeTapped(R.id.txtview_sthalpahaninondva), Activity_CSiteVisit.class);
        // Estimate 1001: Vyas "3", Kholi "12", the other measurements "0".
        EditText kholi = form.findViewById(R.id.edttxt_kholi);
        // The estimate's measurements fill in after the form opens, so the test waits for Kholi
        // before reading it. Kholi's 12 keeps lyt_kholi visible, while Lambi's 0 leaves lyt_lambi
        // GONE.
        StandIn.await(() -> kholi.getText().length() > 0);
        assertEquals("12", kholi.getText().toString());
        assertEquals("3", text(form, R.id.edttxt_vyas));
        assertEquals(View.VISIBLE, form.findViewById(R.id.lyt_kholi).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.lyt_lambi).getVisibility());
        // Kholi is changed from 12 to 14, so the update screen later proves the edited value was
        // stored rather than the estimate's.
        kholi.setText("14");
        fillVisit(form, "खोदकाम पूर्ण", "90", "ठीक", "3");
        form.findViewById(R.id.btn_save).performClick();
        // The form finishing marks the save as done, and only then is the toast compared with
        // SAVED.
        StandIn.await(form::isFinishing);
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());

        // Job 2's list of visits of estimate 1001 now ends with the new, pending one.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), Activity_CSthalPahaniKame.class);
        // The list is opened directly, with work 101, estimate 1001 and the work's name as extras.
        list.putExtra("WorkId_Flag", 101);
        list.putExtra("EstimatedId_Flag", 1001);
        list.putExtra("KamacheNav_Flag", "दुर्गापूर नळ पाणी पुरवठा योजना");
        Activity visits = Robolectric.buildActivity(Activity_CSthalPahaniKame.class, list).setup().get();
        // Four rows are awaited and index 3, the last, is tapped. Its status must read pending,
        // and its date must be today's in the dd-MM-yyyy pattern.
        View row = click(awaitRows(visits, R.id.rv_sthalpahanikame, 4), 3);
        assertEquals("स्टेटस : प्रलंबित", rowText(row, R.id.list_txtview_sthalpahanistatus));
        assertEquals("दिनांक : " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                rowText(row, R.id.list_txtview_sthalpahanidate));
        // Tapping the row opens the update screen for that visit, which must show the saved visit
        // text and the edited Kholi of 14.
        Activity update = next(visits, Activity_CUpdateSiteVisit.class);
        EditText visitTapshil = update.findViewById(R.id.edttxt_visittapshil);
        StandIn.await(() -> visitTapshil.getText().length() > 0);
        assertEquals("खोदकाम पूर्ण", visitTapshil.getText().toString());
        assertEquals("14", text(update, R.id.edttxt_kholi));
    }

    @Test
    public void reviewAndUpdateOwnVisit() {
        // The txtview_sthalpahani tile leads, after the upange tap, to the visit list, which holds
        // three visits here.
        Activity visits = next(upangeTapped(R.id.txtview_sthalpahani), Activity_CSthalPahaniKame.class);
        RecyclerView list = awaitRows(visits, R.id.rv_sthalpahanikame, 3);
        // Row 0 is an approved visit: it has a green outline, and both the second photo link and
        // the video link are shown.
        View approved = click(list, 0);
        assertEquals(R.drawable.bg_outline_green, shadowOf(approved.findViewById(R.id.lyt_cardview).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.list_txtview_photopathtwo).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.list_txtview_vediopath).getVisibility());
        // With no app to open the link, its message shows and the list stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Reset so that the non-null check below can only see a toast raised by the video link
        // tap.
        ShadowToast.reset();
        approved.findViewById(R.id.list_txtview_vediopath).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // Takes one started intent off the queue, so that the peek below and next(...) see the one
        // started from the pending row.
        shadowOf(visits).getNextStartedActivity();
        // Row 2 is a pending visit: it has an orange outline and no first photo link.
        View pending = click(list, 2);
        assertEquals(R.drawable.bg_outline_orange, shadowOf(pending.findViewById(R.id.lyt_cardview).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, pending.findViewById(R.id.list_txtview_photopathone).getVisibility());

        // Visit 3, prefilled from getSiteVisitDetails.
        Intent open = shadowOf(visits).peekNextStartedActivity();
        // peek left the intent queued for next(...) and kept it in open, which is used at the end
        // to reopen the same visit.
        Activity update = next(visits, Activity_CUpdateSiteVisit.class);
        EditText shera = update.findViewById(R.id.edttxt_shera);
        StandIn.await(() -> shera.getText().length() > 0);
        assertEquals("तपासणी बाकी", shera.getText().toString());
        assertEquals("विहीर पूर्ण", text(update, R.id.edttxt_visittapshil));
        assertEquals("12", text(update, R.id.edttxt_kholi));
        // Only the shera field is changed before saving. The form finishing and the SAVED toast
        // confirm the save.
        shera.setText("तपासणी पूर्ण");
        update.findViewById(R.id.btn_save).performClick();
        StandIn.await(update::isFinishing);
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());

        // A second update screen built from the same intent must load the new shera, which shows
        // the change was stored and not just left on screen.
        Activity again = Robolectric.buildActivity(Activity_CUpdateSiteVisit.class, open).setup().get();
        EditText stored = again.findViewById(R.id.edttxt_shera);
        StandIn.await(() -> stored.getText().length() > 0);
        assertEquals("तपासणी पूर्ण", stored.getText().toString());
    }

    @Test
    public void emptyVisitFieldShowsItsToast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_CSiteVisit.class);
        intent.putExtra("WorkId_Flag", 101);
        // Opens the form directly for estimate 1002, without going through the dashboard.
        intent.putExtra("EstimatedId_Flag", 1002);
        intent.putExtra("KamacheNav_Flag", "दुर्गापूर नळ पाणी पुरवठा योजना");
        Activity form = Robolectric.buildActivity(Activity_CSiteVisit.class, intent).setup().get();
        EditText head = form.findViewById(R.id.edttxt_head);
        // Waits until the form has prefilled edttxt_head, so validation runs on a loaded form.
        StandIn.await(() -> head.getText().length() > 0);
        // Physical progress is the only field left empty.
        fillVisit(form, "पंप बसविला", "", "ठीक", "1");
        form.findViewById(R.id.btn_save).performClick();
        // Checked right after the click with no wait, so validation must answer at once. The form
        // must stay open.
        assertEquals("कृपया भौतिक प्रगती भरा", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void wifiOnlyDeviceLoadsTheWorks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the mobile network info and marks Wi-Fi as connected, so the works list must
        // still reach at least one row with Wi-Fi alone.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_CKamachiNave.class);
        intent.putExtra("FormFlag_Id", 4);
        awaitRows(Robolectric.buildActivity(Activity_CKamachiNave.class, intent).setup().get(), R.id.rv_work, 1);
    }

    /**
     * Sets edttxt_visittapshil, edttxt_bhautikpragati, edttxt_shera and edttxt_fsct from the four
     * arguments, in that order. An empty string leaves that field empty, which the validation test
     * relies on.
     */
    private static void fillVisit(Activity form, String tapshil, String pragati, String shera, String fsct) {
        ((EditText) form.findViewById(R.id.edttxt_visittapshil)).setText(tapshil);
        ((EditText) form.findViewById(R.id.edttxt_bhautikpragati)).setText(pragati);
        ((EditText) form.findViewById(R.id.edttxt_shera)).setText(shera);
        ((EditText) form.findViewById(R.id.edttxt_fsct)).setText(fsct);
    }

    /**
     * Returns a row child's text as a String. The view with that id must be a TextView, or the
     * cast throws ClassCastException.
     */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

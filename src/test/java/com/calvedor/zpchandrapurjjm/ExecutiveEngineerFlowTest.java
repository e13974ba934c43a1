/*
 * Drives the executive engineer's screens under Robolectric, from the dashboard's work-details
 * tile through the tahsil, gram panchayat, vasti and work lists to the work-detail screen. The
 * first test checks the names shown there and which document layouts are visible, the second
 * checks the empty-list text, and the third checks that destroying a list screen while its request
 * is pending dismisses its waiting dialog. Screens are not launched by the framework: next() pops
 * the intent the previous activity started, asserts its target class and builds that activity from
 * the same intent, so its extras carry over. awaitRows and click then wait for a list's rows and
 * tap one.
 */
package com.calvedor.zpchandrapurjjm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_EDashBoard;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_EGMPT;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_EKamachiMahiti;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_ETahsil;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_EVasti;
import com.calvedor.zpchandrapurjjm.Activity.EE.Activity_EWork;
import com.calvedor.zpchandrapurjjm.Session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

/** Issue 5: the executive engineer's work details, across all departments. */
@RunWith(RobolectricTestRunner.class)
public class ExecutiveEngineerFlowTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        // The session as Activity_ELogin opens it for ee1.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // The session must exist before any activity is built, because Activity_EDashBoard is
        // opened directly rather than through Activity_ELogin.
        session.CreateKALoginSession("1");
        session.CreateSessionforKA_Details("प्रकाश देशमुख", "2");
    }

    @Test
    public void workDetailsAcrossAllDepartments() {
        // setup() runs the activity through create, start and resume, so its views exist. Clicking
        // the tile only records a started intent, which next() then turns into the tahsil screen.
        Activity dashboard = Robolectric.buildActivity(Activity_EDashBoard.class).setup().get();
        dashboard.findViewById(R.id.txtview_kamachimahiti).performClick();
        Activity tahsils = next(dashboard, Activity_ETahsil.class);
        RecyclerView rv = tahsils.findViewById(R.id.rv_etahsil);
        // The full list of 3 must be loaded before typing. The search then narrows a filled
        // adapter, and the wait for exactly 1 row on the next line really tests the filter.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        ((EditText) tahsils.findViewById(R.id.edttxt_searchtahsil)).setText("वरोरा");
        StandIn.await(() -> rv.getAdapter().getItemCount() == 1);
        // This taps the only row left after filtering, which is वरोरा. That name reappears as
        // txtview_psname on the detail screen.
        click(rv, 0);

        Activity gmpts = next(tahsils, Activity_EGMPT.class);
        // The chosen tahsil has 2 gram panchayats. Row 0 is the one the detail screen later names
        // शेगाव.
        click(awaitRows(gmpts, R.id.rv_ugmpt, 2), 0);
        Activity vastis = next(gmpts, Activity_EVasti.class);
        click(awaitRows(vastis, R.id.rv_evasti, 1), 0);
        Activity works = next(vastis, Activity_EWork.class);
        // Works 103 and 104 are of departments 3 and 1: both are listed.
        RecyclerView workList = awaitRows(works, R.id.rv_ework, 2);
        // Row 0 is the work whose details are asserted below, शेगाव जलकुंभ बांधकाम.
        click(workList, 0);

        Activity details = next(works, Activity_EKamachiMahiti.class);
        TextView gmpt = details.findViewById(R.id.txtview_gmptname);
        // The detail fields are filled only when the response arrives. Waiting for a non-empty
        // gram panchayat name therefore gates every assertion that follows.
        StandIn.await(() -> gmpt.getText().length() > 0);
        assertEquals("शेगाव", gmpt.getText().toString());
        assertEquals("वरोरा", text(details, R.id.txtview_psname));
        assertEquals("शेगाव बु.", text(details, R.id.txtview_vastiname));
        assertEquals("कामाचे नाव : शेगाव जलकुंभ बांधकाम", text(details, R.id.txtview_kamachenav));
        // isShown() requires the view and every ancestor to be visible. For this work,
        // lyt_tantrikmanyatapatr and lyt_Drawing must show, and lyt_BDQ and
        // lyt_prashaskiymanyatapatr must not.
        assertTrue(details.findViewById(R.id.lyt_tantrikmanyatapatr).isShown());
        assertTrue(details.findViewById(R.id.lyt_Drawing).isShown());
        assertFalse(details.findViewById(R.id.lyt_BDQ).isShown());
        assertFalse(details.findViewById(R.id.lyt_prashaskiymanyatapatr).isShown());
    }

    @Test
    public void gramPanchayatWithoutVastisShowsEmptyText() {
        // Opens Activity_EVasti directly with the extras a gram panchayat row would pass. Gram
        // panchayat 4 (चिकणी) in tahsil 2 has no vastis in the data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_EVasti.class);
        intent.putExtra("TahsilId_Flag", 2);
        intent.putExtra("GMPTId_Flag", 4);
        intent.putExtra("GMPTName_Flag", "चिकणी");
        Activity vastis = Robolectric.buildActivity(Activity_EVasti.class, intent).setup().get();
        View empty = vastis.findViewById(R.id.textview_Emptydata);
        // The empty text turns visible only after the response. At that point the list must be
        // GONE, not just empty.
        StandIn.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, vastis.findViewById(R.id.rv_evasti).getVisibility());
    }

    @Test
    public void leavingWhileTheListLoadsClosesItsDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_EGMPT.class);
        intent.putExtra("TahsilId_Flag", 1);
        // While the socket from StandIn.silent() is open, the list request gets no answer;
        // try-with-resources closes it after the check.
        try (ServerSocket quiet = StandIn.silent()) {
            ActivityController<Activity_EGMPT> gmpts = Robolectric.buildActivity(Activity_EGMPT.class, intent).setup();
            // Right after setup() the latest dialog is the one the pending list request opened, so
            // it must still be showing.
            Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(waiting.isShowing());
            // destroy() runs onDestroy. The dialog must be dismissed there, since it would
            // otherwise outlive its activity's window.
            gmpts.destroy();
            assertFalse(waiting.isShowing());
        }
    }

    static Activity next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // If nothing was started, it returns null and getComponent() throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static RecyclerView awaitRows(Activity activity, int listId, int rows) {
        RecyclerView rv = activity.findViewById(listId);
        // The count must match exactly: a list with more or fewer rows never satisfies the wait.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** Lays the list out and taps the row's lyt_parent. */
    static View click(RecyclerView rv, int position) {
        // A RecyclerView that has never been measured and laid out has no view holders. Without
        // these two calls, findViewHolderForAdapterPosition returns null for every position. A
        // 480×1600 area is enough for the rows tapped here, all at position 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(R.id.lyt_parent).performClick();
        return row;
    }

    static String text(Activity activity, int id) {
        // The cast fails with ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Loads an existing site visit into the inherited form and saves edits as an update instead of a
 * new visit. It overrides two hooks of Activity_CSiteVisit: getDetails fetches the visit by the id
 * in the intent and fills the ids, the upange label, the measurement layout and the visit fields,
 * and getSaveCall builds the update request from those ids and the current form text. Both share
 * SiteVisit_Id and the ids copied from the response, so getSaveCall relies on getDetails having
 * run and its request having answered.
 */
package com.calvedor.zpchandrapurjjm.Activity.Contractor;

import android.os.Build;
import android.widget.Toast;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_SiteVisitMahiti;
import com.calvedor.zpchandrapurjjm.Services.APIClient;
import com.calvedor.zpchandrapurjjm.Services.UserServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The site visit form of Activity_CSiteVisit for an existing visit ("SiteVisitId_Flag"): prefilled
 * from getSiteVisitDetails and saved with update_SiteVisit.
 */
public class Activity_CUpdateSiteVisit extends Activity_CSiteVisit {
    /**
     * Id of the visit being edited, read in getDetails and sent back as the first argument of
     * update_SiteVisit; it is 0 when the extra is missing, since Bundle.getInt returns 0 for an
     * absent key.
     */
    int SiteVisit_Id;

    @Override
    public void getDetails() {
        try {
            SiteVisit_Id = getIntent().getExtras().getInt("SiteVisitId_Flag");
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_SiteVisitMahiti> call = service.getSiteVisitDetails(SiteVisit_Id);
            call.enqueue(new Callback<Pojo_SiteVisitMahiti>() {
                @Override
                public void onResponse(Call<Pojo_SiteVisitMahiti> call, Response<Pojo_SiteVisitMahiti> response) {
                    progressDialog.dismiss();
                    // A null body, as on a non-2xx status, leaves the form and the inherited ids
                    // as they were, with only the dialog closed.
                    Pojo_SiteVisitMahiti visit = response.body();
                    if (visit != null) {
                        Work_Id = visit.getWorkId();
                        Estimated_Id = visit.getEstMeastId();
                        UpangeId = visit.getUpangeId();
                        SubUpangeId = visit.getSubUpangeId();
                        txtview_upange.setText(visit.getUpangeName() + " - " + visit.getSubUpangeName());
                        // All eleven measurement values from the reply go to getLayoutVisible in
                        // this fixed order.
                        getLayoutVisible(visit.getVyas(), visit.getAshwshakti(), visit.getKholi(), visit.getLambi(),
                                visit.getDischarge(), visit.getHead(), visit.getVarg(), visit.getUnchi(),
                                visit.getRundi(), visit.getCapacity(), visit.getTapshil());
                        edttxt_visittapshil.setText(visit.getVIsitTapshil());
                        edttxt_bhautikpragati.setText(visit.getBhautikPragati());
                        edttxt_shera.setText(visit.getShera());
                        edttxt_fsct.setText(visit.getFSCT());
                    }
                }

                @Override
                public void onFailure(Call<Pojo_SiteVisitMahiti> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_CUpdateSiteVisit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached when the intent has no extras or the client cannot be built; the dialog
            // shown above is closed here so it does not stay up.
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Call<Integer> getSaveCall(UserServices service) {
        // Contractor_Id must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException to the caller; Build.MODEL adds the device model name to the
        // update.
        return service.update_SiteVisit(SiteVisit_Id, Work_Id, Estimated_Id, UpangeId, SubUpangeId,
                edttxt_vyas.getText().toString(), edttxt_kholi.getText().toString(), edttxt_lambi.getText().toString(),
                edttxt_ashvashakti.getText().toString(), edttxt_discharge.getText().toString(), edttxt_head.getText().toString(),
                edttxt_varg.getText().toString(), edttxt_unchi.getText().toString(), edttxt_rundi.getText().toString(),
                edttxt_kshamata.getText().toString(), edttxt_tapshil.getText().toString(), edttxt_visittapshil.getText().toString(),
                Latitude, Longitude, edttxt_bhautikpragati.getText().toString(), edttxt_shera.getText().toString(),
                edttxt_fsct.getText().toString(), ContractorName, Build.MODEL, Integer.parseInt(Contractor_Id));
    }
}

/*
 * Gson target holding four visit totals read from JSON, with the same keys and shape as
 * Pojo_SiteVisitCount.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_CSiteVisitCount {
    /**
     * The four counts are stored as received. Nothing here derives TotalVisit from the others or
     * checks that they add up.
     */
    @SerializedName("TotalVisit")
    private int TotalVisit;

    @SerializedName("ApprovedVisit")
    private int ApprovedVisit;

    @SerializedName("RejectedVisit")
    private int RejectedVisit;

    /**
     * As with every int field here, an absent key leaves the value at 0.
     */
    @SerializedName("PendingVisit")
    private int PendingVisit;


    public int getTotalVisit() {
        return TotalVisit;
    }

    public void setTotalVisit(int totalVisit) {
        TotalVisit = totalVisit;
    }

    public int getApprovedVisit() {
        return ApprovedVisit;
    }

    public void setApprovedVisit(int approvedVisit) {
        ApprovedVisit = approvedVisit;
    }

    public int getRejectedVisit() {
        return RejectedVisit;
    }

    public void setRejectedVisit(int rejectedVisit) {
        RejectedVisit = rejectedVisit;
    }

    public int getPendingVisit() {
        return PendingVisit;
    }

    public void setPendingVisit(int pendingVisit) {
        PendingVisit = pendingVisit;
    }
}

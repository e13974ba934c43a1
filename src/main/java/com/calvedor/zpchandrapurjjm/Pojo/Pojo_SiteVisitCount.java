/*
 * Gson target with four visit totals, using the same keys and int types as Pojo_CSiteVisitCount,
 * so the same JSON reads into either class.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_SiteVisitCount {
    /**
     * Stored as received. TotalVisit is not computed here from the approved, rejected and pending
     * counts.
     */
    @SerializedName("TotalVisit")
    private int TotalVisit;

    @SerializedName("ApprovedVisit")
    private int ApprovedVisit;

    @SerializedName("RejectedVisit")
    private int RejectedVisit;

    /**
     * An absent PendingVisit key leaves 0, as for the other three counts.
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

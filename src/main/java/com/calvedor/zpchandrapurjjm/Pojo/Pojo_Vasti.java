/*
 * Binds one Vasti_Id and VastiName row, with three work counts, from JSON via Gson, using the same
 * count keys and types as Pojo_Tahsil.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Vasti {

    @SerializedName("Vasti_Id")
    private int Vasti_Id;

    @SerializedName("VastiName")
    private String VastiName;

    /**
     * Each count is stored as received and is 0 if its key is missing. The class neither adds up
     * PendingCount and ApprovedCount nor checks them against TotalWorkCount.
     */
    @SerializedName("TotalWorkCount")
    private int TotalWorkCount;

    @SerializedName("PendingCount")
    private int PendingCount;

    @SerializedName("ApprovedCount")
    private int ApprovedCount;

    public int getTotalWorkCount() {
        return TotalWorkCount;
    }

    public void setTotalWorkCount(int totalWorkCount) {
        TotalWorkCount = totalWorkCount;
    }

    public int getPendingCount() {
        return PendingCount;
    }

    public void setPendingCount(int pendingCount) {
        PendingCount = pendingCount;
    }

    public int getApprovedCount() {
        return ApprovedCount;
    }

    public void setApprovedCount(int approvedCount) {
        ApprovedCount = approvedCount;
    }

    public int getVasti_Id() {
        return Vasti_Id;
    }

    public void setVasti_Id(int vasti_Id) {
        Vasti_Id = vasti_Id;
    }

    public String getVastiName() {
        return VastiName;
    }

    public void setVastiName(String vastiName) {
        VastiName = vastiName;
    }
}

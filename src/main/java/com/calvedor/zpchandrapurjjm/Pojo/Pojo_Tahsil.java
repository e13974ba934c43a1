/*
 * Binds one Tahsil_Id and TahsilName row, with three work counts, from JSON via Gson. The id and
 * name keys match Pojo_Taluka, so the same JSON fills either class; only this one keeps the
 * counts.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Tahsil {

    @SerializedName("Tahsil_Id")
    private int Tahsil_Id;

    @SerializedName("TahsilName")
    private String TahsilName;

    /**
     * The counts are stored as received, and each is 0 if its key is missing. Nothing derives
     * TotalWorkCount from the other two or checks the three against each other.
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

    public int getTahsil_Id() {
        return Tahsil_Id;
    }

    public void setTahsil_Id(int tahsil_Id) {
        Tahsil_Id = tahsil_Id;
    }

    public String getTahsilName() {
        return TahsilName;
    }

    public void setTahsilName(String tahsilName) {
        TahsilName = tahsilName;
    }
}

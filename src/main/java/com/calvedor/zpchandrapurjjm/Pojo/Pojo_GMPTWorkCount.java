/*
 * Gson target with a Gram_Id, a GramName and three work counts, using the same keys and types as
 * Pojo_GMPT, so one JSON object can be read into either class.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_GMPTWorkCount {
    @SerializedName("Gram_Id")
    private int Gram_Id ;

    /**
     * GramName is null when its key is absent.
     */
    @SerializedName("GramName")
    private String GramName ;

    /**
     * The counts are independent ints. Each defaults to 0 when its key is absent, and none is
     * derived from another.
     */
    @SerializedName("TotalWorkCount")
    private int TotalWorkCount ;

    @SerializedName("PendingCount")
    private int PendingCount ;

    @SerializedName("ApprovedCount")
    private int ApprovedCount ;

    public int getGram_Id() {
        return Gram_Id;
    }

    public void setGram_Id(int gram_Id) {
        Gram_Id = gram_Id;
    }

    public String getGramName() {
        return GramName;
    }

    public void setGramName(String gramName) {
        GramName = gramName;
    }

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
}

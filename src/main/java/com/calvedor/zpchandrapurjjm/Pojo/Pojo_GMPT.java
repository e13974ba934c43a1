/*
 * Gson target holding a Gram_Id with its GramName and three work counts, field for field the same
 * as Pojo_GMPTWorkCount.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_GMPT {
    /**
     * An absent Gram_Id key leaves 0.
     */
    @SerializedName("Gram_Id")
    private int Gram_Id ;

    @SerializedName("GramName")
    private String GramName ;

    /**
     * TotalWorkCount, PendingCount and ApprovedCount are stored as received. Nothing here checks
     * that pending plus approved stays within the total.
     */
    @SerializedName("TotalWorkCount")
    private int TotalWorkCount ;

    @SerializedName("PendingCount")
    private int PendingCount ;

    @SerializedName("ApprovedCount")
    private int ApprovedCount ;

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


    /**
     * The Gram_Id accessors come after the count accessors. That order has no effect on Gson,
     * which reads the fields directly.
     */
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


}

/*
 * Gson target pairing a WorkId with name and mobile number text read from JSON.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Contractor {
    /**
     * An absent key leaves 0.
     */
    @SerializedName("WorkId")
    private int WorkId ;

    @SerializedName("MaktedaracheNav")
    private String MaktedaracheNav ;

    /**
     * Kept as a String, so leading zeros or a plus sign in the number stay as sent.
     */
    @SerializedName("MaktedarMobile")
    private String MaktedarMobile ;

    public int getWorkId() {
        return WorkId;
    }

    public void setWorkId(int workId) {
        WorkId = workId;
    }

    public String getMaktedaracheNav() {
        return MaktedaracheNav;
    }

    public void setMaktedaracheNav(String maktedaracheNav) {
        MaktedaracheNav = maktedaracheNav;
    }

    public String getMaktedarMobile() {
        return MaktedarMobile;
    }

    public void setMaktedarMobile(String maktedarMobile) {
        MaktedarMobile = maktedarMobile;
    }


}

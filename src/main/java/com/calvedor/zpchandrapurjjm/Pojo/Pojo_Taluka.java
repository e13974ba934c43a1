/*
 * Holds a Tahsil_Id and TahsilName pair filled by Gson; a missing id binds as 0 and a missing name
 * as null.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Taluka {

    @SerializedName("Tahsil_Id")
    private int Tahsil_Id;

    @SerializedName("TahsilName")
    private String TahsilName;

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

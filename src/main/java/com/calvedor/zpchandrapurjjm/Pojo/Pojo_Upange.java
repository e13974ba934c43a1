/*
 * Holds an Upange_Id and UpangeName pair filled by Gson. This id key has an underscore, unlike the
 * UpangeId key of the visit record classes.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Upange {

    @SerializedName("Upange_Id")
    private int Upange_Id;

    @SerializedName("UpangeName")
    private String UpangeName;


    public int getUpange_Id() {
        return Upange_Id;
    }

    public void setUpange_Id(int upange_Id) {
        Upange_Id = upange_Id;
    }

    public String getUpangeName() {
        return UpangeName;
    }

    public void setUpangeName(String upangeName) {
        UpangeName = upangeName;
    }
}

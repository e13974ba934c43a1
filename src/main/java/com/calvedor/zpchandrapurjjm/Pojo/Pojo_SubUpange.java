/*
 * Pairs a SubUpange id with its SubUpangeName for Gson binding. The id key here is "SubUpange",
 * not "SubUpangeId" as in the visit record classes, so JSON for one does not fill that field in
 * the other.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_SubUpange {

    @SerializedName("SubUpange")
    private int SubUpange;

    @SerializedName("SubUpangeName")
    private String SubUpangeName;

    public int getSubUpange() {
        return SubUpange;
    }

    public void setSubUpange(int subUpange) {
        SubUpange = subUpange;
    }

    public String getSubUpangeName() {
        return SubUpangeName;
    }

    public void setSubUpangeName(String subUpangeName) {
        SubUpangeName = subUpangeName;
    }
}

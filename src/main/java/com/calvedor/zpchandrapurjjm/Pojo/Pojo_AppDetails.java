/*
 * Gson target for a JSON object with an integer VersionCode and a text VersionDetails, read and
 * written through plain getters and setters.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_AppDetails {


    /**
     * An absent VersionCode key leaves the int at 0.
     */
    @SerializedName("VersionCode")
    private int VersionCode;

    @SerializedName("VersionDetails")
    private String VersionDetails ;


    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public String getVersionDetails() {
        return VersionDetails;
    }

    public void setVersionDetails(String versionDetails) {
        VersionDetails = versionDetails;
    }
}

/*
 * Gson fills UserId and Name from the matching JSON keys, and the getters expose them read-only,
 * with no setters.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_KaryakariAbhiyanta {

    @SerializedName("UserId")
    private int UserId;

    @SerializedName("Name")
    private String Name;

    public int getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }
}

/*
 * Holds a WorkId with its YojnaName, filled by Gson; WorkId is the same key that both visit record
 * classes carry.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Work {

    @SerializedName("WorkId")
    private int WorkId;

    @SerializedName("YojnaName")
    private String YojnaName;

    public int getWorkId() {
        return WorkId;
    }

    public void setWorkId(int workId) {
        WorkId = workId;
    }

    public String getYojnaName() {
        return YojnaName;
    }

    public void setYojnaName(String yojnaName) {
        YojnaName = yojnaName;
    }
}

/*
 * Gson target linking a WorkId to a YojnaName string. An absent WorkId key leaves 0 and an absent
 * name leaves null.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_ContractorWork {
    @SerializedName("WorkId")
    private int WorkId ;

    @SerializedName("YojnaName")
    private String YojnaName ;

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

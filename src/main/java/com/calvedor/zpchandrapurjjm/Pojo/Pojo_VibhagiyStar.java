/*
 * Holds a DeptLevelId and DeptLevelName pair filled by Gson, with the same keys and the same int
 * id type as the level fields of Pojo_User.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_VibhagiyStar {

    @SerializedName("DeptLevelId")
    private int DeptLevelId;

    @SerializedName("DeptLevelName")
    private String DeptLevelName;

    public int getDeptLevelId() {
        return DeptLevelId;
    }

    public void setDeptLevelId(int deptLevelId) {
        DeptLevelId = deptLevelId;
    }

    public String getDeptLevelName() {
        return DeptLevelName;
    }

    public void setDeptLevelName(String deptLevelName) {
        DeptLevelName = deptLevelName;
    }
}

/*
 * Binds one department row with its level and its tahsil ids from JSON via Gson.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_TahsilIdsByDept {

    @SerializedName("Dept_Id")
    private int Dept_Id;

    /**
     * DeptLevelId is a String here but an int in Pojo_User and Pojo_VibhagiyStar, so values must
     * be converted before they are compared across these classes.
     */
    @SerializedName("DeptLevelId")
    private String DeptLevelId;

    @SerializedName("DeptName")
    private String DeptName;

    /**
     * All the tahsil ids arrive in one String; this class neither splits nor parses it, so callers
     * must do that.
     */
    @SerializedName("TahsilIds")
    private String TahsilIds;

    public int getDept_Id() {
        return Dept_Id;
    }

    public void setDept_Id(int dept_Id) {
        Dept_Id = dept_Id;
    }

    public String getDeptLevelId() {
        return DeptLevelId;
    }

    public void setDeptLevelId(String deptLevelId) {
        DeptLevelId = deptLevelId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getTahsilIds() {
        return TahsilIds;
    }

    public void setTahsilIds(String tahsilIds) {
        TahsilIds = tahsilIds;
    }
}

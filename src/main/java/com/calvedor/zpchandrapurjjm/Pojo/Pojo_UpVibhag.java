/*
 * Holds a Dept_Id and DeptName pair filled by Gson from JSON, with the same keys as
 * Pojo_TahsilIdsByDept but without level or tahsil ids.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_UpVibhag {

    @SerializedName("Dept_Id")
    private int Dept_Id;

    @SerializedName("DeptName")
    private String DeptName;

    public int getDept_Id() {
        return Dept_Id;
    }

    public void setDept_Id(int dept_Id) {
        Dept_Id = dept_Id;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }
}

/*
 * Holds a user record filled by Gson from JSON: id, user name and password, role, department,
 * department level and tahsil, each under the key in its @SerializedName. Accessors read and write
 * fields directly with no checks. No method derives one field from another, so pairs such as Role
 * and RoleId, or DeptId and DeptName, agree only if the JSON does.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_User {

    @SerializedName("PSUserId")
    private int PSUserId;

    @SerializedName("Role")
    private String Role;

    @SerializedName("RoleId")
    private int RoleId;

    @SerializedName("Name")
    private String Name;

    @SerializedName("UserName")
    private String UserName;

    /**
     * Held as plain text; Gson writes it back out under "Password" whenever this object is
     * serialized with toJson.
     */
    @SerializedName("Password")
    private String Password;

    @SerializedName("DeptId")
    private int DeptId;

    @SerializedName("TahsilName")
    private String TahsilName;

    @SerializedName("DeptName")
    private String DeptName;

    /**
     * A missing Tahsil_Id or DeptId binds as 0, which callers cannot tell apart from a real id of
     * 0.
     */
    @SerializedName("Tahsil_Id")
    private int Tahsil_Id;

    /**
     * An int here, while Pojo_TahsilIdsByDept stores the same key as a String.
     */
    @SerializedName("DeptLevelId")
    private int DeptLevelId;

    @SerializedName("DeptLevelName")
    private String DeptLevelName;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPSUserId() {
        return PSUserId;
    }

    /**
     * The parameter shares the field's name, so the assignment needs this. to reach the field.
     */
    public void setPSUserId(int PSUserId) {
        this.PSUserId = PSUserId;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int roleId) {
        RoleId = roleId;
    }

    public int getDeptId() {
        return DeptId;
    }

    public void setDeptId(int deptId) {
        DeptId = deptId;
    }

    public int getTahsil_Id() {
        return Tahsil_Id;
    }

    public void setTahsil_Id(int tahsil_Id) {
        Tahsil_Id = tahsil_Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTahsilName() {
        return TahsilName;
    }

    public void setTahsilName(String tahsilName) {
        TahsilName = tahsilName;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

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

/*
 * Gson target for a measurement entry of a work. It carries the same EstMeastId, Upange and size
 * keys as Pojo_EsitimatedMeasurement but has no visit, status, approval or media fields. Gson
 * fills the private fields by their @SerializedName keys, and each accessor only reads or writes
 * one field.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_KamchiMahiti {
    /**
     * Int ids default to 0 when their key is absent, so a 0 EstMeastId or WorkId cannot be told
     * apart from a missing one.
     */
    @SerializedName("EstMeastId")
    private int EstMeastId;

    @SerializedName("WorkId")
    private int WorkId;

    @SerializedName("UpangeId")
    private int UpangeId;

    /**
     * SubUpangeId and UpangeId are independent of the name fields further down, and nothing keeps
     * an id and its name consistent.
     */
    @SerializedName("SubUpangeId")
    private int SubUpangeId;

    /**
     * The size fields from Vyas through Tapshil are Strings held exactly as sent. Blank or
     * non-numeric text passes through, and any arithmetic needs the caller to parse them.
     */
    @SerializedName("Vyas")
    private String Vyas ;

    @SerializedName("Kholi")
    private String Kholi ;

    @SerializedName("Lambi")
    private String Lambi ;

    @SerializedName("Ashwshakti")
    private String Ashwshakti ;

    @SerializedName("Discharge")
    private String Discharge ;

    @SerializedName("Head")
    private String Head ;

    @SerializedName("Varg")
    private String Varg ;

    @SerializedName("Unchi")
    private String Unchi ;

    @SerializedName("Rundi")
    private String Rundi ;

    @SerializedName("Capacity")
    private String Capacity ;

    @SerializedName("Tapshil")
    private String Tapshil ;

    /**
     * UpangeName and SubUpangeName are null when their keys are absent.
     */
    @SerializedName("UpangeName")
    private String UpangeName ;

    @SerializedName("SubUpangeName")
    private String SubUpangeName ;

    //    getters setters

    public int getEstMeastId() {
        return EstMeastId;
    }

    public void setEstMeastId(int estMeastId) {
        EstMeastId = estMeastId;
    }

    public int getWorkId() {
        return WorkId;
    }

    public void setWorkId(int workId) {
        WorkId = workId;
    }

    public int getUpangeId() {
        return UpangeId;
    }

    public void setUpangeId(int upangeId) {
        UpangeId = upangeId;
    }

    public int getSubUpangeId() {
        return SubUpangeId;
    }

    public void setSubUpangeId(int subUpangeId) {
        SubUpangeId = subUpangeId;
    }

    public String getVyas() {
        return Vyas;
    }

    public void setVyas(String vyas) {
        Vyas = vyas;
    }

    /**
     * The accessors are not in field order. Gson reads the fields directly, so this ordering
     * changes nothing in parsing.
     */
    public String getAshwshakti() {
        return Ashwshakti;
    }

    public void setAshwshakti(String ashwshakti) {
        Ashwshakti = ashwshakti;
    }

    public String getKholi() {
        return Kholi;
    }

    public void setKholi(String kholi) {
        Kholi = kholi;
    }

    public String getLambi() {
        return Lambi;
    }

    public void setLambi(String lambi) {
        Lambi = lambi;
    }

    public String getDischarge() {
        return Discharge;
    }

    public void setDischarge(String discharge) {
        Discharge = discharge;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public String getVarg() {
        return Varg;
    }

    public void setVarg(String varg) {
        Varg = varg;
    }

    public String getUnchi() {
        return Unchi;
    }

    public void setUnchi(String unchi) {
        Unchi = unchi;
    }

    public String getRundi() {
        return Rundi;
    }

    public void setRundi(String rundi) {
        Rundi = rundi;
    }

    public String getCapacity() {
        return Capacity;
    }

    public void setCapacity(String capacity) {
        Capacity = capacity;
    }

    public String getTapshil() {
        return Tapshil;
    }

    public void setTapshil(String tapshil) {
        Tapshil = tapshil;
    }

    public String getUpangeName() {
        return UpangeName;
    }

    public void setUpangeName(String upangeName) {
        UpangeName = upangeName;
    }

    public String getSubUpangeName() {
        return SubUpangeName;
    }

    /**
     * This is a plain setter, and the value is not trimmed or checked.
     */
    public void setSubUpangeName(String subUpangeName) {
        SubUpangeName = subUpangeName;
    }
}

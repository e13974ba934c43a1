/*
 * Holds one record that Gson fills from JSON through the @SerializedName keys. Each key and type
 * here also appears in Pojo_SiteVisitMahiti, which adds EstMeastId and FSCT. No constructor is
 * declared, so Gson and callers use the implicit no-argument one and start from Java defaults.
 * Getters and setters only pass values through.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_SthalPahaniMahiti {

    /**
     * An int key missing from the JSON binds as 0, so a VisitId or WorkId of 0 may be a real 0 or
     * a value that was never sent.
     */
    @SerializedName("VisitId")
    private int VisitId;

    /**
     * Kept as the server's text; nothing here parses it or checks its format or time zone.
     */
    @SerializedName("Date")
    private String Date;

    @SerializedName("WorkId")
    private int WorkId;

    @SerializedName("UpangeId")
    private int UpangeId;

    @SerializedName("SubUpangeId")
    private int SubUpangeId;

    /**
     * Every measurement field from here through Capacity is a String. A value such as "12.5" is
     * not parsed, and non-numeric text is stored as it came.
     */
    @SerializedName("Vyas")
    private String Vyas;

    @SerializedName("Ashwshakti")
    private String Ashwshakti;

    @SerializedName("Kholi")
    private String Kholi;

    @SerializedName("Lambi")
    private String Lambi;

    @SerializedName("Discharge")
    private String Discharge;

    @SerializedName("Head")
    private String Head;

    @SerializedName("Varg")
    private String Varg;

    @SerializedName("Unchi")
    private String Unchi;

    @SerializedName("Rundi")
    private String Rundi;

    @SerializedName("Capacity")
    private String Capacity;

    /**
     * Tapshil and VIsitTapshil are separate keys. The second keeps its capital I, and Gson matches
     * keys by exact case.
     */
    @SerializedName("Tapshil")
    private String Tapshil;

    @SerializedName("UpangeName")
    private String UpangeName;

    @SerializedName("SubUpangeName")
    private String SubUpangeName;

    @SerializedName("VIsitTapshil")
    private String VIsitTapshil;

    @SerializedName("BhautikPragati")
    private String BhautikPragati;

    /**
     * Boxed Boolean: a missing key leaves it null, so callers must handle three states, true,
     * false and null.
     */
    @SerializedName("IsApprove")
    private Boolean IsApprove;

    @SerializedName("ApprovedDate")
    private String ApprovedDate;

    @SerializedName("Status")
    private String Status;

    @SerializedName("Shera")
    private String Shera;

    /**
     * Returns the boxed value unchanged; unboxing a null result, for example in an if condition,
     * throws NullPointerException.
     */
    public Boolean getApprove() {
        return IsApprove;
    }

    public void setApprove(Boolean approve) {
        IsApprove = approve;
    }

    public String getApprovedDate() {
        return ApprovedDate;
    }

    public void setApprovedDate(String approvedDate) {
        ApprovedDate = approvedDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getVIsitTapshil() {
        return VIsitTapshil;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field.
     */
    public void setVIsitTapshil(String VIsitTapshil) {
        this.VIsitTapshil = VIsitTapshil;
    }

    public String getBhautikPragati() {
        return BhautikPragati;
    }

    public void setBhautikPragati(String bhautikPragati) {
        BhautikPragati = bhautikPragati;
    }

    public String getShera() {
        return Shera;
    }

    public void setShera(String shera) {
        Shera = shera;
    }

    /**
     * The order of these accessors has no effect on Gson, which reads and writes the fields
     * directly by reflection rather than through these methods.
     */
    public int getVisitId() {
        return VisitId;
    }

    public void setVisitId(int visitId) {
        VisitId = visitId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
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
     * Like every setter here, this stores the argument as given, null included, with no trimming
     * or checks.
     */
    public void setSubUpangeName(String subUpangeName) {
        SubUpangeName = subUpangeName;
    }
}

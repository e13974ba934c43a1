/*
 * Gson target for one measurement record that ties a visit and a work to an Upange and a
 * SubUpange, with size values, status and approval fields, up to seven photo paths and a video
 * path. Gson fills the private fields by their @SerializedName keys, so accessor names such as
 * getApprove for IsApprove have no effect on which JSON key is read. Each accessor only reads or
 * writes its own field, and nothing is validated or converted.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_EsitimatedMeasurement {
    /**
     * Primitive int ids default to 0 when their key is missing from the JSON, so a 0 cannot be
     * told apart from an absent id.
     */
    @SerializedName("VisitId")
    private int VisitId;

    @SerializedName("EstMeastId")
    private int EstMeastId;

    @SerializedName("WorkId")
    private int WorkId;

    /**
     * UpangeId and SubUpangeId carry ids, while the names arrive separately in UpangeName and
     * SubUpangeName, and nothing here keeps the two in step.
     */
    @SerializedName("UpangeId")
    private int UpangeId;

    @SerializedName("SubUpangeId")
    private int SubUpangeId;

    /**
     * Measurement values from Vyas through Capacity are Strings held exactly as sent, so any
     * arithmetic needs the caller to parse them and handle blank or non-numeric text.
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

    @SerializedName("UpangeName")
    private String UpangeName ;

    @SerializedName("SubUpangeName")
    private String SubUpangeName ;

    /**
     * Status and SubStatus are free text, and the class attaches no fixed set of values to them.
     */
    @SerializedName("Status")
    private String Status ;

    /**
     * This is a boxed Boolean, so it is null when the key is absent or null, unlike the int ids,
     * and unboxing it then throws NullPointerException.
     */
    @SerializedName("IsApprove")
    private Boolean IsApprove;

    /**
     * Dates are Strings in whatever format the JSON uses, and nothing here parses them.
     */
    @SerializedName("ApprovedDate")
    private String ApprovedDate ;

    @SerializedName("Date")
    private String Date ;

    /**
     * The seven photo slots are separate fields, not an array. Adding an eighth needs a new field,
     * key and accessor pair, and any slot whose key is absent stays null.
     */
    @SerializedName("PhotoPath")
    private String PhotoPath ;


    @SerializedName("PhotoPath2")
    private String PhotoPath2 ;

    @SerializedName("PhotoPath3")
    private String PhotoPath3 ;

    @SerializedName("PhotoPath4")
    private String PhotoPath4 ;

    @SerializedName("PhotoPath5")
    private String PhotoPath5 ;

    @SerializedName("PhotoPath6")
    private String PhotoPath6 ;

    @SerializedName("PhotoPath7")
    private String PhotoPath7 ;

    /**
     * This is held as a String even though it names a count, so comparing or summing it needs
     * parsing first.
     */
    @SerializedName("PreviousFSTCCount")
    private String PreviousFSTCCount ;

    @SerializedName("VideoPath")
    private String VideoPath ;

    @SerializedName("SubStatus")
    private String SubStatus ;

    @SerializedName("SubRemark")
    private String SubRemark ;

    /**
     * This is a boxed Integer, so null means the key was absent or null, which differs from an
     * explicit 0.
     */
    @SerializedName("SubIsApprove")
    private Integer SubIsApprove ;

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * Reads IsApprove and returns null when it was never set, and unboxing that result throws.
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

    public int getVisitId() {
        return VisitId;
    }

    public void setVisitId(int visitId) {
        VisitId = visitId;
    }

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

    public String getAshwshakti() {
        return Ashwshakti;
    }

    public void setAshwshakti(String ashwshakti) {
        Ashwshakti = ashwshakti;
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

    public void setSubUpangeName(String subUpangeName) {
        SubUpangeName = subUpangeName;
    }

    /**
     * VideoPath is a single String slot, unlike the seven photo fields.
     */
    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }


    public String getPhotoPath2() {
        return PhotoPath2;
    }

    public void setPhotoPath2(String photoPath2) {
        PhotoPath2 = photoPath2;
    }

    public String getPhotoPath3() {
        return PhotoPath3;
    }

    public void setPhotoPath3(String photoPath3) {
        PhotoPath3 = photoPath3;
    }

    public String getPhotoPath4() {
        return PhotoPath4;
    }

    public void setPhotoPath4(String photoPath4) {
        PhotoPath4 = photoPath4;
    }

    public String getPhotoPath5() {
        return PhotoPath5;
    }

    public void setPhotoPath5(String photoPath5) {
        PhotoPath5 = photoPath5;
    }

    public String getPhotoPath6() {
        return PhotoPath6;
    }

    public void setPhotoPath6(String photoPath6) {
        PhotoPath6 = photoPath6;
    }

    public String getPhotoPath7() {
        return PhotoPath7;
    }

    public void setPhotoPath7(String photoPath7) {
        PhotoPath7 = photoPath7;
    }

    /**
     * Returns the raw String, or null when the key was absent.
     */
    public String getPreviousFSTCCount() {
        return PreviousFSTCCount;
    }

    public void setPreviousFSTCCount(String previousFSTCCount) {
        PreviousFSTCCount = previousFSTCCount;
    }

    /**
     * Returns null rather than 0 when SubIsApprove was not in the JSON, so callers must null-check
     * before unboxing.
     */
    public Integer getSubIsApprove() {
        return SubIsApprove;
    }

    public void setSubIsApprove(Integer subIsApprove) {
        SubIsApprove = subIsApprove;
    }

    public String getSubStatus() {
        return SubStatus;
    }

    public void setSubStatus(String subStatus) {
        SubStatus = subStatus;
    }

    public String getSubRemark() {
        return SubRemark;
    }

    /**
     * SubRemark is stored as given and is null when the key is absent.
     */
    public void setSubRemark(String subRemark) {
        SubRemark = subRemark;
    }
}

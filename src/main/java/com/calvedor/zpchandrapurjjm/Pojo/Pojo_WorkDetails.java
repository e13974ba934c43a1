/*
 * Holds one work record that Gson decodes from JSON, the type returned by
 * UserServices.getKamachiMahiti for a single WorkId. Each @SerializedName annotation binds a field
 * to a JSON key, so Gson fills the private fields directly. The getters and setters only read or
 * replace them, with no checks or conversion. A key missing from the response leaves its field at
 * the Java default.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_WorkDetails
{
    /**
     * Gson leaves this at 0 when the response has no WorkId key, so a 0 here cannot be told apart
     * from a missing id.
     */
    @SerializedName("WorkId")
    private int WorkId;
    @SerializedName("YojnaName")
    private String YojnaName;
    @SerializedName("YojnaPrakarText")
    private String YojnaPrakarText;
    @SerializedName("AarakhadaKramank")
    private String AarakhadaKramank;
    @SerializedName("KamPrakarText")
    private String KamPrakarText;
    @SerializedName("TahsilName")
    private String TahsilName;
    @SerializedName("DeptName")
    private String DeptName;
    @SerializedName("GramName")
    private String GramName;
    /**
     * The upload fields from here down hold text exactly as sent. Nothing in this class checks
     * that they are valid URLs or paths. An absent key leaves the field null, so callers must test
     * for null before using it.
     */
    @SerializedName("TantrikManytaUploadUrl")
    private String TantrikManytaUploadUrl;
    @SerializedName("PrashaskiyManytaUploadUrl")
    private String PrashaskiyManytaUploadUrl;
    @SerializedName("KaryarambhFileUploadUrl")
    private String KaryarambhFileUploadUrl;
    @SerializedName("VAPUploadPathUrl")
    private String VAPUploadPathUrl;
    @SerializedName("BOQUploadPathUrl")
    private String BOQUploadPathUrl;
    @SerializedName("VastiName")
    private String VastiName;
    /**
     * MudatFrom and MudatTo stay raw strings with no date parsing here, so whatever format the
     * server sends reaches callers unchanged and any comparison must parse them first.
     */
    @SerializedName("MudatFrom")
    private String MudatFrom;
    @SerializedName("MudatTo")
    private String MudatTo;
    @SerializedName("DPRUploadPathUrl")
    private String DPRUploadPathUrl;
    @SerializedName("DrawingUploadPathUrl")
    private String DrawingUploadPathUrl;
    /**
     * Its JSON key lacks the Url suffix the other upload keys carry. The annotation value, not the
     * field name, must match the server's key for Gson to fill it.
     */
    @SerializedName("SourceCertificateUploadPath")
    private String SourceCertificateUploadPath;

    public int getWorkId()
    {
        return WorkId;
    }

    public void setWorkId(int workId)
    {
        WorkId = workId;
    }

    public String getYojnaName()
    {
        return YojnaName;
    }

    public void setYojnaName(String yojnaName)
    {
        YojnaName = yojnaName;
    }

    public String getYojnaPrakarText()
    {
        return YojnaPrakarText;
    }

    public void setYojnaPrakarText(String yojnaPrakarText)
    {
        YojnaPrakarText = yojnaPrakarText;
    }

    public String getAarakhadaKramank()
    {
        return AarakhadaKramank;
    }

    public void setAarakhadaKramank(String aarakhadaKramank)
    {
        AarakhadaKramank = aarakhadaKramank;
    }

    public String getKamPrakarText()
    {
        return KamPrakarText;
    }

    public void setKamPrakarText(String kamPrakarText)
    {
        KamPrakarText = kamPrakarText;
    }

    public String getTahsilName()
    {
        return TahsilName;
    }

    public void setTahsilName(String tahsilName)
    {
        TahsilName = tahsilName;
    }

    public String getDeptName()
    {
        return DeptName;
    }

    public void setDeptName(String deptName)
    {
        DeptName = deptName;
    }

    public String getGramName()
    {
        return GramName;
    }

    public void setGramName(String gramName)
    {
        GramName = gramName;
    }

    public String getTantrikManytaUploadUrl()
    {
        return TantrikManytaUploadUrl;
    }

    public void setTantrikManytaUploadUrl(String tantrikManytaUploadUrl)
    {
        TantrikManytaUploadUrl = tantrikManytaUploadUrl;
    }

    public String getPrashaskiyManytaUploadUrl()
    {
        return PrashaskiyManytaUploadUrl;
    }

    public void setPrashaskiyManytaUploadUrl(String prashaskiyManytaUploadUrl)
    {
        PrashaskiyManytaUploadUrl = prashaskiyManytaUploadUrl;
    }

    public String getKaryarambhFileUploadUrl()
    {
        return KaryarambhFileUploadUrl;
    }

    public void setKaryarambhFileUploadUrl(String karyarambhFileUploadUrl)
    {
        KaryarambhFileUploadUrl = karyarambhFileUploadUrl;
    }

    public String getBOQUploadPathUrl()
    {
        return BOQUploadPathUrl;
    }

    /**
     * The parameter shares the field's name, which is why this setter and the DPR and VAP setters
     * assign through this rather than by bare name.
     */
    public void setBOQUploadPathUrl(String BOQUploadPathUrl)
    {
        this.BOQUploadPathUrl = BOQUploadPathUrl;
    }

    public String getDPRUploadPathUrl()
    {
        return DPRUploadPathUrl;
    }

    public void setDPRUploadPathUrl(String DPRUploadPathUrl)
    {
        this.DPRUploadPathUrl = DPRUploadPathUrl;
    }

    public String getDrawingUploadPathUrl()
    {
        return DrawingUploadPathUrl;
    }

    public void setDrawingUploadPathUrl(String drawingUploadPathUrl)
    {
        DrawingUploadPathUrl = drawingUploadPathUrl;
    }

    public String getSourceCertificateUploadPath()
    {
        return SourceCertificateUploadPath;
    }

    public void setSourceCertificateUploadPath(String sourceCertificateUploadPath)
    {
        SourceCertificateUploadPath = sourceCertificateUploadPath;
    }

    public String getVAPUploadPathUrl()
    {
        return VAPUploadPathUrl;
    }

    public void setVAPUploadPathUrl(String VAPUploadPathUrl)
    {
        this.VAPUploadPathUrl = VAPUploadPathUrl;
    }

    public String getVastiName()
    {
        return VastiName;
    }

    public void setVastiName(String vastiName)
    {
        VastiName = vastiName;
    }

    public String getMudatFrom()
    {
        return MudatFrom;
    }

    public void setMudatFrom(String mudatFrom)
    {
        MudatFrom = mudatFrom;
    }

    public String getMudatTo()
    {
        return MudatTo;
    }

    public void setMudatTo(String mudatTo)
    {
        MudatTo = mudatTo;
    }
}

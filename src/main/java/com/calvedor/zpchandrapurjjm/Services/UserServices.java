/*
 * Declares the HTTP endpoints the app calls: lookups keyed by DeptId, Tahsil_Id, Gram_Id and
 * WorkId, several logins, reading and submitting estimated measurements and site visits,
 * approvals, password changes, and photo and video uploads. Retrofit turns each method into a
 * request whose relative path is resolved against the base URL of the Retrofit instance that
 * creates this interface. That instance's converters turn each response body into the declared
 * type. GET methods carry every input as a path segment, while POST methods send url-encoded form
 * fields or multipart parts. Each returned Call runs once, through execute or enqueue, and must be
 * cloned to be sent again.
 */
package com.calvedor.zpchandrapurjjm.Services;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_AppDetails;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_CSiteVisitCount;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Contractor;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_ContractorWork;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_EsitimatedMeasurement;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_GMPT;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_KamchiMahiti;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_KaryakariAbhiyanta;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_SiteVisitCount;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_SiteVisitMahiti;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_SthalPahaniMahiti;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_SubUpange;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Tahsil;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_TahsilIdsByDept;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Taluka;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_UpVibhag;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Upange;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_User;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Vasti;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_VibhagiyStar;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Work;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_WorkDetails;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * No implementation is written by hand: Retrofit.create builds a proxy from these annotations. A
 * mistyped path or key therefore compiles and only shows up when the server answers.
 */
public interface UserServices {
    /**
     * Each path value is turned into text and URL-encoded into its segment, so login(3, 5, 2,
     * "u1", "p1") sends GET SelectPSUserLogin/3/5/2/u1/p1. A null username or password makes
     * Retrofit throw IllegalArgumentException while building the request.
     */
    @GET("SelectPSUserLogin/{Tahsil_Id}/{DeptId}/{RoleId}/{UserName}/{Password}")
    Call<Pojo_User> login(@Path("Tahsil_Id") int tahsil_id, @Path("DeptId") int deptId, @Path("RoleId") int roleId, @Path("UserName") String username, @Path("Password") String password);

    /**
     * Takes the same five path values and decodes into the same Pojo_User as login, but hits the
     * SelectPSUserLoginPlane route.
     */
    @GET("SelectPSUserLoginPlane/{Tahsil_Id}/{DeptId}/{RoleId}/{UserName}/{Password}")
    Call<Pojo_User> loginPlane(@Path("Tahsil_Id") int tahsil_id, @Path("DeptId") int deptId, @Path("RoleId") int roleId, @Path("UserName") String username, @Path("Password") String password);

    /**
     * Sends only username and password, with no tahsil, department or role segments, and decodes
     * the reply into Pojo_KaryakariAbhiyanta rather than Pojo_User.
     */
    @GET("SelectUserLogin/{UserName}/{Password}")
    Call<Pojo_KaryakariAbhiyanta> kalogin(@Path("UserName") String username, @Path("Password") String password);

    @GET("SelectUserLoginPlane/{UserName}/{Password}")
    Call<Pojo_KaryakariAbhiyanta> kaloginPlane(@Path("UserName") String username, @Path("Password") String password);
    @GET("SelectDeptByDeptLevelId/{DeptLevelId}")
    Call<List<Pojo_UpVibhag>> getUpVibhag(@Path("DeptLevelId") int DeptLevelId);
    /**
     * Unlike the neighbouring lookups, this decodes a single object, not a list, for one Dept_Id.
     */
    @GET("SelectDeptByDept_Id/{Dept_Id}")
    Call<Pojo_TahsilIdsByDept> getTahsilIds(@Path("Dept_Id") int Dept_Id);
    @GET("SelectDeptLevel")
    Call<List<Pojo_VibhagiyStar>> getVibhagiyStar();
    @GET("SelectTahsil")
    Call<List<Pojo_Taluka>> getTaluka();
    /**
     * Tahsil_IDS is a String, and the whole value travels as one segment. Characters not allowed
     * in a path segment, a slash included, are percent-encoded instead of splitting the path.
     */
    @GET("SelectWorkCountByTahsil/{Tahsil_IDS}/{DeptId}")
    Call<List<Pojo_Tahsil>> getTahsil(@Path("Tahsil_IDS") String Tahsil_ids,@Path("DeptId") int DeptId);
    @GET("SelectWorkCountByTahsilForFlag1")
    Call<List<Pojo_Tahsil>> getTahsilForKA();
    @GET("SelectWorkCountByGP/{Tahsil_Id}/{DeptId}")
    Call<List<Pojo_GMPT>> getGMPT(@Path("Tahsil_Id") int Tahsil_Id,@Path("DeptId") int DeptId);
    /**
     * The String result goes through whichever converter the Retrofit instance registers for
     * String, so the body's format must suit that converter.
     */
    @GET("EncryptId/{DeptId}")
    Call<String> getEncrypteDeptId(@Path("DeptId") int DeptId);
    @GET("SelectWorkCountByVasti/{Gram_Id}/{DeptId}")
    Call<List<Pojo_Vasti>> getVasti(@Path("Gram_Id") int Gram_Id,@Path("DeptId") int DeptId);
    /**
     * Arguments go DeptId, Tahsil_Id, GPId, VastiId, so getWork(5, 3, 12, 7) sends
     * SelectWork/5/3/12/7. getTahsil and getGMPT put the tahsil or gram id before DeptId, and
     * swapping two ints still compiles.
     */
    @GET("SelectWork/{DeptId}/{Tahsil_Id}/{GPId}/{VastiId}")
    Call<List<Pojo_Work>> getWork(@Path("DeptId") int DeptId,@Path("Tahsil_Id") int Tahsil_Id,@Path("GPId") int GPId,@Path("VastiId") int VastiId);
    /**
     * The same SelectEstimatedMeasurementsByWorkId route is also read by getKamchiMahiti into
     * Pojo_KamchiMahiti, so a change to that response affects both models.
     */
    @GET("SelectEstimatedMeasurementsByWorkId/{WorkId}")
    Call<List<Pojo_EsitimatedMeasurement>> getEstimatedMeasurement(@Path("WorkId") int WorkId);
    @GET("SelectPendingEstimatedMeasurementsByWorkId/{WorkId}")
    Call<List<Pojo_EsitimatedMeasurement>> getNewAddedEstimatedMeasurement(@Path("WorkId") int WorkId);
    @GET("SelectEstimatedMeasurementsByEstMeastId/{EstMeastId}")
    Call<Pojo_EsitimatedMeasurement> getEstimatedDeatils(@Path("EstMeastId") int EstMeastId);

    @GET("SelectWorkForMaktedar/{WorkId}")
    Call<List<Pojo_ContractorWork>> getContractorWork(@Path("WorkId") int WorkId);
    @GET("SelectMaktedarLogin/{ContUserName}/{ContPassword}")
    Call<Pojo_Contractor> contractorLogin(@Path("ContUserName") String ContUserName,@Path("ContPassword") String ContPassword);

    @GET("SelectEstimatedMeasurementsByWorkId/{WorkId}")
    Call<List<Pojo_KamchiMahiti>> getKamchiMahiti(@Path("WorkId") int WorkId);
    /**
     * Shares the Select_SiteVisitByWorkId name with getSthalPahaniKame, but this form adds
     * EstMeastId, UserId and IsFlag segments and decodes into Pojo_EsitimatedMeasurement.
     */
    @GET("Select_SiteVisitByWorkId/{WorkId}/{EstMeastId}/{UserId}/{IsFlag}")
    Call<List<Pojo_EsitimatedMeasurement>> getSiteVisitWork(@Path("WorkId") int WorkId,@Path("EstMeastId") int EstMeastId,@Path("UserId") int UserId,@Path("IsFlag") int IsFlag);

    @GET("SelectWorkByWorkId/{WorkId}")
    Call<Pojo_WorkDetails> getKamachiMahiti(@Path("WorkId") int WorkId);

    /**
     * getSthalPahaniMahiti calls this same route and maps the reply onto Pojo_SthalPahaniMahiti
     * instead.
     */
    @GET("Select_SiteVisitByVisitId/{VisitId}")
    Call<Pojo_SiteVisitMahiti> getSiteVisitDetails(@Path("VisitId") int VisitId);
    @GET("Select_LatestSiteVisitByWorkId/{WorkId}/{EstMeastId}/{UserId}/{IsFlag}")
    Call<Pojo_SiteVisitMahiti> getLetestSiteVisitDetails(@Path("WorkId") int WorkId,@Path("EstMeastId") int EstMeastId,@Path("UserId") int UserId,@Path("IsFlag") int IsFlag);
    /**
     * Differs from getLetestSiteVisitDetails by a VisitId segment placed between EstMeastId and
     * UserId.
     */
    @GET("Select_LatestSiteVisitByWorkIdForUpdate/{WorkId}/{EstMeastId}/{VisitId}/{UserId}/{IsFlag}")
    Call<Pojo_SiteVisitMahiti> getLetestSiteVisitDetailsForUpdate(@Path("WorkId") int WorkId,@Path("EstMeastId") int EstMeastId,@Path("VisitId") int VisitId,@Path("UserId") int UserId,@Path("IsFlag") int IsFlag);

    @GET("SelectSubUpange/{Upange_Id}")
    Call<List<Pojo_SubUpange>> getSubUpange(@Path("Upange_Id") int Upange_Id);

    @GET("SelectUpange")
    Call<List<Pojo_Upange>> getUpange(
    );
    @GET("Select_SiteVisitByWorkId/{WorkId}")
    Call<List<Pojo_SthalPahaniMahiti>> getSthalPahaniKame(@Path("WorkId") int WorkId);
    @GET("Select_SiteVisitByVisitId/{VisitId}")
    Call<Pojo_SthalPahaniMahiti> getSthalPahaniMahiti(@Path("VisitId") int VisitId);


    /**
     * Identifies the account by WorkId, sent as a String form field. With a Void result Retrofit
     * discards any body, so success can only be read from the response status.
     */
    @FormUrlEncoded
    @POST("MaktedarChangePassword")
    Call<Void> changePasswordforContractor(@Field("WorkId") String workid,
                               @Field("ContPassword") String ContPassword
    );

    @FormUrlEncoded
    @POST("ChangePassword")
    Call<Void> changePassword(@Field("PSUserId") String PSUserId,
                              @Field("Password") String Password
    );
    /**
     * The double Amount is written with Double.toString: 1500 goes out as "1500.0", and 10000000
     * as "1.0E7". Retrofit leaves a null String field out of the body altogether rather than
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("Insert_EstimatedMeasurements")
    Call<Integer> insert_Work(@Field("WorkId") int WorkId,
                              @Field("WorkName") String WorkName,
                              @Field("Amount") double Amount,
                              @Field("UpangeId") int UpangeId,
                              @Field("SubUpangeId") int SubUpangeId,
                              @Field("Vyas") String Vyas,
                              @Field("Kholi") String Kholi,
                              @Field("Lambi") String Lambi,
                              @Field("Ashwshakti") String Ashwshakti,
                              @Field("Discharge") String Discharge,
                              @Field("Head") String Head,
                              @Field("Varg") String Varg,
                              @Field("Unchi") String Unchi,
                              @Field("Rundi") String Rundi,
                              @Field("Capacity") String Capacity,
                              @Field("Tapshil") String Tapshil,
                              @Field("UserId") int UserId
    );

    @FormUrlEncoded
    @POST("Insert_SiteVisit")
    Call<Integer> insert_SiteVisit(@Field("WorkId") int WorkId,
                                   @Field("EstMeastId") int EstMeastId,
                                   @Field("UpangeId") int UpangeId,
                              @Field("SubUpangeId") int SubUpangeId,
                              @Field("Vyas") String Vyas,
                              @Field("Kholi") String Kholi,
                              @Field("Lambi") String Lambi,
                              @Field("Ashwshakti") String Ashwshakti,
                              @Field("Discharge") String Discharge,
                              @Field("Head") String Head,
                              @Field("Varg") String Varg,
                              @Field("Unchi") String Unchi,
                              @Field("Rundi") String Rundi,
                              @Field("Capacity") String Capacity,
                              @Field("Tapshil") String Tapshil,
                              @Field("VIsitTapshil") String VIsitTapshil,
                              @Field("Latitude") String Latitude,
                              @Field("Longitude") String Longitude,
                              @Field("BhautikPragati") String BhautikPragati,
                              @Field("Shera") String Shera,
                              @Field("FSCT") String FSCT,
                              @Field("VisitorName") String VisitorName,
                              @Field("DeviceName") String DeviceName,
                              @Field("UserId") int UserId,
                              @Field("IsFlag") int IsFlag

    );
    /**
     * Posts to the same Insert_SiteVisit route but has no EstMeastId, FSCT, VisitorName,
     * DeviceName or IsFlag parameters, so those keys never appear in its body.
     */
    @FormUrlEncoded
    @POST("Insert_SiteVisit")
    Call<Integer> insertSiteVisit(@Field("WorkId") int WorkId,
                                   @Field("UpangeId") int UpangeId,
                                   @Field("SubUpangeId") int SubUpangeId,
                                   @Field("Vyas") String Vyas,
                                   @Field("Kholi") String Kholi,
                                   @Field("Lambi") String Lambi,
                                   @Field("Ashwshakti") String Ashwshakti,
                                   @Field("Discharge") String Discharge,
                                   @Field("Head") String Head,
                                   @Field("Varg") String Varg,
                                   @Field("Unchi") String Unchi,
                                   @Field("Rundi") String Rundi,
                                   @Field("Capacity") String Capacity,
                                   @Field("Tapshil") String Tapshil,
                                   @Field("VIsitTapshil") String VIsitTapshil,
                                   @Field("Latitude") String Latitude,
                                   @Field("Longitude") String Longitude,
                                   @Field("BhautikPragati") String BhautikPragati,
                                   @Field("Shera") String Shera,
                                   @Field("UserId") int UserId

    );


    /**
     * Adds MobileNo and places IsFlag before UserId, the reverse of insert_SiteVisit. Callers
     * passing arguments by position must follow this method's own order.
     */
    @FormUrlEncoded
    @POST("Insert_SiteVisitForMaktedar")
    Call<Integer> insert_ContractorSiteVisit(@Field("WorkId") int WorkId,
                                             @Field("EstMeastId") int EstMeastId,
                                             @Field("UpangeId") int UpangeId,
                              @Field("SubUpangeId") int SubUpangeId,
                              @Field("Vyas") String Vyas,
                              @Field("Kholi") String Kholi,
                              @Field("Lambi") String Lambi,
                              @Field("Ashwshakti") String Ashwshakti,
                              @Field("Discharge") String Discharge,
                              @Field("Head") String Head,
                              @Field("Varg") String Varg,
                              @Field("Unchi") String Unchi,
                              @Field("Rundi") String Rundi,
                              @Field("Capacity") String Capacity,
                              @Field("Tapshil") String Tapshil,
                              @Field("VIsitTapshil") String VIsitTapshil,
                              @Field("Latitude") String Latitude,
                              @Field("Longitude") String Longitude,
                              @Field("BhautikPragati") String BhautikPragati,
                              @Field("Shera") String Shera,
                              @Field("FSCT") String FSCT,
                              @Field("IsFlag") int IsFlag,
                              @Field("UserId") int UserId,
                              @Field("VisitorName") String VisitorName,
                              @Field("DeviceName") String DeviceName,
                              @Field("MobileNo") String MobileNo
    );

    /**
     * Carries VisitId ahead of the same fields as insert_SiteVisit but without IsFlag, posted to
     * Update_SiteVisit.
     */
    @FormUrlEncoded
    @POST("Update_SiteVisit")
    Call<Integer> update_SiteVisit(@Field("VisitId") int VisitId,
                                   @Field("WorkId") int WorkId,
                                   @Field("EstMeastId") int EstMeastId,
                                   @Field("UpangeId") int UpangeId,
                              @Field("SubUpangeId") int SubUpangeId,
                              @Field("Vyas") String Vyas,
                              @Field("Kholi") String Kholi,
                              @Field("Lambi") String Lambi,
                              @Field("Ashwshakti") String Ashwshakti,
                              @Field("Discharge") String Discharge,
                              @Field("Head") String Head,
                              @Field("Varg") String Varg,
                              @Field("Unchi") String Unchi,
                              @Field("Rundi") String Rundi,
                              @Field("Capacity") String Capacity,
                              @Field("Tapshil") String Tapshil,
                              @Field("VIsitTapshil") String VIsitTapshil,
                              @Field("Latitude") String Latitude,
                              @Field("Longitude") String Longitude,
                              @Field("BhautikPragati") String BhautikPragati,
                              @Field("Shera") String Shera,
                              @Field("FSCT") String FSCT,
                              @Field("VisitorName") String VisitorName,
                              @Field("DeviceName") String DeviceName,
                              @Field("UserId") int UserId
    );

    /**
     * Posts only EstMeastId and UserId, and the Void result exposes no reply content beyond the
     * HTTP status.
     */
    @FormUrlEncoded
    @POST("Approve_EstimatedMeasurements")
    Call<Void> Approve_SubWork(@Field("EstMeastId") int EstMeastId,
                                @Field("UserId") int UserId
    );
    /**
     * Sends VisitorName along with VisitId and UserId, and, like Approve_SubWork, returns no
     * decoded body.
     */
    @FormUrlEncoded
    @POST("Approve_SiteVisit")
    Call<Void> Approve_SiteVisit(@Field("VisitId") int VisitId,
                               @Field("VisitorName") String VisitorName,
                               @Field("UserId") int UserId
                               );

    /**
     * VisitId is a String here while the site-visit inserts return Integer. The keys
     * UplaodPhotoLatitude and UploadPhotoLongitude are spelled differently and must stay exactly
     * as written.
     */
    @FormUrlEncoded
    @POST("uploadPhotoDetails")
    Call<Integer> insertSiteVisitPhotoDetails(@Field("VisitId") String VisitId,
                               @Field("UplaodPhotoLatitude") String UplaodPhotoLatitude,
                               @Field("UploadPhotoLongitude") String UploadPhotoLongitude
    );
    /**
     * All four path values are ints, in the order Tahsil_Id, DeptId, UserId, IsFlag.
     */
    @GET("SelectSiteVisitCount/{Tahsil_Id}/{DeptId}/{UserId}/{IsFlag}")
    Call<Pojo_SiteVisitCount> getSiteVisitCount(@Path("Tahsil_Id") int Tahsil_Id,@Path("DeptId") int DeptId,@Path("UserId") int UserId,@Path("IsFlag") int IsFlag);
    /**
     * Takes both segments as Strings, so a null WorkId or IsFlag throws while the request is built
     * rather than reaching the server.
     */
    @GET("SelectSiteVisitCountForMaktedar/{WorkId}/{IsFlag}")
    Call<Pojo_CSiteVisitCount> getCSiteVisitCount(@Path("WorkId") String WorkId,@Path("IsFlag") String IsFlag);



    /**
     * Mirrors insertSiteVisitPhotoDetails for video, keeping the same Uplaod and Upload spellings
     * in its latitude and longitude keys.
     */
    @FormUrlEncoded
    @POST("uploadVideoDetails")
    Call<Integer> insertSiteVisitVedioDetails(@Field("VisitId") String VisitId,
                                              @Field("UplaodVideoLatitude") String UplaodVideoLatitude,
                                              @Field("UploadVideoLongitude") String UploadVideoLongitude
    );


    @Multipart
    @POST("uploadPhoto")
    Call<ResponseBody> uploadImage(
            @Part MultipartBody.Part photo,
            @Part("description") RequestBody description
    );
    /**
     * This and the uploads through uploadImageSeven share one signature and differ only in route.
     * The method called alone decides which of the seven upload routes a photo goes to.
     */
    @Multipart
    @POST("uploadPhoto2")
    Call<ResponseBody> uploadImageTwo(
            @Part MultipartBody.Part photo,
            @Part("description") RequestBody description
    );
    @Multipart
    @POST("uploadPhoto3")
    Call<ResponseBody> uploadImageThree(
            @Part MultipartBody.Part photo,
            @Part("description") RequestBody description
    );
    @Multipart
    @POST("uploadPhoto4")
    Call<ResponseBody> uploadImageFour(
            @Part MultipartBody.Part photo,
            @Part("description") RequestBody description
    );
    @Multipart
    @POST("uploadPhoto5")
    Call<ResponseBody> uploadImageFive(
            @Part MultipartBody.Part photo,
            @Part("description") RequestBody description
    );
    @Multipart
    @POST("uploadPhoto6")
    Call<ResponseBody> uploadImageSix(
            @Part MultipartBody.Part photo,
            @Part("description") RequestBody description
    );
    @Multipart
    @POST("uploadPhoto7")
    Call<ResponseBody> uploadImageSeven(
            @Part MultipartBody.Part photo,
            @Part("description") RequestBody description
    );


    /**
     * Same multipart shape as the photo uploads, sent to the uploadVideo route, and its
     * ResponseBody must likewise be closed.
     */
    @Multipart
    @POST("uploadVideo")
    Call<ResponseBody> uploadVedio(
            @Part MultipartBody.Part  video,
            @Part("description") RequestBody description
    );
    /**
     * Sends the int version code as the only path segment and decodes the reply into a single
     * Pojo_AppDetails.
     */
    @GET("SelectAppDetails/{VersionCode}")
    Call<Pojo_AppDetails> getAppDetails(@Path("VersionCode")int versionCode);
}

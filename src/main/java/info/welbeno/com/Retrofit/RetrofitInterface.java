/*
 * Declares each backend call as a form-encoded POST to the same "api" path under the client's base
 * URL. The server tells the actions apart only by the "tag" field, so every caller passes the
 * action name. Each method returns an unstarted Call that Retrofit builds from this interface, and
 * Gson parses the reply into the Model type named in the signature. Screens enqueue these calls,
 * and the answers come back on the main thread through the client's executor. The tests also
 * execute them synchronously to prepare data.
 */
package info.welbeno.com.Retrofit;

import info.welbeno.com.Model.LoginResponce;
import info.welbeno.com.Model.response_company_profile;
import info.welbeno.com.Model.response_feedback;
import info.welbeno.com.Model.response_get_all_blog_event;
import info.welbeno.com.Model.response_get_all_links;
import info.welbeno.com.Model.response_get_all_test;
import info.welbeno.com.Model.response_get_given_test;
import info.welbeno.com.Model.response_get_main_category;
import info.welbeno.com.Model.response_get_papper_by_category;
import info.welbeno.com.Model.response_get_question_by_test;
import info.welbeno.com.Model.response_get_slider;
import info.welbeno.com.Model.response_get_subcategory_dwnld_paper;
import info.welbeno.com.Model.response_given_test_list_detail;
import info.welbeno.com.Model.response_upload_result;
import info.welbeno.com.Model.response_verify_token;
import info.welbeno.com.Model.responce_get_profile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend API: one form POST per call, its action name sent as "tag".
 */
public interface RetrofitInterface {
    @FormUrlEncoded
    @POST("api")
    Call<response_get_slider> getSlider(@Field("tag") String tag);

    /**
     * The token's form key is "radom_token" exactly as written; renaming the parameter does not
     * change it, but changing this string changes what is sent.
     */
    @FormUrlEncoded
    @POST("api")
    Call<response_verify_token> verify_token(@Field("tag") String tag, @Field("radom_token") String token,
                                             @Field("uid") String user_id);

    @FormUrlEncoded
    @POST("api")
    Call<response_company_profile> getcompany_profile(@Field("tag") String tag);

    /**
     * Credentials travel in the form body as "eml" and "pass"; the tests send this call with the
     * tag "login".
     */
    @FormUrlEncoded
    @POST("api")
    Call<LoginResponce> login(@Field("tag") String tag, @Field("eml") String email, @Field("pass") String password);

    @FormUrlEncoded
    @POST("api")
    Call<responce_get_profile> get_profile(@Field("tag") String tag, @Field("uid") String user_id);

    @FormUrlEncoded
    @POST("api")
    Call<response_feedback> feedback(@Field("tag") String tag, @Field("uid") String user_id, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("api")
    Call<response_get_all_test> get_all_test(@Field("tag") String tag);

    @FormUrlEncoded
    @POST("api")
    Call<response_get_question_by_test> getAllQuestnByTest(@Field("tag") String tag, @Field("tsid") String test_id);

    /**
     * Every value, including marks, point and time, goes as a string. test_detail is a JSON text
     * built by the caller. For example, the history test sends
     * {"test_detail":[{"qsid":"1","trueanswr":"7","givnanser":"8"}]} with the tag "save_test".
     */
    @FormUrlEncoded
    @POST("api")
    Call<response_upload_result> uploadResult(@Field("tag") String tag, @Field("tsid") String test_id,
                                              @Field("uid") String user_id, @Field("marks_obtained") String marks_obtained,
                                              @Field("marks_total") String marks_total, @Field("test_detail") String test_detail,
                                              @Field("point") String point, @Field("time") String time);

    @FormUrlEncoded
    @POST("api")
    Call<response_get_given_test> get_given_test(@Field("tag") String tag, @Field("uid") String user_id);

    @FormUrlEncoded
    @POST("api")
    Call<response_given_test_list_detail> get_given_test_detail(@Field("tag") String tag, @Field("uid") String user_id,
                                                                @Field("tsid") String test_id);

    @FormUrlEncoded
    @POST("api")
    Call<response_get_all_blog_event> getalleventBlog(@Field("tag") String tag);

    @FormUrlEncoded
    @POST("api")
    Call<response_get_main_category> getmaincategory(@Field("tag") String tag);

    /**
     * The two category calls use different keys: "cid" here and "catid" for papers by category.
     */
    @FormUrlEncoded
    @POST("api")
    Call<response_get_subcategory_dwnld_paper> getsubcategory(@Field("tag") String tag, @Field("cid") String cat_id);

    @FormUrlEncoded
    @POST("api")
    Call<response_get_papper_by_category> getpapperbycategory(@Field("tag") String tag, @Field("catid") String cat_id);

    @FormUrlEncoded
    @POST("api")
    Call<response_get_all_links> getalllinks(@Field("tag") String tag);
}

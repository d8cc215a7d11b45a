/*
 * Declares the app's HTTP endpoints as a Retrofit service, each call returning an RxJava
 * Observable that emits the parsed response bean. POST calls are form-encoded, so each @Field
 * argument travels in the body under its quoted name rather than its Java parameter name. Paths
 * begin with a slash, so Retrofit resolves them against the host root of the base URL the service
 * is built with and drops any path segment in that URL. The endpoints cover login codes, video and
 * PDF catalogs, lists, details, search, favorites, playback progress and profile updates.
 */
package com.bx.otolaryngologywyp.base.net;

import com.bx.otolaryngologywyp.mvp.bean.response.CollectPdfBean;
import com.bx.otolaryngologywyp.mvp.bean.response.CollectVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.GetCodeBean;
import com.bx.otolaryngologywyp.mvp.bean.response.LoginBean;
import com.bx.otolaryngologywyp.mvp.bean.response.MyInfoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfDetailBean;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfTypeBean;
import com.bx.otolaryngologywyp.mvp.bean.response.RecommendListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.ResponseBaseBean;
import com.bx.otolaryngologywyp.mvp.bean.response.TabVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.TestBean;
import com.bx.otolaryngologywyp.mvp.bean.response.TopImageBean;
import com.bx.otolaryngologywyp.mvp.bean.response.UpdateHeadBean;
import com.bx.otolaryngologywyp.mvp.bean.response.UpdateNameBean;
import com.bx.otolaryngologywyp.mvp.bean.response.UpdateVersionBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoCollectBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoDetailBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoProgressBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoTypeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RequestApi {
    @FormUrlEncoded
    @POST("/api/login/App_login")
    Observable<LoginBean> login(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/login/App_login_an")
    Observable<LoginBean> loginTest(@Field("phone") String phone, @Field("code") String code);

    @GET("/api/login/Android_switch")
    Observable<TestBean> test();

    @GET("/api/login/Android_switch2")
    Observable<TestBean> test2();

    @GET("/api/login/Android_switch3")
    Observable<TestBean> test3();

    @GET("/api/login/Android_switch4")
    Observable<TestBean> test4();

    @GET("/api/login/Android_switch5")
    Observable<TestBean> test5();

    @GET("/api/login/Android_switch6")
    Observable<TestBean> test6();

    @FormUrlEncoded
    @POST("/api/login/App_type_list")
    Observable<TabVideoBean> getTabVideoInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("/api/login/year_directory")
    Observable<VideoTypeBean> getVideoTypeInfo(@Field("id") int id, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("/api/login/directory_content")
    Observable<VideoListBean> getVideoListInfo(@Field("id") int id, @Field("u_id") int u_id);

    @FormUrlEncoded
    @POST("/api/login/video_url")
    Observable<VideoDetailBean> getVideoDetail(@Field("video_id") String id);

    @FormUrlEncoded
    @POST("/api/login/collect")
    Observable<VideoCollectBean> collectVideo(@Field("u_id") String u_id, @Field("v_id") int v_id);

    @FormUrlEncoded
    @POST("/api/login/collect_del")
    Observable<VideoCollectBean> unCollectVideo(@Field("u_id") String u_id, @Field("v_id") int v_id);


    @FormUrlEncoded
    @POST("/api/login/base64")
    Observable<UpdateHeadBean> updateHead(@Field("id") int id, @Field("imgData") String imgData);


    @FormUrlEncoded
    @POST("/api/login/collect_list")
    Observable<CollectVideoBean> collectVideoList(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/login/personal")
    Observable<MyInfoBean> getMyInfo(@Field("uid") int id);

    @GET("/api/login/logo")
    Observable<TopImageBean> getTopImage();

    @GET("/api/login/version")
    Observable<UpdateVersionBean> update();

    @FormUrlEncoded
    @POST("/api/login/recordSelect")
    Observable<VideoProgressBean> getVideoProgress(@Field("uid") int id, @Field("id") String url);

    @FormUrlEncoded
    @POST("/api/login/duration")
    Observable<ResponseBaseBean> saveVideoProgress(@Field("uid") int id, @Field("id") String url, @Field("time") int time);

    @FormUrlEncoded
    @POST("/api/login/username")
    Observable<UpdateNameBean> updateName(@Field("id") int id, @Field("username") String username);


    @FormUrlEncoded
    @POST("/api/login/xg_recommend")
    Observable<RecommendListBean> videoRecommend(@Field("uid") int id, @Field("catalog_id") int catalog_id);

    @FormUrlEncoded
    @POST("/api/login/inc")
    Observable<ResponseBaseBean> videoClick(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/login/search")
    Observable<VideoListBean> searchVideo(@Field("key") String key, @Field("u_id") int id);


    @FormUrlEncoded
    @POST("/api/login/searchs")
    Observable<PdfListBean> searchPdf(@Field("key") String key, @Field("u_id") int id);


    @FormUrlEncoded
    @POST("/api/login/recommend")
    Observable<RecommendListBean> recommendList(@Field("u_id") int u_id, @Field("type") int type);


    @FormUrlEncoded
    @POST("/api/login/recommend_video")
    Observable<VideoListBean> getRecommendList(@Field("u_id") int u_id, @Field("catalog_id") int catalog_id);


    @FormUrlEncoded
    @POST("/api/login/pdfclassify")
    Observable<TabVideoBean> getPdfCatalog(@Field("uid") int uid);


    @FormUrlEncoded
    @POST("/api/login/pdfcatalog")
    Observable<PdfTypeBean> getPdfType(@Field("id") int id);


    @FormUrlEncoded
    @POST("/api/login/catalognr")
    Observable<PdfListBean> getPdfList(@Field("id") int id, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("/api/login/pdfPaths")
    Observable<PdfDetailBean> getPdfDetail(@Field("id") int id);


    @FormUrlEncoded
    @POST("/api/login/collectPDF")
    Observable<VideoCollectBean> collectPdf(@Field("u_id") int u_id, @Field("p_id") int p_id);

    @FormUrlEncoded
    @POST("/api/login/collectPDF_del")
    Observable<VideoCollectBean> unCollectPdf(@Field("u_id") int u_id, @Field("p_id") int p_id);


    @FormUrlEncoded
    @POST("/api/login/collectPDF_list")
    Observable<CollectPdfBean> collectPdfList(@Field("u_id") int id);


    @FormUrlEncoded
    @POST("/api/login/App_codes")
    Observable<GetCodeBean> getCode(@Field("phone") String phone);



}

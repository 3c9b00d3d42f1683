/*
 * Declares the Retrofit calls to the school cloud server. Every method returns an RxJava 1
 * Observable<String>, so the raw response body arrives as text through StringConverterFactory, and
 * callers parse it themselves. Retrofit issues the request only when the Observable is subscribed.
 * postCampusApi and postDomain hit the same CampusApi.ashx handler and differ only in the "t"
 * value and the fields sent. postAppPath declares its path with encoded = true, so slashes are
 * kept: "Schedule/workplan.ashx" becomes webapp/apps/Schedule/workplan.ashx. postAppUpdate names
 * an absolute URL, and postUrl accepts one, so both can bypass the base URL.
 */
package com.elterel.sheducloud.app;

import okhttp3.RequestBody;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The two form fields are sent as method=...&UserID=..., URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST(value = "view/qoa/qoa.ashx")
    rx.Observable<String> postQoa(@retrofit2.http.Field(value = "method") String method,
                           @retrofit2.http.Field(value = "UserID") String userId);

    /**
     * 通过地址请求相关信息
     *
     * @param url
     */
    @GET
    rx.Observable<String> fetchUrl(@Url String url);

    /**
     * 请求园所相关信息
     */
    @FormUrlEncoded
    @POST(value = "webapp/apps/CampusApi.ashx")
    rx.Observable<String> postCampusApi(@retrofit2.http.Field(value = "t") String type,
                                 @retrofit2.http.Field(value = "schid") String schoolId,
                                 @retrofit2.http.Field(value = "usertype") String userType,
                                 @retrofit2.http.Field(value = "serid") String serId,
                                 @retrofit2.http.Field(value = "title") String title,
                                 @retrofit2.http.Field(value = "schdoname") String schoolDoName);

    /**
     * 请求apps路径下的路径
     */
    @Headers(value = "Content-Type:application/soap+xml;charset=UTF-8")
    @POST(value = "webapp/apps/{path}")
    rx.Observable<String> postAppPath(@Path(value = "path", encoded = true) String path, @retrofit2.http.Body RequestBody requestBody);

    /**
     * 请求webappapp相关信息
     */
    @Headers(value = "Content-Type:application/soap+xml;charset=UTF-8")
    @POST(value = "webapp/apps/webappapi.ashx")
    rx.Observable<String> postWebappApi(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 获取domain
     */
    @FormUrlEncoded
    @POST(value = "webapp/apps/CampusApi.ashx")
    rx.Observable<String> postDomain(@retrofit2.http.Field(value = "t") String type,
                              @retrofit2.http.Field(value = "domname") String domainName);

    /**
     * 新建意见反馈路径
     * webapp/apps/FeedBackHandler.ashx
     */
    @Headers(value = "Content-Type:application/soap+xml;charset=UTF-8")
    @POST(value = "webapp/apps/FeedBackHandler.ashx")
    rx.Observable<String> postFeedback(@retrofit2.http.Body RequestBody body);

    /**
     * 获取常用帮助路径
     * webapp/apps/FAQHandler.ashx
     */
    @POST(value = "webapp/apps/FAQHandler.ashx")
    rx.Observable<String> postFaq(@retrofit2.http.Body RequestBody body);

    /**
     * app更新申请路径
     * webapp/MobileApp/AppUpdate.ashx
     */
    @POST(value = "http://cloud.example/EC/webapp/MobileApp/AppUpdate.ashx")
    rx.Observable<String> postAppUpdate(@retrofit2.http.Body RequestBody body);

    /**
     * 请求任意路径（如IOSToken.ashx）
     */
    @POST
    rx.Observable<String> postUrl(@Url String url, @retrofit2.http.Body RequestBody body);


}

package com.elterel.sheducloud.app;

import okhttp3.w;

import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.j;
import retrofit2.b.n;
import retrofit2.b.r;
import retrofit2.b.v;

/**
 * Every endpoint returns a raw String, so a String converter such as StringConverterFactory must
 * be registered.
 */
public interface ApiService {
    @e
    @n(a = "view/qoa/qoa.ashx")
    rx.b_2<String> postQoa(@retrofit2.b.c(a = "method") String method,
                           @retrofit2.b.c(a = "UserID") String userId);

    /**
     * 通过地址请求相关信息
     *
     * @param url
     */
    @f
    rx.b_2<String> fetchUrl(@v String url);

    /**
     * 请求园所相关信息
     */
    @e
    @n(a = "webapp/apps/CampusApi.ashx")
    rx.b_2<String> postCampusApi(@retrofit2.b.c(a = "t") String type,
                                 @retrofit2.b.c(a = "schid") String schoolId,
                                 @retrofit2.b.c(a = "usertype") String userType,
                                 @retrofit2.b.c(a = "serid") String serId,
                                 @retrofit2.b.c(a = "title") String title,
                                 @retrofit2.b.c(a = "schdoname") String schoolDoName);

    /**
     * 请求apps路径下的路径
     */
    @j(a = "Content-Type:application/soap+xml;charset=UTF-8")
    @n(a = "webapp/apps/{path}")
    rx.b_2<String> postAppPath(@r(a = "path") String path, @retrofit2.b.a_2 w requestBody);

    /**
     * 请求webappapp相关信息
     */
    @j(a = "Content-Type:application/soap+xml;charset=UTF-8")
    @n(a = "webapp/apps/webappapi.ashx")
    rx.b_2<String> postWebappApi(@retrofit2.b.a_2 w requestBody);

    /**
     * 获取domain
     */
    @e
    @n(a = "webapp/apps/CampusApi.ashx")
    rx.b_2<String> postDomain(@retrofit2.b.c(a = "t") String type,
                              @retrofit2.b.c(a = "domname") String domainName);

    /**
     * 新建意见反馈路径
     * webapp/apps/FeedBackHandler.ashx
     */
    @j(a = "Content-Type:application/soap+xml;charset=UTF-8")
    @n(a = "webapp/apps/FeedBackHandler.ashx")
    rx.b_2<String> postFeedback(@retrofit2.b.a_2 w body);

    /**
     * 获取常用帮助路径
     * webapp/apps/FAQHandler.ashx
     */
    @n(a = "webapp/apps/FAQHandler.ashx")
    rx.b_2<String> postFaq(@retrofit2.b.a_2 w body);

    /**
     * app更新申请路径
     * webapp/MobileApp/AppUpdate.ashx
     */
    @n(a = "http://cloud.example/EC/webapp/MobileApp/AppUpdate.ashx")
    rx.b_2<String> postAppUpdate(@retrofit2.b.a_2 w body);


}

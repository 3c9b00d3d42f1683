/*
 * Drives the home screen. loadTitleImages and loadModules each post an XML body built from saved
 * preferences, run the request and both map steps on the io scheduler, then switch to the Android
 * main thread for the subscriber actions. parseTitleImgs and parsePlugs use Gson to turn reply
 * JSON into TitleImgBean and PlugBean lists. showModules also stores the modules in the shared
 * CommonData.plugs, which LoginOutPresenter.logout clears. Each request joins the inherited
 * CompositeSubscription, so unsubscribe cancels pending work before the view reference is dropped.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.bean.PlugBean;
import com.elterel.sheducloud.bean.TitleImgBean;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.RxBus;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.orhanobut.logger.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter {
    private HomeView homeView;
    private int pageIndex = 0;

    public HomePresenter(HomeView homeView, RxBus rxBus) {
        this.homeView = homeView;
    }

    public interface HomeView {

        void ShowAllModular(List<PlugBean> list);
        void ShowTiltImages(List<TitleImgBean> img);
        void showLoading();

    }

    //解析标题图片数据的json数据
    List parseTitleImgs(String json) {
        // Gson returns null rather than an empty list when the JSON string is empty.
        List<TitleImgBean> titleImgBeen = gson.fromJson(json, new TypeToken<List<TitleImgBean>>() {
        }.getType());
        return titleImgBeen;
    }

    //解析功能列表的json数据
    List parsePlugs(String json) {
        List<PlugBean> plugBeen = gson.fromJson(json, new TypeToken<List<PlugBean>>() {
        }.getType());
        return plugBeen;
    }

    void showModules(List plugs) {
        // The shared list is replaced even when it is empty, but the view is updated only when
        // there is at least one module; a null list fails at size().
        CommonData.plugs = plugs;
        if (plugs.size() > 0) {
            homeView.ShowAllModular(plugs);
        }
    }

    void showTitleImages(List titleImgs) {
        homeView.ShowTiltImages(titleImgs);
    }

    static void logError(Throwable throwable) {
        Logger.d(throwable.toString());
    }


    final void showTitleImagesError(Throwable throwable) {
        // A failed title-image request still reaches the view, as an empty list.
        homeView.ShowTiltImages(new ArrayList<>());
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Cancelling first stops pending deliveries, so none of them reach the view after it is
        // set to null.
        homeView = null;
    }

    //加载页面标题栏
    public void loadTitleImages() {
        subscriptions.add(apiService.postAppPath(AppConstants.APPS_API_PATH,
                XmlBodyUtils.createXmlBody(RequestBuilder
                        .buildSchoolInfoRequest(prefs.getString("schid"))))
                .subscribeOn(Schedulers.io())
                .map(TitleImgsReplyFunc.getInstance())
                .map(ParseTitleImgsFunc.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ShowTitleImagesAction
                        .create(this), TitleImagesErrorAction.create(this)));
    }

    //加载模块列表
    public void loadModules() {
        // The loading indicator is shown on the calling thread before the request is queued, so
        // homeView must not be null here.
        homeView.showLoading();
        subscriptions.add(apiService
                .postWebappApi(XmlBodyUtils.createXmlBody(RequestBuilder.
                        buildTypedUserRequest(prefs.getString("id"), prefs.getString("schid"), prefs.getString("usertype"))))
                .subscribeOn(Schedulers.io())
                .map(ModulesReplyFunc.getInstance())
                .map(ParsePlugsFunc.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ShowModulesAction.create(this), ModulesErrorAction.getInstance()));
    }

}

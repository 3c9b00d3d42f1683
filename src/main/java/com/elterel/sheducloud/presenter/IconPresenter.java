/*
 * Replaces the user's avatar. uploadIcon compresses a bitmap into the cache directory and
 * Base64-encodes it, then posts it as an edit-user request built from stored profile values. It
 * then logs in again with the stored phone and password and caches the returned photo in prefs.
 * All of this runs as one Rx chain on an io thread, kept in subscriptions, and only the result or
 * error comes back to the main thread. Success is broadcast through EventBus as UpDateIconBean.
 * loadPreview separately scales a local file for the preview image.
 */
package com.elterel.sheducloud.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.bean.CustomerBean;
import com.elterel.sheducloud.bean.EventBean.UpDateIconBean;
import com.elterel.sheducloud.view.loading.LoadingView;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.BitmapUtils;
import com.elterel.sheducloud.util.Base64FileEncoder;
import com.elterel.sheducloud.util.ImageScaler;
import com.elterel.sheducloud.util.RxBus;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IconPresenter extends BasePresenter {

    private IconView view;
    private RxBus rxBus;

    public interface IconView extends LoadingView {
        void onBackKeyDown();
        void setIv(Bitmap bm);
    }

    public IconPresenter(IconView view, RxBus rxBus) {
        this.view = view;
        this.rxBus = rxBus;
    }

    /**
     * The body is the login reply, a JSON list of customers, and only its first entry is read. An
     * empty list throws, and the chain delivers that to showError. The photo value is stored under
     * "photo" and also passed on to the update event.
     */
    final String cacheUserPhoto(String body) {
        List<CustomerBean> customerBeanList = new ArrayList<>();
        Type type = new TypeToken<List<CustomerBean>>() {
        }.getType();
        customerBeanList = gson.fromJson(body, type);
        CustomerBean beanTemp = customerBeanList.get(0);
        // 将用户的头像也缓存下来
        prefs.putString("photo", beanTemp.getUserphoto());
        return beanTemp.getUserphoto();
    }

    /**
     * An empty or null string becomes an error, so the upload is skipped and the chain ends in
     * showError. compressBitmap returns null after an IOException, which takes this path.
     * Otherwise the stored user type, ids, sex and email are sent with the image.
     */
    final Observable uploadPhoto(String body) {
        RequestBody requestBody;
        if (TextUtils.isEmpty(body)) {
            return Observable.error(new NullPointerException());
        } else {
            String userType = prefs.getString("usertype");
            String userSerid = prefs.getString("id");
            String schSerid = prefs.getString("schid");
            String sex = prefs.getString("sex");
            String email = prefs.getString("email");
            String postParams = RequestBuilder.buildEditUserRequest(body, userType, userSerid, schSerid, sex, email);
            requestBody = XmlBodyUtils.createXmlBody(postParams);
            return apiService.postWebappApi(requestBody);
        }
    }

    /**
     * Only the exact reply "True" from the upload leads to a new login, using the phone and
     * password stored at login. Any other reply ends the chain with an error.
     */
    final Observable loginByPhone(String s) {
        RequestBody requestBody;
        if ("True".equals(s)) {
            String phone = prefs.getString("phone");
            String pwd = prefs.getString("pwd");
            String postParam = RequestBuilder.buildLoginRequest(phone, pwd);
            requestBody = XmlBodyUtils.createXmlBody(postParam);
        } else {
            return Observable.error(new NullPointerException());
        }
        return apiService.postWebappApi(requestBody);
    }

    /**
     * The compressed image is written to folderPath and that file is then encoded, so folderPath
     * names the output file rather than a folder.
     */
    static String compressBitmap(Bitmap bm, String folderPath) {
        BitmapUtils bmUtils = new BitmapUtils();
        try {
            bmUtils.compressAndSave(bm, folderPath, 800);
        } catch (IOException e) {
            return null;
        }
        String base64Str = Base64FileEncoder.encodeFile(folderPath);
        return base64Str;
    }

    private void onIconUpdated(String s) {
        EventBus.getDefault().post(new UpDateIconBean(s));
        view.ShowLoadSuccess();
    }

    private void showError(Throwable throwable) {
        view.ShowLoadingError();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
    }

    public void onBackPressed(int callFlag) {
        // Both the hardware back key code and the toolbar home id are accepted, so one handler
        // serves both.
        if (callFlag == KeyEvent.KEYCODE_BACK || callFlag == android.R.id.home) {
            view.onBackKeyDown();
        }
    }

    public void uploadIcon(Bitmap bm) {
        view.ShowLoading();
        // 缓存文件夹
        File cache = new File(AppConstants.CACHE_DIR);
        if (!cache.exists()) {
            try {
                cache.mkdirs();
            } catch (Exception e) {
                // do nothing
            }
        }

        // The same file name is reused for every upload, so each call overwrites the previous
        // compressed image.
        String compressedPath = AppConstants.CACHE_DIR + File.separator + "icon.png";

        subscriptions.add(Observable.just(compressedPath)
                .subscribeOn(Schedulers.io())
                .map(s -> compressBitmap(bm, s))
                .flatMap(s -> uploadPhoto((String) s))
                .flatMap(s -> loginByPhone((String) s))
                .map(s -> cacheUserPhoto((String) s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s -> onIconUpdated((String) s)),
                        (throwable -> showError((Throwable) throwable))));
    }

    public void loadPreview(String path, int smallCircleWidth) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            // With scale 2 the preview is two thirds of smallCircleWidth in integer math: a width
            // of 300 gives 300 * 2 / 3 = 200 pixels per side. A null result from scaling leaves
            // the view unchanged.
            int scale = 2;
            Bitmap subBm = ImageScaler.scale(path, smallCircleWidth * scale / 3, smallCircleWidth * scale / 3);
            if (subBm != null) {
                view.setIv(subBm);
            }
        } else {
            view.ShowLoadingEmpty();
        }
    }
}

/*
 * Sends user feedback with optional images. uploadImages checks the text, then on an io thread
 * compresses and Base64-encodes the chosen images and builds the request from device, network and
 * stored user data. Back on the main thread, onFeedbackBuilt starts a second chain that posts the
 * request. The reply counts as success only when it is exactly "True". A failure in either chain
 * hides the loading view and shows the error state.
 */
package com.elterel.sheducloud.presenter;

import android.os.Build;
import android.text.TextUtils;

import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.view.loading.LoadingView;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.BitmapUtils;
import com.elterel.sheducloud.util.Base64FileEncoder;
import com.elterel.sheducloud.util.NetworkUtil;
import com.elterel.sheducloud.util.RxLogTransformer;
import com.elterel.sheducloud.util.StringUtils;
import com.elterel.sheducloud.util.XmlBodyUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoUploadPresenter extends BasePresenter {

    private UploadView view;

    public interface UploadView extends LoadingView {
        void ShowContentNotNull();
        void goToSelectPhoto();
    }

    public PhotoUploadPresenter(UploadView view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
    }

    public void onSelectResult(int requestCode, int resultCode) {
        // 跳转到选择图片页面
        if (requestCode == resultCode) {
            view.goToSelectPhoto();
        }
    }

    public void uploadFeedback(String body) {
        subscriptions.add(apiService.postFeedback(XmlBodyUtils.createXmlBody(body))
                .subscribeOn(Schedulers.io())
                .compose(RxLogTransformer.createLogTransformer())
                .map(s -> StringUtils.toNullIfInvalid(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s -> onResultChecked((String) s)),
                        (throwable -> onLoadError((Throwable) throwable))));
    }

    /**
     * Any reply other than exactly "True" is shown as an error through onLoadError.
     */
    private void onResultChecked(String s) {
        if ("True".equals(s)) {
            view.ShowLoadSuccess();
        } else {
            onLoadError(null);
        }
    }

    private void onLoadError(Throwable throwable) {
        view.HideLoading();
        view.ShowLoadingError();
    }

    final void onFeedbackBuilt(String args) {
        uploadFeedback(args);
    }

    private void onFailure(Throwable throwable) {
        view.HideLoading();
        view.ShowLoadingError();
    }

    public void uploadImages(String content, List<String> paths, int checkedIndex, String newsid) {
        view.ShowLoading();
        // Empty content stops here with ShowContentNotNull and sends no request; the loading view
        // is hidden again first.
        if (TextUtils.isEmpty(content)) {
            view.HideLoading();
            view.ShowContentNotNull();
        } else {
            // 缓存文件夹
            File cache = new File(AppConstants.CACHE_DIR);
            if (!cache.exists()) {
                try {
                    cache.mkdirs();
                } catch (Exception e) {
                    view.HideLoading();
                    view.ShowLoadingError();
                }
            }
            // This chain only encodes the images and builds the request string. uploadFeedback
            // sends that string in a separate subscription started from the main thread.
            subscriptions.add(Observable.just((Object) paths)
                    .subscribeOn(Schedulers.io())
                    .map(o -> encodeImages((List) o))
                    .map(s -> buildUploadParams(checkedIndex, content,
                            newsid, (String) s))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((args -> onFeedbackBuilt((String) args)),
                            (throwable -> onFailure((Throwable) throwable))));
        }
    }

    private String buildUploadParams(int checkedIndex, String content, String newsid, String base64Encoded) {
        String uploadContent;
        String model = Build.MODEL;
        // checkedIndex 0 maps to "1" and 1 maps to "2"; any other index keeps the default "1".
        String feedbackType = "1";
        String oStr = NetworkUtil.getNetworkInfo();
        // Only the part after the last semicolon of the network info is sent, so "a;b;c" becomes
        // "c". A string with no semicolon is kept whole.
        String[] strArr = oStr.split(";");
        oStr = strArr[strArr.length - 1];
        switch (checkedIndex) {
            case 0:
                feedbackType = "1";
                break;
            case 1:
                feedbackType = "2";
                break;
            default:
                break;
        }
        uploadContent = RequestBuilder.buildFeedbackRequest(feedbackType, prefs.getString("schid"),
                content, base64Encoded, oStr, prefs.getString("id"), model, newsid,
                prefs.getString("phone"));
        return uploadContent;
    }

    /**
     * Returns the images as Base64 strings joined by "|". A list with exactly one path is not
     * encoded and returns "". Otherwise a trailing empty path is dropped first, so ["a.jpg",
     * "b.jpg", ""] yields "A|B" for encodings A and B. An empty list throws
     * IndexOutOfBoundsException at the trailing-path check, and the chain passes that to
     * onFailure.
     */
    private static String encodeImages(List paths) {
        String base64Encoded = "";
        List<String> finalPaths = new ArrayList<>();
        finalPaths.addAll(paths);
        if (finalPaths.size() != 1) {
            // 最后一张图片路径为空时，这里要去掉
            if (TextUtils.isEmpty(finalPaths.get(finalPaths.size() - 1))) {
                finalPaths.remove(finalPaths.size() - 1);
            }

            StringBuilder encodedImages = new StringBuilder();
            BitmapUtils bmUtils = new BitmapUtils();
            for (int i = 0; i < finalPaths.size(); i++) {
                String orPath = finalPaths.get(i);
                // Each image gets its own file in the cache directory, newimg0.png, newimg1.png
                // and so on, which the next upload overwrites.
                String compressFolderPath = AppConstants.CACHE_DIR + File.separator + "newimg" + i + ".png";

                try {
                    bmUtils.compressFile(orPath, compressFolderPath, 800, false);
                    base64Encoded = Base64FileEncoder.encodeFile(compressFolderPath);
                    encodedImages.append(base64Encoded);
                    if (i != finalPaths.size() - 1) {
                        encodedImages.append("|");
                    }
                } catch (IOException e) {
                    com.orhanobut.logger.Logger.d("压缩失败");
                    throw rx.exceptions.Exceptions.propagate(e);
                }
            }
            base64Encoded = encodedImages.toString();
        }
        return base64Encoded;
    }

}

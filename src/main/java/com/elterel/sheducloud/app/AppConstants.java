/*
 * Shared constants: storage locations, bundle keys, page size, handler file names and integer
 * codes for activity requests and app modules.
 */
package com.elterel.sheducloud.app;

import android.os.Environment;

import com.elterel.sheducloud.util.ImageScaler;

import java.io.File;

public class AppConstants {

    /**
     * Evaluated once when the class is first loaded, so later changes to the storage path are not
     * picked up.
     */
    public static final String CACHE_DIR = ImageScaler.getStoragePath() + File.separator +
            "Elterel" + File.separator + "cache";                            //app缓存路径
    public static String BUNDLE_UPDATE_TITLE = "bundle_update_title";
    public static String BUNDLE_UPDATE_DESCRIPTION = "bundle_update_description";
    /**
     * Equal to NullPointerException.class.getName(), for comparing against a class name held as a
     * string.
     */
    public static String NPE_CLASS_NAME = "java.lang.NullPointerException";

    public static int PAGE_SIZE = 10;

    /**
     * Contains a subfolder, so passed to postAppPath it yields webapp/apps/Schedule/workplan.ashx.
     */
    public static String WORKPLAN_PATH = "Schedule/workplan.ashx";

    public static String APPS_API_PATH = "hyv3Appsapi.ashx";
    /**
     * ApiService also reaches this handler directly through postFaq and postFeedback.
     */
    public static String FAQ_HANDLER_PATH = "FAQHandler.ashx";
    public static String FEEDBACK_HANDLER_PATH = "FeedBackHandler.ashx";
    public static final String APP_DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + "/application/";
    /**
     * Resolves to the external storage root followed by /application/shedu.apk.
     */
    public static final String APK_FILE_PATH = APP_DOWNLOAD_DIR + "shedu.apk";

    /**
     * Request codes 10001-10003 do not overlap module codes 1001-1007.
     */
    public static int REQUEST_SELECT_ICON_PHOTO = 10001;
    public static int REQUEST_CLIP_ICON = 10002;
    public static int REQUEST_SELECT_FEEDBACK_PHOTOS = 10003;

    /**
     * These codes fall inside the 1001–1014 sender-id range that EduCloudApplication's
     * conversation click listener treats as plug screens.
     */
    public static final int MODULE_LEAVE = 1001;
    public static final int MODULE_DOCUMENT = 1002;
    public static final int MODULE_NOTICE = 1003;
    public static final int MODULE_WORK = 1004;
    public static final int MODULE_APPLY = 1005;
    public static final int MODULE_REPAIR = 1006;
    public static final int MODULE_EMAIL = 1007;

}

/*
 * Writes a Bitmap as a PNG into an ElteRel/bitmap folder under the storage root, then broadcasts a
 * media-scanner request for the new file. getStorageRoot picks the base directory that saveBitmap
 * builds both the folder and the file path on.
 */
package com.elterel.sheducloud.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述：Bitmap保存工具类
 */

public class BitmapSaver {
    /**
     * Uses the external storage path only when its state is MEDIA_MOUNTED; otherwise it uses the
     * system root directory.
     */
    public static String getStorageRoot() {
        String dirRoot;
        dirRoot = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory().getPath() : Environment.getRootDirectory().getPath();
        return dirRoot;
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap    bitmap
     * @param filename  bitmap生成图片文件名
     * @param context   getContext()对象
     * @return true:保存成功 false:保存失败
     * @throws IOException IO异常的抛出
     */
    public static boolean saveBitmap(Bitmap bitmap, String filename, Context context) throws IOException {
        String fileUrl;
        // A null or empty filename is replaced by the current time in milliseconds, such as
        // 1700000000000.png. An existing file with the same name is overwritten.
        if (!TextUtils.isEmpty(filename)) {
            fileUrl = getStorageRoot() + File.separator + "ElteRel"
                    + File.separator + "bitmap" + File.separator + filename + ".png";
        }else{
            fileUrl = getStorageRoot() + File.separator + "ElteRel"
                    + File.separator + "bitmap" + File.separator+System.currentTimeMillis()+ ".png";
        }
        // The folder is created before the stream is opened because FileOutputStream does not
        // create missing parents. The result of mkdirs is not checked, so a failure shows up as
        // the IOException below.
        File f = new File(getStorageRoot() + File.separator + "ElteRel" + File.separator + "bitmap");
        if (!f.exists())
            f.mkdirs();

        FileOutputStream fOut = null;
        ByteArrayOutputStream baos = null;
        try {
            baos= new ByteArrayOutputStream();
            // Compresses fully into memory first. PNG is lossless, so the quality value of 100 has
            // no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            fOut = new FileOutputStream(fileUrl);
            fOut.write(baos.toByteArray());
            fOut.flush();

            // The scan request is sent only after the bytes are written and flushed.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(fileUrl));
            intent.setData(uri);
            context.sendBroadcast(intent);
            return true;
        } catch (IOException e1) {
            e1.printStackTrace();
            // Only an IOException maps to false. The finally block still closes both streams, and
            // a failure while closing is thrown to the caller, as the throws clause allows.
            return false;
        } finally {
            if (fOut != null) {
                fOut.close();
            }
            if(baos != null){
                baos.close();
            }
        }

    }

}

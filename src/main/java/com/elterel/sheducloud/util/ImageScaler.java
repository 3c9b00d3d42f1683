package com.elterel.sheducloud.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

/**
 * Scales images down.
 */
public final class ImageScaler {

    /**
     * Scaling method.
     * 
     * @param fileName path of the image file
     * @param reqWidth requested width
     * @param reqHeight requested height
     * @return the scaled bitmap, or null on failure
     */
    public static final Bitmap scale(String fileName, int reqWidth, int reqHeight) {
        // The sample size is the rounded larger of the two ratios. For example, 4000x3000 scaled
        // to 800x800 gives ratios 5 and 3.75, so the size is 5.
        Bitmap bm = null;
        Bitmap b = null;

        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(fileName, options);
            int width = options.outWidth;
            int height = options.outHeight;

            // Calculate inSampleSize
            float widthRatio = 0f;
            float heightRatio = 0f;
            if (width > reqWidth || height > reqHeight) {
                widthRatio = (float) width / (float) reqWidth;
                heightRatio = (float) height / (float) reqHeight;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // If the image already fits, both ratios stay 0 and the decode runs at full size.
            options.inSampleSize = Math.round(widthRatio > heightRatio ? widthRatio : heightRatio);
            Bitmap decoded = BitmapFactory.decodeFile(fileName, options);
            b = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
                    decoded.getHeight(), null, true);

            if (b != null) {
                bm = b;
            }
        } catch (Exception e) {
            // Any failure, such as a missing file leaving the decode null, ends here and the
            // method returns null.
            e.printStackTrace();
        }

        return bm;

    }

    /**
     * Returns the external storage root when it is mounted, otherwise the system root directory.
     */
    public static String getStoragePath() {
        // 首先判断是否存在ExternalStorage
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist)// SD卡不存在则使用RootDirectory
            return Environment.getExternalStorageDirectory().getPath();
        else
            return Environment.getRootDirectory().getPath();
    }

}

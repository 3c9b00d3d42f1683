package com.elterel.sheducloud.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
	
	/**
	 * Decodes at a fixed sample size of 5 and in RGB_565 (2 bytes per pixel), trading detail for
	 * memory. Returns null if the file can't be decoded.
	 */
	public static Bitmap decodeSampled(String src) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 5;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        
        return BitmapFactory.decodeFile(src, options);
	}
	
	/**
	 * maxSizeKb is a size limit in KB. Encoding starts at 90 and drops by 10
	 * until the output is within the limit, or stops at 0 when even that is over it.
	 */
	public static void compressAndSave(Bitmap bmp, String succedPath, int maxSizeKb) throws IOException {

        System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;

        try {
            int options = 90;
            baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);

            // Integer division, so 1,500 bytes counts as 1 KB and passes a limit of 1.
            while (baos.toByteArray().length / 1024 > maxSizeKb && options > 0) {
                // 重置baos即清空baos
                baos.reset();
                // 每次都减少10
                options -= 10;
                // 这里压缩options%，把压缩后的数据存放到baos中
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            fos = new FileOutputStream(succedPath);
            fos.write(baos.toByteArray());
            fos.flush();

        } catch (IOException e) {
            throw e;
        } finally {
            // 释放内存 
            if (fos != null) {
                fos.close();
            }
            if (baos != null) {
                baos.close();
            }
        }
        System.currentTimeMillis();

    }
	
	/**
	 * The source is deleted only after the save succeeds. An IOException, also thrown for a
	 * source that can't be decoded, skips the delete.
	 */
	public void compressFile(String src, String dest, int maxSizeKb, boolean needDelWhendone) throws IOException {

        Bitmap bmp = decodeSampled(src);
        if (bmp == null)
            throw new IOException("cannot decode " + src);
        compressAndSave(bmp, dest, maxSizeKb);

        if (needDelWhendone) {
            File f = new File(src);
            if (f.exists())
                f.delete();
        }
    }

}

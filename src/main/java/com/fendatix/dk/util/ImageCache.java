/*
 * Caches bitmaps as JPEG files in a directory resolved on every call: "/rentalcache" under
 * external storage while it is mounted, otherwise under the app cache directory recorded by the
 * last constructor call. Reads decode bounds first, so a sample size is chosen before pixels load.
 * Both directory fields are static and shared by all instances.
 */
package com.fendatix.dk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缓存管理
 */
public class ImageCache {
    private static final String CACHE_DIR_NAME = "/rentalcache";
    /**
     * Captured once when the class loads, not on each call.
     */
    private static String externalDir = Environment.getExternalStorageDirectory().getPath();
    private static String cacheDir = null;

    /**
     * 在使用本类之前先需要在Activity初始化以获得Context。
     */
    public ImageCache(Context context) {
        // Until some instance is built, cacheDir is null and the unmounted branch yields the path
        // "null/rentalcache".
        cacheDir = context.getCacheDir().getPath();
    }

    /**
     * 根据提供的高宽计算采样比率
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw Width and Height of Image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 1200x900 image requested at 300x300 gives rounded ratios 3 for height and 4
        // for width, and the smaller, 3, is used; an image within both bounds keeps 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width
                    / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * 按比例采样读取图片的Bitmap数据
     */
    public static Bitmap decodeSampledBitmap(String fileName, int dstWidth,
                                             int dstHeight, int config) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);

        options.inSampleSize = 1;
        // dstWidth and dstHeight must be nonzero, since they divide integer sizes; the ratios
        // truncate, e.g. 1000x800 to 300x300 gives 3 and 2, so 2. A source smaller than the target
        // gives 0, which BitmapFactory treats like 1.
        int widthRatio = options.outWidth / dstWidth;
        int heightRatio = options.outHeight / dstHeight;
        options.inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
        // config 1 is ALPHA_8, 3 is ARGB_8888, and 2 or any other value is RGB_565.
        switch (config) {
            case 1:
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                break;
            case 2:
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                break;
            case 3:
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                break;
            default:
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                break;
        }
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(fileName, options);
        return bmp;

    }

    /**
     * 根据适应设备存储设置缓存路径
     */
    public static String getCacheDirectory() {
        String path = "";
        // Checked per call, so a file saved while storage was mounted is looked up elsewhere once
        // it is unmounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                ) { // 优先保存到SD卡中
            path = externalDir + CACHE_DIR_NAME;
        } else {// 如果SD卡不存在或无法使用，则进入内存存储
            path = cacheDir + CACHE_DIR_NAME;
        }

        return path;
    }

    /**
     * 清空缓存目录
     */
    public static void clearCache() {
        File cacheDir = new File(getCacheDirectory());
        if (cacheDir.exists()) {
            String[] files = null;
            // Only direct children are deleted; a non-empty subdirectory stays, and then the cache
            // directory's own delete also fails.
            if (cacheDir.isDirectory()) {
                files = cacheDir.list();
                for (int i = 0; i < files.length; i++) {
                    new File(cacheDir, files[i]).delete();
                }
            }
            cacheDir.delete();
        }
    }

    /**
     * 根据文件名读取Bitmap
     *
     * @param filePath 文件路径
     */
    public Bitmap getBitmap(String filePath) {
        return decodeBitmap(getCacheDirectory() + File.separator
                + filePath);
    }

    /**
     * 缓存图片至本地sdcard
     *
     * @param fileName 文件名称
     * @param map      Bitmap对象
     * @throws java.io.IOException
     */
    public void saveBitmap(String fileName, Bitmap map) throws IOException {
        if (map != null) {
            String dic = getCacheDirectory();
            File fileDir = new File(dic);
            if (!fileDir.exists()) {
                // mkdir creates only the last path level, so the parent must already exist.
                fileDir.mkdir();
            }

            File file = new File(dic + File.separator + fileName);
            file.createNewFile();
            // An existing file of that name is overwritten, the stream is closed in finally even
            // if compression throws, and a null bitmap writes nothing.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                map.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        }

    }

    /**
     * 将本地Bitmap转换为Bitmap对象
     */
    public Bitmap decodeBitmap(String fileName) {
        BitmapFactory.Options opts = null;
        int width = 300;
        int height = 300;

        opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, opts);

        // Downsamples toward a fixed 300x300 target through calculateInSampleSize.
        int nScale = calculateInSampleSize(opts, width, height);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = nScale;

        return BitmapFactory.decodeFile(fileName, opts);
    }

    /**
     * 判断缓存中是否已有文件
     */
    public boolean hasFile(String fileName) {
        File cacheFile = new File(getCacheDirectory() + File.separator + fileName);
        return cacheFile.exists();
    }

    /**
     * 获取文件大小，文件不存在时返回0
     */
    public long fileLength(String fileName) {
        return new File(getCacheDirectory() + File.separator + fileName).length();
    }
}

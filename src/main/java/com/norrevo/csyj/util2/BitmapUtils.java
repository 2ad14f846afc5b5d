package com.norrevo.csyj.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    // Rounds value to be within the interval [min, max]. Requires that min <=
    // max. If value is in the interval, it is returned unmodified.
    private static int clamp(int value, int min, int max) {
        if (value < min)
            return min;
        if (value > max)
            return max;
        return value;
    }

    /**
     * Each side is divided by its own limit: height by maxNumOfPixels, width by maxSideLength.
     * Each ratio is rounded and the smaller one is returned, so one side can still exceed its
     * limit. With limits 480 and 800, a 2400x1600 image gives 2400/480=5 and 1600/800=2, so the
     * result is 2. Rounding can give 0 when one side is far below its limit, and BitmapFactory
     * treats that as 1.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int maxSideLength,
            int maxNumOfPixels) {
        int w = options.outWidth;
        int h = options.outHeight;
        int roundedSize;
        if (h > maxNumOfPixels || w > maxSideLength) {
            final float heightRatio = (float) h / maxNumOfPixels;
            final float widthRatio = (float) w / maxSideLength;
            final int heightRoundedSize = Math.round(heightRatio);
            final int widthRoundedSize = Math.round(widthRatio);

            if (heightRoundedSize < widthRoundedSize) {
                roundedSize = heightRoundedSize;
            } else {
                roundedSize = widthRoundedSize;
            }
        } else {
            roundedSize = 1;
        }
        return roundedSize;
    }

    /**
     * Two transposing passes blur rows and then columns, which leaves pix1 back in row order. The
     * result is a new ARGB_8888 bitmap, and the input is only read. A radius of 8 averages 17
     * pixels per pass.
     */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        final int W = bitmap.getWidth();
        final int H = bitmap.getHeight();
        final int[] pix1 = new int[W * H];
        final int[] pix2 = new int[W * H];
        final Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);

        bitmap.getPixels(pix1, 0, W, 0, 0, W, H);

        final int radius = 8;
        final int iterations = 1;
        for (int i = 0; i < iterations; i++) {
            boxBlurPass(pix1, pix2, W, H, radius);
            // Width and height are swapped because the first pass wrote its output transposed.
            boxBlurPass(pix2, pix1, H, W, radius);
        }
        b.setPixels(pix1, 0, W, 0, 0, W, H);
        return b;
    }

    /**
     * With no EXIF rotation, the same instance is returned. Otherwise a new filtered bitmap is
     * returned, with its sides swapped for 90 and 270.
     */
    public static Bitmap rotateBitmapByExif(Bitmap bitmap, String path) {
        int angle = getExifRotation(path);
        if (angle != 0) { // only rotate it when rotation is not 0
            // Create the rotated bitmap.
            Matrix matrix = new Matrix();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            matrix.setRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                    true);
        }
        return bitmap;
    }

    public static Bitmap loadBitmap(String timgPath) {
        return BitmapFactory.decodeFile(timgPath);
    }

    // Horizontal box blur of each row; the result is written transposed.
    private static void boxBlurPass(int[] input, int[] output, int width,
            int height, int radius) {
        final int W = width;
        final int W2 = width - 1;
        final int H = height;
        final int R = radius;
        final int D = 2 * R + 1;
        // A sum of D channel values is at most D*255, so D*256 entries cover every possible sum.
        // sdiv[s] is the average s/D; with R=8 that is 4352 entries.
        final int[] sdiv = new int[D * 256];
        for (int i = 0; i < D * 256; i++) {
            sdiv[i] = i / D;
        }

        int ri = 0;
        for (int y = 0; y < H; y++) {
            int ta = 0, tr = 0, tg = 0, tb = 0;
            // The first window spans -R..R. Its clamped indices repeat the edge pixel R+1 times.
            for (int x = -R; x <= R; x++) {
                final int c = input[ri + clamp(x, 0, W2)];
                ta += (c >> 24) & 0xff;
                tr += (c >> 16) & 0xff;
                tg += (c >> 8) & 0xff;
                tb += c & 0xff;
            }
            // Pixel (x, y) is written at y + x*H, which transposes the output.
            int si = y;
            for (int x = 0; x < W; x++) {
                output[si] = (sdiv[ta] << 24) | (sdiv[tr] << 16)
                        | (sdiv[tg] << 8) | sdiv[tb];

                // To slide the window, the pixel entering at x+R+1 is added and the one leaving at
                // x-R is removed. Both are clamped to the row.
                int x1 = x + R + 1;
                if (x1 > W2)
                    x1 = W2;
                int x2 = x - R;
                if (x2 < 0)
                    x2 = 0;
                final int c1 = input[ri + x1];
                final int c2 = input[ri + x2];
                ta += ((c1 >> 24) & 0xff) - ((c2 >> 24) & 0xff);
                // Masking before subtracting and shifting after keeps the sign of the difference.
                tr += ((c1 & 0xff0000) - (c2 & 0xff0000)) >> 16;
                tg += ((c1 & 0xff00) - (c2 & 0xff00)) >> 8;
                tb += (c1 & 0xff) - (c2 & 0xff);
                si += H;
            }
            ri += W;
        }
    }

    /**
     * Only the header is read, so no pixel memory is allocated.
     */
    public static BitmapSize getImageSize(String cachePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ALPHA_8;
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cachePath, opts);
        BitmapSize sz = new BitmapSize(opts.outWidth, opts.outHeight);
        return sz;
    }

    /**
     * Any existing file is deleted first, and the image is written as JPEG at quality 50.
     * Exceptions are only printed, so callers get no failure signal.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
            Log.i("dev...log...saveBitmap", "已经保存: " + path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the three pure rotations are mapped. Mirrored orientations, a missing tag, or an
     * IOException give 0.
     */
    public static int getExifRotation(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return degree;
    }

    /**
     * The first decode reads bounds only, so the sample size is known before any pixels are
     * loaded.
     */
    public static Bitmap decodeSampledBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = computeSampleSize(options, 480, 800);
        // Without this reset, the second decode would again return only the bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}

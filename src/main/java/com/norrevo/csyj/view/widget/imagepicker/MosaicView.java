package com.norrevo.csyj.view.widget.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norrevo.csyj.util.StoragePath;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.BitmapUtils;

/**
 * 图片打码（涂抹）视图
 * drawing 为 true 时，手指划过的地方显示成马赛克：PATH 模式沿手指轨迹涂抹，GRID 模式整格涂抹。
 * finishDrawing 确认本次涂抹，clear 清除未确认的涂抹，reset 恢复原图，saveImage 保存成 jpg 并返回路径。
 */
public class MosaicView extends View {

    /**
     * 是否可以涂抹
     */
    public boolean drawing = false;

    private GalleryMode mode = GalleryMode.PATH;

    private Bitmap srcBmp; // 原图
    private Bitmap baseBmp; // 已确认的涂抹结果
    private Bitmap editBmp; // 正在涂抹的图
    private Canvas editCanvas;
    private Paint mosaicPaint;
    private int cellSize; // 马赛克格子边长（图片像素）

    private Matrix matrix = new Matrix(); // 图片 -> 视图
    private Matrix inverse = new Matrix(); // 视图 -> 图片
    private float lastX;
    private float lastY;

    public MosaicView(Context context) {
        super(context);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(GalleryMode mode) {
        this.mode = mode;
    }

    public void setSrcPath(String path) {
        setSrcBmp(BitmapUtils.decodeSampledBitmap(path));
    }

    public void setSrcBmp(Bitmap bitmap) {
        srcBmp = bitmap;
        baseBmp = bitmap;
        cellSize = Math.max(8, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 40);

        // 缩小再放大（不过滤）得到马赛克图，用作涂抹画笔的纹理
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / cellSize),
                Math.max(1, bitmap.getHeight() / cellSize), false);
        Bitmap mosaic = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
        mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mosaicPaint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mosaicPaint.setStyle(Paint.Style.STROKE);
        mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
        mosaicPaint.setStrokeWidth(cellSize * 3);

        startEdit();
    }

    /**
     * 清除本次（上次确认之后）的涂抹
     */
    public void clear() {
        if (baseBmp != null) {
            startEdit();
        }
    }

    /**
     * 放弃所有涂抹，恢复原图
     */
    public void reset() {
        drawing = false;
        if (srcBmp != null) {
            baseBmp = srcBmp;
            startEdit();
        }
    }

    /**
     * 确认本次涂抹
     */
    public void finishDrawing() {
        if (editBmp != null) {
            baseBmp = editBmp;
            startEdit();
        }
    }

    /**
     * 保存当前图片（含涂抹）到照片目录
     *
     * @return 保存的文件路径
     */
    public String saveImage() {
        String path = StoragePath.getPhotoDir() + AppUtils.randomUuid() + ".jpg";
        BitmapUtils.saveBitmap(editBmp, path);
        return path;
    }

    public void recycle() {
        if (editBmp != null) {
            editBmp.recycle();
        }
        editBmp = null;
        editCanvas = null;
        baseBmp = null;
        srcBmp = null;
    }

    private void startEdit() {
        editBmp = baseBmp.copy(Bitmap.Config.ARGB_8888, true);
        editCanvas = new Canvas(editBmp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (editBmp == null) {
            return;
        }
        // 等比缩放居中显示
        matrix.setRectToRect(new RectF(0, 0, editBmp.getWidth(), editBmp.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
        canvas.drawBitmap(editBmp, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawing || editCanvas == null) {
            return super.onTouchEvent(event);
        }
        float[] point = new float[]{event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = point[0];
                lastY = point[1];
                paint(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                paint(point[0], point[1]);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 从上一个点涂抹到 (x, y)，坐标为图片像素
     */
    private void paint(float x, float y) {
        if (mode == GalleryMode.GRID) {
            // 整格涂抹：手指所在的格子
            int left = (int) (x / cellSize) * cellSize;
            int top = (int) (y / cellSize) * cellSize;
            mosaicPaint.setStyle(Paint.Style.FILL);
            editCanvas.drawRect(left, top, left + cellSize, top + cellSize, mosaicPaint);
        } else {
            mosaicPaint.setStyle(Paint.Style.STROKE);
            editCanvas.drawLine(lastX, lastY, x, y, mosaicPaint);
        }
        lastX = x;
        lastY = y;
    }
}

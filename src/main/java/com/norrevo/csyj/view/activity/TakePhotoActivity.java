/*
 * Camera screen that stacks a live preview and a drawing view, both sized to the full display, and
 * keeps a list of photo paths. onCreate connects the back, draw, retake and shutter buttons to
 * listener classes built with this activity and stores a TakePhotoCallback in cameraListener.
 * showPreview switches from the drawing view back to the preview and starts the camera. Pressing
 * the system back key returns the path list to the caller as a RESULT_OK result.
 */
package com.norrevo.csyj.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norrevo.csyj.view.widget.camera.CameraActions;
import com.norrevo.csyj.view.widget.camera.CameraTextureView;
import com.norrevo.csyj.view.widget.camera.PictureDataListener;
import com.norrevo.csyj.view.widget.imagepicker.MosaicView;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

//新的 相机界面
public class TakePhotoActivity extends Activity {

    // ----------------------------------------------------------------------------------------------------
    // 界面组件
    CameraTextureView cameraView;// 预览视图
    MosaicView mosaicView;// 编辑视图
    private Button backButton;//返回按钮
    Button shutterButton;//快门 拍照按钮
    Button drawButton;//涂鸦按钮
    Button retakeButton;// 重拍

    // ----------------------------------------------------------------------------------------------------
    // 成员变量
    PictureDataListener cameraListener;// 图片监听器
    CameraActions cameraState = null;
    ArrayList<String> paths = new ArrayList<>();//打开相机界面后 所以已选择的照片 路径的集合


    //--------------------------------
    //--------------------------------
    // 点击事件

    final void showPreview() {
        // The preview is made visible and the drawing view hidden before startCamera is called;
        // the drawing view's content is left as it is.
        cameraView.setVisibility(View.VISIBLE);
        mosaicView.setVisibility(View.GONE);
        cameraView.startCamera();
    }

    //重写返回时间 返回上一页
    @Override
    public void onBackPressed() {
        // The extra named paths is sent even when no photo was taken; the caller then gets an
        // empty list, not null.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * These annotations let the method call platform APIs above the app's minimum level without
     * lint errors.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_photo);

        // 展示设备
        cameraView = (CameraTextureView) findViewById(R.id.camera_textureview);// 相机
        mosaicView = (MosaicView) findViewById(R.id.camera_edite);//涂鸦
        shutterButton = (Button) findViewById(R.id.btn_shutter);//快门 拍照
        backButton= (Button) findViewById(R.id.btn_back);//返回按钮
        retakeButton = (Button) findViewById(R.id.btn_retake);// 重拍
        drawButton= (Button) findViewById(R.id.btn_draw);//涂鸦按钮

        //注册事件
        backButton.setOnClickListener(new TakePhotoBackClickListener(this));
        drawButton.setOnClickListener(new TakePhotoEditClickListener(this));
        retakeButton.setOnClickListener(new TakePhotoClearClickListener(this));
        shutterButton.setOnClickListener(new TakePhotoCaptureClickListener(this));

        // 布局大小设置成屏幕大小
        ViewGroup.LayoutParams cameraParams = cameraView.getLayoutParams();
        // Both views get the same LayoutParams object, set to the display's width and height in
        // pixels, so the drawing overlay matches the preview exactly.
        cameraParams.width = getResources().getDisplayMetrics().widthPixels;
        cameraParams.height = getResources().getDisplayMetrics().heightPixels;
        cameraView.setLayoutParams(cameraParams);
        mosaicView.setLayoutParams(cameraParams);


        // 拍照Callback
        cameraListener = new TakePhotoCallback(this);
    }
}

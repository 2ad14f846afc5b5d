/*
 * Edits the user's profile: the avatar, a nickname, a merchant name and a merchant address.
 * loadData requests merchant info and fills in the avatar and nickname from the stored user.
 * Tapping the avatar opens a bottom menu that leads to an album picker or the camera; the picture
 * returned in onActivityResult is shown at once and uploaded through ImageUploader. The top-bar
 * right button sends all four values to the modify endpoint via saveUserInfo. Each server call
 * builds an ApiRequest with its own callback and passes it to the app-wide queue, and leaving the
 * screen asks a live settings screen to reload.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.data.ImageUploader;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util.StorageUtils;
import com.norrevo.csyj.view.view.LoadingDialog;
import com.norrevo.csyj.view.view.RoundAngleImageView;
import com.norrevo.csyj.view.widget.common.NormalBottomMenuWindow;
import com.norrevo.csyj.view.widget.common.NormalMenuItemCallback;
import com.example.zhihuangtongerqi.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MySettingsActivity extends BaseActivity implements
        NormalMenuItemCallback {
    private RoundAngleImageView userPhoto;
    EditText nickNameEdit;
    EditText merchantNameEdit;
    EditText merchantAddressEdit;

    /**
     * Target file of the latest camera capture; takePhoto sets it and onActivityResult reads it
     * back for request code 1.
     */
    private String photoPath;
    /**
     * Deadline passed with the upload token request, fixed in initViews as the current time plus
     * 24 hours (86,400,000 ms).
     */
    private long photoExpireTime;

    private void saveUserInfo(String headImage, String nickName, String merchantName, String merchantAddress) {
        String encodedNickName = nickName;
        String encodedMerchantName = merchantName;
        String encodedMerchantAddress = merchantAddress;
        // All three fields are encoded inside one try, so if one call throws, that field and any
        // after it keep their raw text. headImage is never encoded here.
        try {
            encodedNickName = URLEncoder.encode(nickName, "utf-8");
            encodedMerchantName = URLEncoder.encode(merchantName, "utf-8");
            encodedMerchantAddress = URLEncoder.encode(merchantAddress, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // mergeTemplate builds the URL from the path plus the paired name and value arrays, so
        // both arrays must keep the same length and order.
        String url = AppUtils.mergeTemplate("/user/modify",
                new String[]{
                        "head_image_url",
                        "nick_name",
                        "merchant_name",
                        "merchant_address"
                },
                new String[]{
                        headImage,
                        encodedNickName,
                        encodedMerchantName,
                        encodedMerchantAddress
                });

        // the callback receives the values as typed, not URL-encoded
        ApiRequest request = new ApiRequest(1, url, null,
                new ProfileSaveCallback(this, this, nickName, merchantName, merchantAddress));

        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void uploadImage(String path) {
        final ImageUploader imageUploader = new ImageUploader(this);

        // The loading dialog is shown before the token request starts and is handed to
        // UploadCallback together with the uploader.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.setLoadingText("\u4e0a\u4f20\u56fe\u7247\u4e2d...");
        dialog.show();

        imageUploader.requestTokenWithDeadline(Uri.fromFile(new File(path)),
                new UploadCallback(this, imageUploader, dialog), photoExpireTime);
    }

    //上传我的头像
    void updateHeadImage(String url) {
        // Sends the given image URL as head_image_url and passes the same URL to
        // HeadImageUploadCallback.
        String updateHeadUrl = AppUtils.mergeTemplate("/setting/modify_user_head_image",
                new String[]{"head_image_url"},
                new String[]{url}
        );
        ApiRequest request = new ApiRequest(1, updateHeadUrl, null,
                new HeadImageUploadCallback(this, this, url));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void requestMerchantInfo() {
        String url = ApiUrlBuilder.buildUrl("/setting/get_merchant");

        ApiRequest request = new ApiRequest(0,
                url, null, new MerchantInfoCallback(this, this));

        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.activity_my_settings);
        createTopBar().setTitle("\u7f16\u8f91\u8d44\u6599").setBackVisible(true).setRightText("\u786e\u5b9a");
        userPhoto = (RoundAngleImageView) findViewById(R.id.ams_user_photo);
        nickNameEdit = (EditText) findViewById(R.id.ams_edit_username1);
        merchantNameEdit = (EditText) findViewById(R.id.ams_edit_username2);
        merchantAddressEdit = (EditText) findViewById(R.id.ams_edit_username3);
        photoExpireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public void initListeners() {
        userPhoto.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        requestMerchantInfo();
        // When the stored user has no head image, a fallback drawable URI is shown instead.
        String headImage = AppContext.getInstance().getAccessStore().getUser().getHead_image();

        if (!TextUtils.isEmpty(headImage)) {
            AppContext.getInstance().getImageLoader().displayImage(headImage, userPhoto);
        } else {
            AppContext.getInstance().getImageLoader().displayImage("drawable://2130838069", userPhoto);
        }

        // Only the nickname is filled in here; this method leaves the merchant fields empty.
        nickNameEdit.setText(AppContext.getInstance().getAccessStore().getUser().getUser_name());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks and captures are ignored.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            // Request code 0 comes from pickFromAlbum, whose result carries the chosen file path
            // in the single_path extra. The image is uploaded and also shown from the local file
            // straight away.
            case 0:
                String path = data.getStringExtra("single_path");
                uploadImage(path);
                AppContext.getInstance().getImageLoader().displayImage("sdcard://" + path, userPhoto);
                break;
            case 1:
                // Request code 1 comes from takePhoto; the camera wrote to photoPath, and the step
                // is skipped if that path is empty.
                if (!TextUtils.isEmpty(photoPath)) {
                    uploadImage(photoPath);
                    AppContext.getInstance().getImageLoader().displayImage("sdcard://" + photoPath, userPhoto);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(MenuItem item) {
        // These ids match the menu items built in onClick; any other id does nothing.
        if ("000000000000000000000000000000002".equals(item.getId())) {
            pickFromAlbum();
        } else if ("000000000000000000000000000000003".equals(item.getId())) {
            takePhoto();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ams_user_photo:
                // Both menu items use the same icon, and the window is shown relative to the
                // avatar's parent view.
                new NormalBottomMenuWindow(this, this)
                        .addItems(
                                new MenuItem("000000000000000000000000000000002", "\u76f8\u518c",
                                        R.drawable.icon_photo_album),
                                new MenuItem("000000000000000000000000000000003", "\u7167\u76f8",
                                        R.drawable.icon_photo_album))
                        .showAtLocation((View) v.getParent(), 81, 0, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SettingActivity.instance != null) {
            SettingActivity.instance.loadFriendDetail();
        }
    }

    @Override
    public void rightClick(View v) {
        super.rightClick(v);
        // Saves the head image URL already stored on the user, together with the current text of
        // the three fields.
        saveUserInfo(AppContext.getInstance().getAccessStore().getUser().getHead_image(),
                nickNameEdit.getText().toString(), merchantNameEdit.getText().toString(),
                merchantAddressEdit.getText().toString());
    }

    public void pickFromAlbum() {
        // Custom pick action; its result arrives in onActivityResult with request code 0.
        Intent intent = new Intent("luminous.ACTION_PICK");
        startActivityForResult(intent, 0);
    }

    public void takePhoto() {
        // A random UUID under the image directory names the capture file. EXTRA_OUTPUT asks the
        // camera app to write the full image there, and the path is kept in photoPath for the
        // result handler.
        photoPath = StorageUtils.getImageDir() + AppUtils.randomUuid();
        Uri outputFileUri = Uri.fromFile(new File(photoPath));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra("orientation", false);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, 1);
    }
}

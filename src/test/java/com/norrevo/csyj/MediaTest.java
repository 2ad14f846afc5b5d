package com.norrevo.csyj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.view.activity.CarDetailsVoiceRecorder;
import com.norrevo.csyj.view.activity.ImagePicker;
import com.norrevo.csyj.view.activity.TakePhotoActivity;
import com.norrevo.csyj.view.widget.camera.CameraTextureView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Picking, taking and editing photos; recording and playing voice (the media parts the jobs share). */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {


    @Before
    public void setUp() throws Exception {
        AppRun.MediaStoreProvider.images.clear();
        Robolectric.setupContentProvider(AppRun.MediaStoreProvider.class, "media");
    }


    /**
     * The picker's thumbnails load on the image loader's threads; their display tasks run now, not
     * when the next test starts.
     */
    @After
    public void finishImageLoads() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().stop();
        }
        AppRun.idle(300);
    }

    private static ImagePicker openPicker(String action, int picCount) throws Exception {
        Intent intent = new Intent(action).setClass(RuntimeEnvironment.getApplication(), ImagePicker.class);
        intent.putExtra("pic_count", picCount);
        final ImagePicker picker = Robolectric.buildActivity(ImagePicker.class, intent).setup().get();
        final GridView grid = (GridView) picker.findViewById(R.id.gridGallery);
        AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getCount() > 0 && grid.getChildCount() > 0;
            }
        });
        return picker;
    }

    private static void clickItem(ImagePicker picker, int position) {
        GridView grid = (GridView) picker.findViewById(R.id.gridGallery);
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
    }

    private static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_right_content)).getText().toString();
    }

    @Test
    public void multiplePickStopsAtNinePicturesCountingThoseTheCallerHolds() throws Exception {
        // The device lists the newest image first.
        String first = AppRun.deviceImage("m1.jpg");
        String second = AppRun.deviceImage("m2.jpg");
        AppRun.deviceImage("m3.jpg");
        ImagePicker picker = openPicker("luminous.ACTION_MULTIPLE_PICK", 7);
        assertEquals("7/9", header(picker));

        clickItem(picker, 2);
        clickItem(picker, 1);
        assertEquals("9/9", header(picker));
        clickItem(picker, 0);
        assertEquals("最多只能选择9张图片！", ShadowToast.getTextOfLatestToast());
        assertEquals("9/9", header(picker));

        picker.findViewById(R.id.btnGalleryOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertArrayEquals(new String[]{second, first}, shadowOf(picker).getResultIntent().getStringArrayExtra("all_path"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void singlePickReturnsTheTappedImage() throws Exception {
        AppRun.deviceImage("s1.jpg");
        String newest = AppRun.deviceImage("s2.jpg");
        ImagePicker picker = openPicker("luminous.ACTION_PICK", 0);
        // No bottom bar (camera, preview, done) when picking one image.
        assertEquals(View.GONE, picker.findViewById(R.id.llBottomContainer).getVisibility());

        clickItem(picker, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(newest, shadowOf(picker).getResultIntent().getStringExtra("single_path"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void photoTakenAndDaubedInTheCameraComesBackToThePickerSelected() throws Exception {
        String onDevice = AppRun.deviceImage("c1.jpg");
        ImagePicker picker = openPicker("luminous.ACTION_MULTIPLE_PICK", 0);
        picker.findViewById(R.id.btn_take_photo).performClick();
        Intent started = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotoActivity.class.getName(), started.getComponent().getClassName());

        TakePhotoActivity camera = shoot(started);
        CameraTextureView preview = (CameraTextureView) camera.findViewById(R.id.camera_textureview);
        View editor = camera.findViewById(R.id.camera_edite);

        // Daub over the photo, then finish: the edited photo is saved.
        TextView draw = (TextView) camera.findViewById(R.id.btn_draw);
        draw.performClick();
        assertEquals("完成", draw.getText().toString());
        long t = SystemClock.uptimeMillis();
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        draw.performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());

        camera.onBackPressed();
        Intent result = shadowOf(camera).getResultIntent();
        ArrayList<String> paths = result.getStringArrayListExtra("paths");
        assertEquals(1, paths.size());
        assertTrue(new File(paths.get(0)).length() > 0);

        // Back in the picker the photo leads the grid, already selected.
        shadowOf(picker).receiveResult(started, Activity.RESULT_OK, result);
        picker.findViewById(R.id.btnGalleryOk).performClick();
        assertArrayEquals(new String[]{paths.get(0)}, shadowOf(picker).getResultIntent().getStringArrayExtra("all_path"));
        assertTrue(!paths.get(0).equals(onDevice));
    }

    @Test
    public void theCameraScreensBackButtonHandsBackThePhotosTaken() throws Exception {
        ImagePicker picker = openPicker("luminous.ACTION_MULTIPLE_PICK", 0);
        picker.findViewById(R.id.btn_take_photo).performClick();
        TakePhotoActivity camera = shoot(shadowOf(picker).getNextStartedActivityForResult().intent);
        // Shooting on keeps the photo, then the screen's own back button closes it.
        camera.findViewById(R.id.btn_shutter).performClick();
        camera.findViewById(R.id.btn_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(1, shadowOf(camera).getResultIntent().getStringArrayListExtra("paths").size());
    }

    /** The camera screen on a device with one back camera, once it has taken a photo and shows it for editing. */
    private static TakePhotoActivity shoot(Intent started) {
        // The device has one back camera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, started).setup().get();
        CameraTextureView preview = (CameraTextureView) camera.findViewById(R.id.camera_textureview);
        // The device's surface comes up and the preview starts.
        preview.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 480, 640);
        assertNotNull(preview.getCameraActions());

        camera.findViewById(R.id.btn_shutter).performClick();
        // The camera delivers the JPEG to the callback the app gave it.
        Camera device = preview.getCameraActions().getDevice().getCamera();
        Camera.PictureCallback jpeg = ReflectionHelpers.getField(device, "mJpegCallback");
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, data);
        jpeg.onPictureTaken(data.toByteArray(), device);
        View editor = camera.findViewById(R.id.camera_edite);
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(View.GONE, preview.getVisibility());
        return camera;
    }

    private static CarDetailsVoiceRecorder openRecorder(String remarkUrl) {
        CarDetailInfo car = new CarDetailInfo();
        car.setCar_id("c1");
        car.setTransmit_id("0");
        car.setRemark_audio_url(remarkUrl);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailsVoiceRecorder.class);
        intent.putExtra("cardetails", car);
        return Robolectric.buildActivity(CarDetailsVoiceRecorder.class, intent).setup().get();
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void recordingUnderOneSecondIsDropped() throws Exception {
        CarDetailsVoiceRecorder recorder = openRecorder("");
        View start = recorder.findViewById(R.id.avr_img_start);
        assertEquals(View.VISIBLE, start.getVisibility());

        touch(start, MotionEvent.ACTION_DOWN);
        pass(500);
        touch(start, MotionEvent.ACTION_UP);
        assertEquals("您的录音时长太短！", ShadowToast.getTextOfLatestToast());
        // Nothing to play back.
        assertEquals(View.GONE, recorder.findViewById(R.id.avr_img_play).getVisibility());
    }

    @Test
    public void recordingCountsDownItsLastTenSecondsAndStopsAtTwenty() throws Exception {
        CarDetailsVoiceRecorder recorder = openRecorder("");
        View start = recorder.findViewById(R.id.avr_img_start);
        TextView duration = (TextView) recorder.findViewById(R.id.avr_text_duration);
        TextView countdown = (TextView) recorder.findViewById(R.id.avr_text_countdown);

        touch(start, MotionEvent.ACTION_DOWN);
        pass(5000);
        assertEquals("5\"", duration.getText().toString());
        assertEquals(View.GONE, countdown.getVisibility());
        pass(9000);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("6", countdown.getText().toString());
        pass(6000);
        // At twenty seconds the recording stops on its own: no more ticks, the record icon is back.
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.avr_img_show).getVisibility());
        pass(3000);
        assertEquals("20\"", duration.getText().toString());
    }

    @Test
    public void playbackSaysWhenTheRemarkEndsOrCannotPlay() throws Exception {
        String good = "http://127.0.0.1/remark/good.amr";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(good), new ShadowMediaPlayer.MediaInfo(2000, 0));
        CarDetailsVoiceRecorder recorder = openRecorder(good);
        View play = recorder.findViewById(R.id.avr_img_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        pass(100);
        assertEquals(View.GONE, recorder.findViewById(R.id.avr_img_show_prepare).getVisibility());
        assertTrue(((AnimationDrawable) ((ImageView) recorder.findViewById(R.id.avr_img_show)).getDrawable()).isRunning());
        pass(2500);
        assertEquals("播放完毕！", ShadowToast.getTextOfLatestToast());

        String broken = "http://127.0.0.1/remark/broken.amr";
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(2000, 0);
        info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken), info);
        recorder = openRecorder(broken);
        recorder.findViewById(R.id.avr_img_play).performClick();
        pass(1000);
        assertEquals("播放错误！", ShadowToast.getTextOfLatestToast());
    }
}

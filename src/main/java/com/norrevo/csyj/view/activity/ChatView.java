/*
 * Runs one chat room screen. It loads the room history through /chat/list_history and takes text,
 * gallery or camera images and voice clips from the ChatInputBar callbacks. Each outgoing item is
 * added to the adapter as a local message first. Text is sent at once. Images and voice clips are
 * uploaded first, and sendUploadedImage or sendUploadedVoice then sends them with the uploader's
 * remote key. Incoming messages arrive through a broadcast action tied to this room id. On
 * leaving, the screen returns the last message to its caller and sends /chat/read from onDestroy.
 * initViews must run before initData, because initData uses listView.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norrevo.csyj.adapter.ChatMessageAdapter;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.data.AudioUploader;
import com.norrevo.csyj.data.ImageUploader;
import com.norrevo.csyj.data.Uploader;
import com.norrevo.csyj.data.VoiceRecorder;
import com.norrevo.csyj.entity.AccessInfo;
import com.norrevo.csyj.entity.attachment.ExAudio;
import com.norrevo.csyj.entity.attachment.ExMedia;
import com.norrevo.csyj.entity.chat.ChatMessageList;
import com.norrevo.csyj.entity.chat.ChatOverItem;
import com.norrevo.csyj.entity.chat.Message;
import com.norrevo.csyj.entity.chat.MessageContent;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.StoragePath;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.util2.PathUtils;
import com.norrevo.csyj.util2.StringUtils;
import com.norrevo.csyj.view.view.MainCarList;
import com.norrevo.csyj.view.widget.chatinput.ChatInputBar;
import com.norrevo.csyj.view.widget.chatinput.ChatInputCallback;
import com.norrevo.csyj.view.widget.common.BottomMenuCallback;
import com.norrevo.csyj.view.widget.common.BottomMenuWindow;
import com.norrevo.csyj.view.widget.common.ChatType;
import com.example.zhihuangtongerqi.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ChatView extends BaseActivity implements ChatInputCallback, BottomMenuCallback {
    PullToRefreshListView listView;
    ChatMessageAdapter adapter;
    ChatMessageList chatMessages;
    String chatRoomId;
    AccessInfo accessInfo;
    /**
     * Set once in initViews to one day ahead, 1000*60*60*24 = 86,400,000 ms. It is measured from
     * when the screen opened, not from when an image upload starts, and is passed as the deadline
     * for the image upload token.
     */
    private long expireTime;
    private ChatInputBar inputBar;
    /**
     * Kept from onCreate only so that initData can pass it to ChatInputBar.init.
     */
    private Bundle savedInstanceState;
    private String chatRoomType;
    /**
     * Set by onCamera before the capture activity starts, and read back for request code 1. The
     * capture intent writes to EXTRA_OUTPUT, so the result data does not carry the path.
     */
    private String cameraPath;
    String sampleJson = "{'err_no':0,'data':{'title':'','contents':[{'content_id':'860','friend_id':'46','content':{'chat_content_type':999,'data':'确实是'},'t':1411390805000,'relationship':'','friend_name':'王明','friend_head_portrait_image_url':'http://img-test.example/FlUGzB1D7AalfFjy4IE-Pwx7nbRt'},{'content_id':'861','friend_id':'46','content':{'chat_content_type':999,'data':'来看看'},'t':1411451059000,'relationship':'','friend_name':'王明','friend_head_portrait_image_url':'http://img-test.example/FlUGzB1D7AalfFjy4IE-Pwx7nbRt'},{'content_id':'862','friend_id':'5','content':{'chat_content_type':777,'data':{'name':'e56816dae101449e94f8368a1503d27','url':'http://img-test.example/csyj%2Fvoice%2Fchat%2Fe56816dae101449e94f8368a1503d27','seconds':10}},'t':1411453661000,'relationship':'','friend_name':'李华','friend_head_portrait_image_url':'http://img-test.example/Fic6_lkrN3tu7ggNbZj9Bb1YbspH'}]}}";
    private GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
    /**
     * Registered in initData for this room's action and unregistered in onDestroy.
     */
    private BroadcastReceiver chatReceiver = new ChatDataReceiver(this);

    @Override
    public void onMenuSelected(int menuId, int... menuPosition) {

    }

    @Override
    public void onTextChanged(CharSequence content, int start, int before, int count) {

    }

    @Override
    public void onSend(String content, int viewId) {
        // Typed text is sent as content type 999. It is shown locally before the request is made,
        // so it appears even if sending fails.
        Message msg = buildMessage(content, 999);
        adapter.add(msg);
        // Selects the last index, for example 4 when the adapter holds 5 messages, so the new
        // message is in view.
        listView.getRefreshableView().setSelection(adapter.getCount() - 1);
        sendContent(content, 999);
    }

    @Override
    public void logMq(String data) {
        // Treats the string as one JSON Message and appends it to the adapter, then drags the list
        // up to reveal it.
        Message msg = new Gson().fromJson(data, Message.class);
        adapter.add(msg);
        scrollToBottom();
    }

    @Override
    public void onDataEnd() {
        useContentWrapper = false;
    }

    @Override
    public void initViews() {
        createTopBar()
                .setTitleRes(R.string.top_title_chat)
                .setLeftVisible(true);
        setContentLayout(R.layout.activity_chat_room);
        listView = (PullToRefreshListView) findViewById(R.id.chat_room_message_list);
        recorderBox = (LinearLayout) findViewById(R.id.view_chat_recorder_box);
        recorderBmp = (ImageView) findViewById(R.id.view_chat_recorder_bmp);

        expireTime = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
        // Colour int 0 is fully transparent, so tapped rows show no selector highlight.
        listView.getRefreshableView().setSelector(new ColorDrawable(0));

        Main.instance.resumeCount = 1;
    }


    @Override
    public void bindListeners() {

        listView.getRefreshableView().setOnItemSelectedListener(new ChatSpinnerSelectListener(this));
        listView.setOnRefreshListener(new ChatRefreshListener(this));
    }


    @Override
    public void initData() {

        // Without extras, chatRoomId stays null. String.format then yields the action
        // "com.norrevo.csyj.MESSAGE_chat_id_null", and the room requests carry a null id.
        if (getIntent().getExtras() != null) {
            chatRoomId = getIntent().getStringExtra("key_chat_room_id");
            chatRoomType = getIntent().getStringExtra("key_chat_room_type");
        }

        accessInfo = AppContext.getInstance().getAccessStore().getAccessInfo();

        inputBar = new ChatInputBar(this);
        inputBar.setMode(ChatType.CHAT);
        inputBar.init(savedInstanceState);
        inputBar.setCallback(this);

        adapter = new ChatMessageAdapter(this, R.layout.item_chat_root_message_left);
        listView.setAdapter(adapter);

        IntentFilter intentFilter = new IntentFilter();
        // The action ends with the room id: room "12" gives "com.norrevo.csyj.MESSAGE_chat_id_12".
        // Broadcasts meant for other rooms therefore do not reach this screen.
        intentFilter.addAction(String.format("com.norrevo.csyj.MESSAGE_chat_id_%s", chatRoomId));
        AppUtils.registerAppReceiver(this, chatReceiver, intentFilter);
    }

    @Override
    public void loadData() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("chat_room_id", chatRoomId);
        // The history request sends a fixed theme value of 10 instead of the room type taken from
        // the intent.
        params.put("chat_root_theme_type", 10);
        String url = ApiUrlBuilder.buildUrlWithParams("/chat/list_history", params);
        ApiRequest requestList = new ApiRequest(0, url, null, new ChatMessagesCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(requestList);
    }

    @Override
    public void leftClick(View v) {
        // The result must be set before super.leftClick leaves the screen, otherwise the caller
        // would not receive the last message.
        saveLastMessage();
        super.leftClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the gallery pick from onPicture, and its path comes back in the
        // "single_path" extra. Code 1 is the camera. Any other code leaves spath empty, so nothing
        // is added.
        if (resultCode == RESULT_OK) {
            String spath = "";
            ExMedia media = new ExMedia();
            switch (requestCode) {
                case 0:
                    spath = data.getStringExtra("single_path");
                    break;
                case 1:
                    if (!TextUtils.isEmpty(cameraPath)) {
                        spath = cameraPath;
                    }
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(spath)) {
                // Keeps the text after the last separator, so "/sdcard/photos/abc" gives "abc". A
                // path with no separator gives lastIndexOf -1, and the whole string is kept.
                fileName = spath.substring(spath.lastIndexOf(File.separator) + 1, spath.length());
                media.setName(fileName);
                // The local copy points at the file on the device. The message actually sent is
                // built later in sendUploadedImage with the remote key.
                media.setUrl("sdcard://" + spath);
                uploadImage(spath);
                // Images use content type 888. The upload has only been started here, so this adds
                // the local copy and does not send anything.
                Message msg = buildMessage(gsonBuilder.create().toJson(media), 888);
                adapter.add(msg);
                listView.getRefreshableView().setSelection(adapter.getCount() - 1);
                inputBar.hideAll();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same order as leftClick: the result is set before the activity finishes.
        saveLastMessage();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void onDestroy() {
        // Marks the room as read on the way out, using the same room id and room type as sent
        // messages.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("chat_room_id", chatRoomId);
        params.put("chat_room_theme_type", chatRoomType);
        String url = ApiUrlBuilder.buildUrlWithParams("/chat/read", params);
        ApiRequest requestList = new ApiRequest(1, url, null, new ChatResponseCallback(this));
        AppContext.getInstance().getRequestQueue().a(requestList);
        unregisterReceiver(chatReceiver);
        // Stops any voice message the adapter is still playing before the activity is torn down.
        adapter.stopPlaying();
        super.onDestroy();
    }


    /////////////////////////////////////////////////////////////录音部分//////////////////////////////////////////////////////////////////

    private static final int[] recordIcons = {
            R.drawable.icon_main_record1,
            R.drawable.icon_main_record2,
            R.drawable.icon_main_record3,
            R.drawable.icon_main_record4,
            R.drawable.icon_main_record5,
            R.drawable.icon_main_record6,
            R.drawable.icon_main_record7,
            R.drawable.icon_main_record8
    };
    private ImageView recorderBmp;
    private LinearLayout recorderBox;

    private VoiceRecorder recorder;
    private String voicePath;
    /**
     * Whole seconds read from the recorder just before it stops. A clip shorter than 1 second is
     * discarded in onVoiceEnd.
     */
    private int voiceLength;
    /**
     * Shared by voice and image sending. onVoiceStart sets it to a UUID and onActivityResult sets
     * it to the picked image's file name. The upload callbacks read it later, so a new recording
     * or image started before an upload returns changes the name that gets sent.
     */
    private String fileName;

    @Override
    public void onVoiceStart() {
        recorderBox.setVisibility(View.VISIBLE);
        // Stops any message playing through the adapter before the microphone starts.
        adapter.stopPlaying();
        fileName = AppUtils.randomUuid();
        // The file is named by the new UUID inside the voice directory.
        voicePath = StringUtils.concatObjects(new String[]{StoragePath.getVoiceDir(), fileName});
        try {
            recorder = new VoiceRecorder(VoiceRecorder.createRecorder(voicePath), recorderBmp, recordIcons);
            recorder.startRecording();
        } catch (Exception e1) {
            e1.printStackTrace();
            // A null recorder tells onVoiceCancel and onVoiceEnd to delete the file instead of
            // stopping the recording.
            recorder = null;
        }

    }

    @Override
    public void onVoiceCancel() {
        // Whether or not stopping succeeds, the recording file is deleted, because a cancelled
        // clip is never sent.
        recorderBox.setVisibility(View.GONE);
        if (recorder == null) {
            discardRecording();
            return;
        }
        try {
            recorder.stopRecording();
        } catch (IllegalStateException e) {
            discardRecording();
        }
        discardRecording();
    }

    @Override
    public void onVoiceEnd() {
        recorderBox.setVisibility(View.GONE);
        if (recorder == null) {
            discardRecording();
            return;
        }
        // Read before stopRecording so the length reflects the recording that just ended.
        voiceLength = recorder.getElapsedSeconds();
        try {
            recorder.stopRecording();
            // Clips under one second, such as a quick tap with voiceLength 0, are deleted and
            // nothing is shown or sent.
            if (voiceLength >= 1) {
                uploadRecording(voicePath);
                ExAudio exAudio = createAudioEntity();
                // The local copy has an empty url. The remote key is filled in only in
                // sendUploadedVoice, which sends as type 777.
                exAudio.setUrl("");
                Message msg = buildMessage(gsonBuilder.create().toJson(exAudio), 777);
                adapter.add(msg);
                listView.getRefreshableView().setSelection(adapter.getCount() - 1);
            } else {
                discardRecording();
            }
        } catch (IllegalStateException e) {
            discardRecording();
        }
    }

    /**
     * Hides the recorder overlay and deletes whatever file voicePath names.
     */
    private void discardRecording() {
        recorderBox.setVisibility(View.GONE);
        PathUtils.deleteFile(new File(voicePath));
    }

    private ExAudio createAudioEntity() {

        ExAudio exAudio = new ExAudio();
        exAudio.setId(fileName);
        exAudio.setDownloadState(2);
        exAudio.setLength(voiceLength);
        File file = new File(voicePath);
        exAudio.setName(fileName);
        // The size is in KB, rounded: a 1536-byte file is 1.5 and becomes 2.
        exAudio.setSize(Math.round(file.length() / 1024f));
        exAudio.setSuffix("amr");
        exAudio.setUri(voicePath);
        return exAudio;
    }

    /**
     * Rebuilds the audio entity from the current voicePath, fileName and voiceLength, so these
     * must still describe the uploaded clip when the upload callback arrives.
     */
    void sendUploadedVoice(Uploader uploader) {
        ExAudio exAudio = createAudioEntity();
        exAudio.setUrl(uploader.getRemoteKey());
        sendContent(gsonBuilder.create().toJson(exAudio), 777);
    }

    void sendMessage(Message msg) {

        LogUtil.debug(msg.getContent().toString());
        // The whole content object is serialised with a plain Gson, so @Expose is not applied
        // here. The result is then URL-encoded.
        String data = new Gson().toJson(msg.getContent());
        msg.getContent().getChat_content_type();
        try {
            // UTF-8 is a standard charset on every JVM, so the catch does not run in practice. If
            // it did, the unencoded text would be sent.
            data = URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("chat_room_id", chatRoomId);
        params.put("chat_room_theme_type", chatRoomType);
        params.put("content", data);
        LogUtil.debug("发送消息内容：" + data);
        String url = ApiUrlBuilder.buildUrlWithParams("/chat/chat", params);
        ApiRequest requestList = new ApiRequest(1, url, null, new ChatSendLogCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(requestList);
    }


    private void uploadRecording(String localPath) {
        AudioUploader audioUploader = new AudioUploader(this);
        Uri localUri = Uri.fromFile(new File(localPath));
        // The callback is given the uploader itself, so that its remote key can be read once the
        // upload finishes.
        audioUploader.requestToken(localUri, new ChatMessageSendCallback(this, audioUploader));
    }

    private void uploadImage(String localPath) {
        ImageUploader audioUploader = new ImageUploader(this);
        Uri localUri = Uri.fromFile(new File(localPath));
        // Unlike voice, the image token request carries the one-day deadline fixed in initViews.
        audioUploader.requestTokenWithDeadline(localUri, new ChatImageSendCallback(this, audioUploader), expireTime);
    }

    void sendUploadedImage(Uploader uploader) {
        // Only the name and remote key are set on this body, and it is sent as type 888.
        ExAudio exAudio = new ExAudio();
        exAudio.setName(fileName);
        exAudio.setUrl(uploader.getRemoteKey());
        sendContent(gsonBuilder.create().toJson(exAudio), 888);
    }

    private void sendContent(String content, int type) {
        sendMessage(buildMessage(content, type));
    }

    /**
     * Every message built here is marked as sent by the current user and stamped with the current
     * time in milliseconds. Integer.valueOf throws NumberFormatException if the stored user id is
     * not numeric. The head image comes from accessInfo, so initData must have run first.
     */
    private Message buildMessage(String data, int type) {
        Message msg = new Message();
        MessageContent content = new MessageContent(type, data);
        msg.setFriend_id(Integer.valueOf(AccessStore.getInstance(this).getAccessInfo().getUser_id()));
        msg.setFriend_name(AccessStore.getInstance(this).getAccessInfo().getUser_name());
        msg.setFriend_head_portrait_image_url(accessInfo.getHead_image());
        msg.setT(Calendar.getInstance().getTimeInMillis());
        msg.setContent(content);
        return msg;
    }


    @Override
    public void onPicture() {
        // Request code 0 matches the gallery branch in onActivityResult.
        startActivityForResult(new Intent("luminous.ACTION_PICK"), 0);
    }

    @Override
    public void onCamera() {
        // The photo file is named by a new UUID inside the photo directory.
        cameraPath = StringUtils.concatObjects(new String[]{StoragePath.getPhotoDir(), AppUtils.randomUuid()});
        Uri pictureUri = Uri.fromFile(new File(cameraPath));
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra("orientation", false);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        startActivityForResult(takePictureIntent, 1);
    }

    /**
     * With an empty adapter no result is set, so the caller receives its default. Otherwise the
     * newest message is returned as a ChatOverItem under RESULT_FIRST_USER.
     */
    public void saveLastMessage() {
        if (adapter.getCount() != 0) {
            Intent data = new Intent();
            ChatOverItem item = new ChatOverItem();
            item = item.messageToOverItem(adapter.getItem(adapter.getCount() - 1));
            data.putExtra("key_chat_last_message", item);
            setResult(Activity.RESULT_FIRST_USER, data);
        }

    }


    @Override
    public void onCar() {

        BottomMenuWindow menu = new BottomMenuWindow(this, 5, this);
        menu.addLayout(R.layout.view_carlist)
                .showAtLocation(listView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0 , 0);
        Map<String, Object> params = new HashMap<String, Object>();
        // Lists the current user's published cars, with contains_transmit set to "1". A tap on a
        // row is handled by ChatCarItemClickListener, which also holds the menu.
        params.put("friend_id", accessInfo.getUser_id());
        params.put("contains_transmit", "1");
        ((MainCarList) menu.getItemView(1)).loadCars("/car/list_publish_car", params);
        ((MainCarList) menu.getItemView(1)).getLvCarList().setOnItemClickListener(new ChatCarItemClickListener(this,menu));
    }

    // Simulates an upward drag gesture on the list
    public void scrollToBottom() {
        ListView listView = this.listView.getRefreshableView();
        // The drag starts at the list's bottom-left corner.
        int startY = listView.getBottom();
        int startX = listView.getLeft();

        MotionEvent motionEvent=MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN,startX, startY, 0);
        listView.dispatchTouchEvent(motionEvent);
        // Sends fifty ACTION_MOVE events, each one dpToPx(2) higher than the one before.
        for(int i=0;i<50;i++){
            motionEvent=MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_MOVE, startX, startY-AppUtils.dpToPx(this,2.0F)*i,0);
            listView.dispatchTouchEvent(motionEvent);
        }
        // ACTION_UP lands fifty steps above the start, which ends the drag.
        motionEvent=MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP, startX, startY-AppUtils.dpToPx(this,2.0F)*50,0);
        listView.dispatchTouchEvent(motionEvent);

    }
}

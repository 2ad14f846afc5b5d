/*
 * Builds a chat input bar from views the host activity already holds. init looks those views up,
 * creates the emotion panel and attaches small listener classes that reach back into this bar's
 * package-visible fields and helper methods. Those listeners switch between text and voice input,
 * open or close the attachment box and the emotion panel, and pass user actions on to a
 * ChatInputCallback. Nothing but the activity is set until init runs, so the show and hide helpers
 * must not be called before it.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norrevo.csyj.view.widget.common.ChatType;
import com.norrevo.csyj.view.widget.common.RotateImageView;
import com.example.zhihuangtongerqi.R;

/**
 * 聊天输入框
 */
public class ChatInputBar extends PanelBase {

	private Activity activity;
	/**
	 * Passed unchanged as the second argument of onSend; it starts at the int default of 0.
	 */
	int sendType;
	private RotateImageView sendButton;
	private RotateImageView attachSwitch, textSwitch, voiceSwitch;
	/**
	 * The send listener reads and clears this box, and the emotion listener edits it in place, so
	 * both work on the same text buffer.
	 */
	EditText input;
	Button recordButton;
	private LinearLayout textBox;
	/**
	 * Stays null until init runs, yet hideAll and the switch listeners use it directly.
	 */
	InputMethodManager inputMethodManager;
	/**
	 * May stay null; every listener that calls it checks for null first.
	 */
	ChatInputCallback callback;
	/**
	 * Set by the voice touch listener on press and cleared when the finger slides above the button
	 * or the gesture is cancelled; on release it decides between end and cancel.
	 */
	boolean recording = false;

	private LinearLayout attachmentsBox;
	/** 表情面板 */
	private EmotionPanel emotionPanel;
	/** 表情面板开关 */
	private RotateImageView emotionsButton;
	/** 附件面板开关 */
	private LinearLayout pictureBox, carBox, cameraBox;
	private RotateImageView pictureButton, carButton, cameraButton;
	/** 针对聊天和通话的不同操作 */
	private ChatType mode = ChatType.CHAT;
	/**
	 * Created together with the bar so it is ready when init hands it to the emotion panel.
	 */
	private EmotionPanelListener emotionListener = new EmotionInsertListener(this);

	/**
	 * Only stores the activity; every view field stays null until init.
	 */
	public ChatInputBar(Activity activity) {
		this.activity = activity;
	}

	/* 相应处理 ================================================================= */
	/** 显示附件面板 */
	final void showAttachments() {
		attachmentsBox.setVisibility(View.VISIBLE);
	}

	/** 显示表情面板 */
	final void showEmotions() {
		emotionPanel.showEmotions();
	}

	/** 底部显示输入框一边 */
	final void showTextInput() {
		// Swaps the toggle pair so that the voice switch shows while text input is active, then
		// gives the text box focus.
		textSwitch.setVisibility(View.GONE);
		voiceSwitch.setVisibility(View.VISIBLE);
		textBox.setVisibility(View.VISIBLE);
		input.requestFocus();
	}

	/** 底部显示音频输入一边 */
	final void showVoiceInput() {
		// Unlike showTextInput, this neither moves focus nor touches the record button, so callers
		// show the record button themselves.
		textSwitch.setVisibility(View.VISIBLE);
		voiceSwitch.setVisibility(View.GONE);
		textBox.setVisibility(View.GONE);
	}

	final void showRecordButton() {
		recordButton.setVisibility(View.VISIBLE);
	}

	final void hideRecordButton() {
		recordButton.setVisibility(View.GONE);
	}

	public void hideAll() {
		// Called after a send to close everything at once: the keyboard, the attachment box and
		// the emotion panel.
		inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		hideAttachments();
		hideEmotions();
	}

	/* 初始化 =================================================================== */
	public void init(Bundle savedInstanceState) {

		/** 输入法管理器，隐藏系统输入键盘用 */
		inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

		/** 聊天按钮显示 */
		sendButton = (RotateImageView) activity.findViewById(R.id.widget_chat_input_send_msg);
		attachSwitch = (RotateImageView) activity.findViewById(R.id.widget_chat_input_show_attachement_box);
		textSwitch = (RotateImageView) activity.findViewById(R.id.widget_chat_input_use_text);
		voiceSwitch = (RotateImageView) activity.findViewById(R.id.widget_chat_input_use_voice);
		/** 聊天按钮显示 */
		recordButton = (Button) activity.findViewById(R.id.widget_chat_input_record_voice);
		// mode is read below, so setMode must be called before init to change which listeners are
		// set up. The input box is looked up in every mode.
		input = (EditText) activity.findViewById(R.id.widget_chat_input_msg_box);
		textBox = (LinearLayout) activity.findViewById(R.id.widget_chat_input_text_box);

		/** 发送按钮点击事件 */
		if (mode == ChatType.CHAT) sendButton.setOnClickListener(new SendClickListener(this));
		/** 语音输入事件处理 */
		if (mode == ChatType.CHAT) voiceSwitch.setOnClickListener(new VoiceSwitchClickListener(this));
		/** 文字输入事件处理 */
		if (mode == ChatType.CHAT) textSwitch.setOnClickListener(new TextSwitchClickListener(this));

		/** 素材显示 */
		if (mode == ChatType.CHAT) attachSwitch.setOnClickListener(new AttachButtonClickListener(this));

		/** 按钮触摸事件 */
		if (mode == ChatType.CHAT) recordButton.setOnTouchListener(new VoiceTouchListener(this));

		// The input box gets its click and text-watch listeners in every mode, unlike the
		// CHAT-only listeners above.
		input.setOnClickListener(new EditClickListener(this));
		input.addTextChangedListener(new InputTextWatcher(this));

		/** 附件按钮事件处理 */
		attachmentsBox = (LinearLayout) activity.findViewById(R.id.widget_chat_input_attachments);
		// The attachment views are looked up only here, so hideAttachments fails if it is called
		// before init.
		emotionsButton = (RotateImageView) activity.findViewById(R.id.widget_chat_input_attachments_emotions);
		pictureBox = (LinearLayout) activity.findViewById(R.id.widget_chat_input_attachments_ll_picture);
		pictureButton = (RotateImageView) activity.findViewById(R.id.widget_chat_input_attachments_picture);
		cameraBox = (LinearLayout) activity.findViewById(R.id.widget_chat_input_attachments_ll_camera);
		cameraButton = (RotateImageView) activity.findViewById(R.id.widget_chat_input_attachments_camera);
		carBox = (LinearLayout) activity.findViewById(R.id.widget_chat_input_attachments_ll_car);
		carButton = (RotateImageView) activity.findViewById(R.id.widget_chat_input_attachments_car);

		// The emotions switch works in every mode; only the picture, camera and car buttons depend
		// on CHAT.
		emotionsButton.setOnClickListener(new EmotionsButtonClickListener(this));
		if (mode == ChatType.CHAT) pictureButton.setOnClickListener(new PictureClickListener(this));
		if (mode == ChatType.CHAT) cameraButton.setOnClickListener(new CameraClickListener(this));
		if (mode == ChatType.CHAT) carButton.setOnClickListener(new CarClickListener(this));

		/* 表情部分的交互 */
		emotionPanel = new EmotionPanel(activity);
		// 初始化
		emotionPanel.init(savedInstanceState);
		// Emotion taps edit the input box through this listener, which inserts at the cursor or
		// deletes the text before it.
		emotionPanel.setListener(emotionListener);
	}

	public void setCallback(ChatInputCallback callback) {
		// Can be set before or after init, because the listeners read callback on every event.
		this.callback = callback;
	}

	/**
	 * 聊天状态和通话状态下输入框按钮不同
	 * @param mode
	 */
	public void setMode(ChatType mode){
		// Takes effect only at the next init call, because init is the only place mode is read.
		this.mode = mode;
	}

	/* 下面的方法主要给外界调用 ================================================= */
	/** 隐藏附件面板 */
	public void hideAttachments() {
		attachmentsBox.setVisibility(View.GONE);
	}

	/** 隐藏表情面板 */
	public void hideEmotions() {
		emotionPanel.hideEmotions();
	}
}

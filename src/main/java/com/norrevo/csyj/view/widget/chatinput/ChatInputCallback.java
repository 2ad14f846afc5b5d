/*
 * Events the chat input bar reports to its owner: text changes, sending, the three stages of a
 * voice recording and the three attachment buttons.
 */
package com.norrevo.csyj.view.widget.chatinput;

/**
 * 外部使用ChatInputBar传递的回调
 */
public interface ChatInputCallback {
	public void onTextChanged(CharSequence s, int start, int before, int count);

	public void onSend(String msg, int sendType);

	/*
	 * ============= 音频输入 ==================
	 */
	public void onVoiceStart();

	public void onVoiceCancel();

	public void onVoiceEnd();

	/*
	 * ============= 附件输入 ==================
	 */
	public void onPicture();

	public void onCamera();

	public void onCar();

}

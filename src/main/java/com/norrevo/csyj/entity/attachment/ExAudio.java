package com.norrevo.csyj.entity.attachment;

import com.google.gson.annotations.Expose;

/**
 * getLength and setLength read and write the seconds field, so the length is in seconds.
 */
public class ExAudio extends ExMedia {

	@Expose
	private long seconds; // 音频长度，单位是秒

	private boolean isPlaying; // 是否正在播放

	/**
	 * @return the length
	 */
	public long getLength() {
		return seconds;
	}

	/**
	 * @return the isPlaying
	 */
	public boolean isPlaying() {
		return isPlaying;
	}

	/**
	 * @param length the length to set
	 */
	public void setLength(long length) {
		this.seconds = length;
	}

	/**
	 * @param isPlaying the isPlaying to set
	 */
	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
}

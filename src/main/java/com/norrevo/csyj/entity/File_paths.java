/*
 * Holds one path string for each media kind: audio, image and video. The accessors neither check
 * nor change the paths, and an unset path stays null.
 */
package com.norrevo.csyj.entity;

public class File_paths {
	/**
	 * kpc_audio : string kpc_image : string kpc_video : string
	 */

	private String kpc_audio;
	private String kpc_image;
	private String kpc_video;

	public String getKpc_audio() {
		return kpc_audio;
	}

	public String getKpc_image() {
		return kpc_image;
	}

	public String getKpc_video() {
		return kpc_video;
	}

	public void setKpc_audio(String kpc_audio) {
		this.kpc_audio = kpc_audio;
	}

	public void setKpc_image(String kpc_image) {
		this.kpc_image = kpc_image;
	}

	public void setKpc_video(String kpc_video) {
		this.kpc_video = kpc_video;
	}

}

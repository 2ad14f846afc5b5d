package com.norrevo.csyj.data;

/**
 * Runs on the recorder's handler to show the icon for the current volume level, and clamps any
 * level at or above the icon count to the last icon.
 */
class VolumeIconUpdater implements Runnable {

	final VoiceRecorder owner;

	VolumeIconUpdater(VoiceRecorder recorder) {
		this.owner = recorder;
	}

	@Override
	public void run() {
		owner.icon.setImageResource(owner.levelIcons[
		                                             owner.volumeLevel>= owner.levelIcons.length ? owner.levelIcons.length-1:owner.volumeLevel
				]);
	}
}

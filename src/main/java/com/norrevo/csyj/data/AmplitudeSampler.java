/*
 * Runs a background loop that, while its VoiceRecorder is recording and has a MediaRecorder,
 * counts seconds and polls the peak amplitude every 256 ms. Each non-zero reading is turned into a
 * volume level, which is stored on the recorder, and then the recorder's icon updater is posted to
 * its handler.
 */
package com.norrevo.csyj.data;

import android.os.SystemClock;

final class AmplitudeSampler extends Thread {

	final VoiceRecorder owner;

	AmplitudeSampler(VoiceRecorder recorder) {
		super();
		this.owner = recorder;
	}

	@Override
	public void run() {
		int val = 0, db = 0, dbBase = 600;
		
		int range = 0;
		long secondStart = SystemClock.elapsedRealtime();
		while (owner.recording && owner.recorder != null) {
			// each full second of real time counts as one more elapsed unit
			if (SystemClock.elapsedRealtime() - secondStart < 1000) {
				owner.tickCount++;
			} else {
				owner.tickCount = 0;
				// Advancing by exactly 1000 instead of resetting to now keeps each second boundary
				// tied to the start time.
				secondStart += 1000;
				owner.elapsedSeconds++;
			}
			
			val = owner.recorder.getMaxAmplitude();
			if (val != 0) {
				range = owner.levelIcons.length;
				db = val / dbBase;
				
				// For example, val 60000 gives 60000 / 600 = 100, then 20 * log10(100) = 40, so
				// the level is 10; any quotient of 1 or less gives 0.
				db = db > 1 ? (int) (20 * Math.log10(db)):0;
				int level = db / 4;
				// Only levels above the icon count are cut back here; a level equal to the count
				// is clamped later by VolumeIconUpdater.
				if(level>range){
					level = range-1;
				}
				owner.volumeLevel = level;
				
				owner.handler.post(owner.iconUpdater);
			}
			try {
				sleep(256);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}

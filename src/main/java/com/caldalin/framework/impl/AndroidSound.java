/*
 * Wraps one SoundPool sample id and plays it once at equal left and right volume and normal rate,
 * but only while GameSettings.soundOn is set; the stream id of the latest play is kept so stop can
 * halt it.
 */
package com.caldalin.framework.impl;

import android.media.SoundPool;

import com.caldalin.framework.Sound;
import com.caldalin.inconsolabletrial.parameters.GameSettings;

public class AndroidSound implements Sound {

	private int streamId;
	public int soundId;
	public SoundPool soundPool;
	
	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) {
		if(GameSettings.soundOn){
			// Arguments after the volumes are priority 0, loop 0 (play once) and rate 1.
			streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
		}
	}
	public void stop(){
		if(GameSettings.soundOn){
			soundPool.stop(streamId);
		}
	}

	@Override
	public void dispose() {
		// Unloads the sample from the pool; calling play afterwards uses an id the pool no longer
		// holds.
		soundPool.unload(soundId);
	}
}

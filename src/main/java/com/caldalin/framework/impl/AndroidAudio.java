package com.caldalin.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.caldalin.framework.Audio;

import java.io.IOException;

/**
 * Sounds share one SoundPool and music gets its own MediaPlayer, both read from assets. A missing
 * asset throws RuntimeException.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// Hardware volume keys control the music stream.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public AndroidMusic newMusic(String filename) {
		try {
			return new AndroidMusic(assets.openFd(filename));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'");
		}
	}

	@Override
	public AndroidSound newSound(String filename) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			// SoundPool keeps its own copy of the descriptor, so ours is closed at once.
			int soundId = soundPool.load(assetDescriptor, 1);
			assetDescriptor.close();
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'");
		}
	}

	/**
	 * Plays at full volume. A null sound (not loaded yet) is skipped.
	 */
	public void playSound(AndroidSound sound) {
		if (sound != null) {
			sound.play(1);
		}
	}

	/**
	 * A null sound (never loaded) is skipped.
	 */
	public void disposeSound(AndroidSound sound) {
		if (sound != null) {
			sound.dispose();
		}
	}
}

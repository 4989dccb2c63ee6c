/*
 * Wraps a MediaPlayer loaded from an asset descriptor and prepared at construction, with
 * isPrepared recording whether the player can start. play prepares again on demand after stop,
 * stop and dispose clear that flag, and the queries read either the player or the flag.
 */
package com.caldalin.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.caldalin.framework.Music;

import java.io.IOException;

/**
 * One MediaPlayer per track. stop() leaves the player unprepared, so play() prepares it again.
 * Used from both the render and the UI thread, hence synchronized.
 */
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			// The player keeps its own copy of the descriptor.
			assetDescriptor.close();
			// prepare() blocks until the player is ready; any failure here releases the player and
			// surfaces as RuntimeException.
			mediaPlayer.prepare();
			isPrepared = true;
		} catch (Exception e) {
			mediaPlayer.release();
			throw new RuntimeException("Couldn't load music");
		}
	}

	@Override
	public synchronized void play() {
		// An already playing track skips preparing and starting.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared) {
				mediaPlayer.prepare();
				isPrepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			// Failures are only printed, so the track stays silent and the caller gets no signal.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void stop() {
		if (isPrepared) {
			mediaPlayer.stop();
			isPrepared = false;
		}
	}

	@Override
	public synchronized void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public synchronized void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public synchronized void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public synchronized boolean isPlaying() {
		// isPrepared is checked first, so a stopped player is not queried.
		return isPrepared && mediaPlayer.isPlaying();
	}

	@Override
	public synchronized boolean isStopped() {
		return !isPrepared;
	}

	@Override
	public synchronized boolean isLooping() {
		return mediaPlayer.isLooping();
	}

	@Override
	public synchronized void dispose() {
		// stop runs first, so isPrepared is false once the player is released.
		stop();
		mediaPlayer.release();
	}
}

// Stand-in for the Google Mobile Ads SDK's full-screen ad (com.google.android.gms.ads): a load
// completes at once with an empty ad, show() "displays" it and closes it right away, telling the
// listener, so the caller's load, is-loaded, show and closed logic runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		Log.i("InterstitialAd", "ad shown: " + adUnitId);
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}

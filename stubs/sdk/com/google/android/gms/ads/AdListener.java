// Stand-in for the Google Mobile Ads SDK's ad listener (com.google.android.gms.ads).
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}

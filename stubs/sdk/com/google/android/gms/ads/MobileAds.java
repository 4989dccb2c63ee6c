// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	public static void initialize(Context context, String applicationId) {
		Log.i("MobileAds", "initialized for " + applicationId);
	}
}

// Stand-in for the Crashlytics crash-report SDK (com.crashlytics.android): it sends nothing and
// only writes what it is given to the Android log. Members the game calls, no more.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
	private static final String TAG = "Crashlytics";

	public static void logException(Throwable throwable) {
		Log.e(TAG, "exception reported", throwable);
	}

	public static void log(String message) {
		Log.i(TAG, message);
	}
}

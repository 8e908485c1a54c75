/*
 * Extraction callback that, when onFinished fires, passes its stored MainActivity to
 * MainActivity.runExtractRoms.
 */
package com.dorlalor.games;

import unnamed.ExtractCallback;

public final class ActivityListener implements ExtractCallback {
	public final MainActivity activity;
	public ActivityListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFinished() {
		MainActivity.runExtractRoms(activity);
	}
}

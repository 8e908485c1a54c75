package com.dorlalor.games;

import unnamed.ExtractCallback;

/**
 * Bridges the extraction callback to the activity so the roms step runs once extraction has
 * finished.
 */
public final class ActivityListener implements ExtractCallback {
	public final SugerActivity activity;
	public ActivityListener(SugerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFinished() {
		SugerActivity.runExtractRoms(activity);
	}
}

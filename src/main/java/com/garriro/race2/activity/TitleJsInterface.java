/*
 * Called by page JavaScript off the UI thread, so it posts the title to the activity's handler for
 * display.
 */
package com.garriro.race2.activity;

import android.webkit.JavascriptInterface;

class TitleJsInterface {
	
	final WebActivity activity;

	TitleJsInterface(WebActivity activity) {
		this.activity = activity;
	}
	
	@JavascriptInterface
	public void onGetTitle(String title) {
		activity.handler.post(new TitleUpdateTask(this, title));
	}

}

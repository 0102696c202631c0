/*
 * Reload button for the web screen: reloads the WebView's current page on each click.
 */
package com.garriro.race2.activity;

import android.view.View;

class WebReloadListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebReloadListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.webView.reload();
	}
	
}

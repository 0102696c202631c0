/*
 * Back button for the web screen: it steps back through WebView history when it can, and otherwise
 * releases the activity's resources, finishes the activity and plays the slide-out animation.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.xdsw.threeDs7sc.R;

class WebBackClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebBackClickListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.releaseResources();
			activity.finish();
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
		}
	}
	
}

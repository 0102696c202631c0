/*
 * Gives the hardware back key the same behaviour as WebBackClickListener, acting only on its
 * key-up event. That event is consumed, while the key-down event and every other key return false
 * and go on to default handling.
 */
package com.garriro.race2.activity;

import android.view.KeyEvent;
import android.view.View;

import com.xdsw.threeDs7sc.R;

class WebKeyListener implements View.OnKeyListener {
	
	final WebActivity activity;

	WebKeyListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean processed = false;
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
			processed = true;
			if (activity.webView.canGoBack()) {
				activity.webView.goBack();
			} else {
				activity.releaseResources();
				activity.finish();
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			}
		}
		return processed;
	}

}

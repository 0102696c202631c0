/*
 * Consumes every long click on the view it is attached to, so that view's default long-press
 * handling never runs.
 */
package com.garriro.race2.activity;

import android.view.View;

class WebLongClickListener implements View.OnLongClickListener {

	final WebActivity activity;
	
	WebLongClickListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View view) {
		return true;
	}
	
}

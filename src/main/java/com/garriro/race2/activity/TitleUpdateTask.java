/*
 * Runnable posted by TitleJsInterface; on the handler's thread it shows the page title, passed
 * through StringUtils.clean, in the activity's title view.
 */
package com.garriro.race2.activity;

import com.garriro.race2.util.StringUtils;

class TitleUpdateTask implements Runnable {
	
	final TitleJsInterface jsInterface;
	
	private final String title;

	TitleUpdateTask(TitleJsInterface jsInterface, String title) {
		this.jsInterface = jsInterface;
		this.title = title;
	}
	
	@Override
	public void run() {
		jsInterface.activity.titleView.setText(StringUtils.clean(title));
	}
	
}

package com.garriro.race2.activity;

import com.garriro.race2.util.StringUtils;

class TitleUpdateTask implements Runnable {
	
	final TitleJsInterface handler;
	
	private final String title;

	TitleUpdateTask(TitleJsInterface handler, String title) {
		this.handler = handler;
		this.title = title;
	}
	
	@Override
	public void run() {
		// A null title is shown as empty text.
		handler.activity.titleView.setText(StringUtils.clean(title));
	}
	
}

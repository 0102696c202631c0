/*
 * A download URL whose cleaned form starts with "http", which also covers "https", is opened
 * through an ACTION_VIEW intent; any other URL is ignored.
 */
package com.garriro.race2.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.garriro.race2.util.StringUtils;

class WebDownloadListener implements DownloadListener {

	final WebActivity activity;
	
	WebDownloadListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, 
			String contentDisposition, String mimetype, long contentLength) {
		if (StringUtils.clean(url).indexOf("http") == 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

}

/*
 * Keeps link navigation inside the WebView and, while the activity has no title, asks each
 * finished page for its title through injected JavaScript.
 */
package com.garriro.race2.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garriro.race2.util.StringUtils;

class WebPageClient extends WebViewClient {
	
	final WebActivity activity;

	WebPageClient(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView webView, String url) {
		if (StringUtils.isEmpty(activity.title)) {
			// A page with no title element makes this script throw, so no title is sent.
			webView.loadUrl("javascript:window.getTitle.onGetTitle(document.getElementsByTagName('title')[0].innerHTML);");
		}
		super.onPageFinished(webView, url);
	}
	
	@Override
	public void onReceivedError(WebView webView, int errorCode, 
			String description, String failUrl) {
		super.onReceivedError(webView, errorCode, description, failUrl);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true always stops the WebView's own loading; non-tel: URLs are loaded here, so
		// tel: links do nothing.
		if (!url.startsWith("tel:")) {
			view.loadUrl(url);
		}
		return true;
    }

}

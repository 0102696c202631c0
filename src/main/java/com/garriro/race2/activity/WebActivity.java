package com.garriro.race2.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.TextView;

import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

/**
 * Shows a web page (extra "url") with its title, back and reload. Extra "screenType" is
 * "landscape" or "portrait".
 */
public class WebActivity extends Activity {

	WebView webView;
	
	Handler handler;
	
	/**
	 * Title from the extra "title"; when empty, the page's own title is shown.
	 */
	String title;
	
	TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ("landscape".equals(getIntent().getStringExtra("screenType"))) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if ("portrait".equals(getIntent().getStringExtra("screenType"))) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.activity_web);
		handler = new Handler();
		title = getIntent().getStringExtra("title");
		titleView = (TextView) findViewById(R.id.web_title);
		titleView.setText(StringUtils.clean(title));
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new TitleJsInterface(this), "getTitle");
		webView.setWebViewClient(new WebPageClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));
		webView.setOnKeyListener(new WebKeyListener(this));
		webView.setOnLongClickListener(new WebLongClickListener(this));
		findViewById(R.id.web_back).setOnClickListener(new WebBackClickListener(this));
		findViewById(R.id.web_reload).setOnClickListener(new WebReloadListener(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
	
	/**
	 * Stops the page and frees the WebView before the activity finishes.
	 */
	void releaseResources() {
		webView.stopLoading();
		webView.removeAllViews();
		webView.destroy();
	}

}

/*
 * The progress bar runs from 0 to 100 and is exposed through getProgressBar for the caller to
 * advance; the view never sets its own progress. hide uses GONE, so the cover stops drawing and
 * stops catching touches.
 */
package com.garriro.race2.game.hud;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading screen laid over the race's GL view while the world is built: a dark cover with a
 * progress bar. hide() takes it away.
 */
public class LoadingView extends FrameLayout {
	private final ProgressBar progressBar;

	public LoadingView(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
		// The horizontal style gives a determinate bar rather than a spinner.
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(progressBar, params);
		// Swallows touches so the race underneath gets none while loading.
		setClickable(true);
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}

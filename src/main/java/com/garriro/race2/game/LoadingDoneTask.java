/*
 * Posted by MainActivity.onWorldReady through runOnUiThread, because the loading bar and the
 * loading view may only be changed on the UI thread.
 */
package com.garriro.race2.game;

/**
 * Runs on the UI thread once the race's world is built: fills the loading bar and hides the
 * loading view.
 */
class LoadingDoneTask implements Runnable {

    final MainActivity activity;

    LoadingDoneTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setProgress(100);
        activity.loadingView.hide();
    }
}

package com.garriro.race2.dialog;

import android.view.View;

class StoryCloseListener implements View.OnClickListener {

    final StoryDialog dialog;

    StoryCloseListener(StoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Tracks the click only when a tracker was supplied. The dialog is always dismissed.
        if (dialog.tracker != null) {
            dialog.tracker.track("race3d_button");
        }

        dialog.dismiss();
    }
}

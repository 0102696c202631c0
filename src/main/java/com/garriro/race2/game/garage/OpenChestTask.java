/*
 * Opens a chest on a background thread. start shows an optional blocking progress dialog on the
 * calling thread. run then asks ApiClient.drawAwards for one draw and posts either
 * DelayedDismissTask with the result or OpenChestFailedTask to the fragment's handler. The
 * fragment's canOpen, loadingDialog and openTask are shared with those posted tasks.
 */
package com.garriro.race2.game.garage;

import android.app.ProgressDialog;

import com.garriro.race2.GameApplication;
import com.garriro.race2.api.ApiClient;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.util.GameLogger;
import com.xdsw.threeDs7sc.R;

/**
 * Draws the awards of one chest from the server off the UI thread, then hands the result back to
 * the fragment's handler. A cancelled task shows nothing.
 */
class OpenChestTask extends Thread {
    static GameLogger LOG = GameLogger.getLogger(OpenChestTask.class);
    final ChestFragment owner;
    private final boolean showLoading;
    /**
     * OpenChestFailedTask reads this on the UI thread; volatile makes a value written on another
     * thread visible there.
     */
    volatile boolean cancelled;

    OpenChestTask(ChestFragment owner, boolean showLoading) {
        this.owner = owner;
        this.showLoading = showLoading;
    }

    @Override
    public synchronized void start() {
        // start must be called on the UI thread, because the dialog is created here before the
        // thread runs. The dialog is indeterminate and cannot be cancelled.
        if (showLoading) {
            owner.loadingDialog = ProgressDialog.show(owner.getActivity(), null,
                    owner.getHostContext().getString(R.string.chest_opening), true, false);
        }
        super.start();
    }

    @Override
    public void run() {
        ExchangeResult result = null;
        try {
            result = ApiClient.drawAwards((GameApplication) owner.getActivity().getApplication(), 1);
        } catch (Exception e) {
            // Any failure is only logged. result stays null, and the failure task is posted below.
            LOG.error("drawAwards failed: " + e);
        }
        if (result != null) {
            if (result.needsReport()) {
                // The server asks for the draw to be confirmed by its check id.
                ApiClient.startUploadThread((GameApplication) owner.getActivity().getApplication(), result.getCheckId());
            }
            owner.handler.post(new DelayedDismissTask(owner, result));
        } else {
            owner.handler.post(new OpenChestFailedTask(owner));
        }
    }
}

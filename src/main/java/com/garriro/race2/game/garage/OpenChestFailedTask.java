/*
 * OpenChestTask posts this task to the fragment's handler when no award result came back, so it
 * runs on the UI thread, where the dialog and toast can be touched.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

/**
 * The server gave no chest result: the loading dialog closes, a toast tells why, and the chest can
 * be tapped again.
 */
class OpenChestFailedTask implements Runnable {
    final ChestFragment owner;

    OpenChestFailedTask(ChestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }
        owner.canOpen = true;
        // A cancelled open task stays silent, and a detached fragment has no activity to show the
        // toast in.
        if (!owner.openTask.cancelled && owner.getActivity() != null) {
            ToastUtil.show(owner.getActivity(), R.string.chest_no_network);
        }
    }
}

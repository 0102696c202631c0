/*
 * Close button of VipTreatmentDialog: like VipCloseListener, it reads the dialog's package-visible
 * tracker to log race3d_button before dismissing.
 */
package com.garriro.race2.dialog;

import android.view.View;

class VipTreatmentCloseListener implements View.OnClickListener {

    final VipTreatmentDialog dialog;

    VipTreatmentCloseListener(VipTreatmentDialog dialog) {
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

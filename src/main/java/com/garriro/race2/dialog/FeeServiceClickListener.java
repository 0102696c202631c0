/*
 * Reads the dialog's context and serviceLogger. A null logger skips the tracking call but is still
 * passed to ActivityLauncher.openCustomerService. dismiss is never called here.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.util.ActivityLauncher;
import com.garriro.race2.util.ClickGuard;

/**
 * Opens customer service without closing the dialog. Fast repeated taps are dropped before the
 * event is logged or anything opens.
 */
class FeeServiceClickListener implements View.OnClickListener {

    final FeeAlertDialog dialog;
    
    FeeServiceClickListener(FeeAlertDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (dialog.serviceLogger != null) {
        	dialog.serviceLogger.track("race3d_button");
        }
        ActivityLauncher.openCustomerService(dialog.context, dialog.serviceLogger);
    }

}

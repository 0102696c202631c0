/*
 * Click handler for the refit screen's buttons. It reads the Integer tag stored on the clicked
 * view and chooses among leaving with a result, confirming the refit, or simply finishing.
 */
package com.garriro.race2.activity;

import android.content.Intent;
import android.view.View;

class RefitButtonClickListener implements View.OnClickListener {

    RefitButtonClickListener(RefitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        try {
            // A tag that is not an Integer throws ClassCastException, which the catch below
            // prints. A null tag skips the click entirely, button sound included.
            Integer tag = (Integer) button.getTag();
            if (tag != null) {
                this.activity.soundPlayer.track("race3d_button");
                Intent intent = new Intent();

                switch (tag.intValue()) {

                    // Tag 4 finishes with result code 1 and REFIT_RESULT 6. Every tag other than 4
                    // and 6 falls to the default branch and finishes without setting a result.
                    case 4:
                        intent.putExtra("REFIT_RESULT", 6);
                        this.activity.setResult(1, intent);
                        this.activity.finish();
                        break;

                    case 6:
                        this.activity.confirmRefit();
                        break;

                    default:
                        this.activity.finish();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    final RefitActivity activity;
}

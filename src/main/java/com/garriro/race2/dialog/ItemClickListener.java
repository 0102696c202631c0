/*
 * Routes clicks inside VipTreatmentDialog: the claim button buys the low tier through the linked
 * gift dialog and refreshes its get button, while each goto button records a tracker event and
 * passes a zero-based index to the item listener. Every click except the claim button then
 * dismisses the dialog.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.xdsw.threeDs7sc.R;

/**
 * Handles the claim button and the five goto buttons of VipTreatmentDialog.
 */
class ItemClickListener implements View.OnClickListener {

    final VipTreatmentDialog dialog;

    ItemClickListener(VipTreatmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgGet:

                // Without a linked gift dialog the claim click does nothing, and the get button is
                // left as it was.
                if (dialog.giftDialog != null) {
                    dialog.giftDialog.onLowTierBought();
                    dialog.updateGetButton();
                }

                break;

            // Goto buttons map to indices by order: imgGoto02 gives 0, and so on up to imgGoto06,
            // which gives 4; tracker and listener are each optional.
            case R.id.imgGoto02:
                if (dialog.tracker != null) {
                    dialog.tracker.track("race3d_button");
                }

                if (dialog.itemListener != null) {
                    dialog.itemListener.onSelect(0);
                }
                break;

            case R.id.imgGoto03:
                if (dialog.tracker != null) {
                    dialog.tracker.track("race3d_button");
                }

                if (dialog.itemListener != null) {
                    dialog.itemListener.onSelect(1);
                }
                break;

            case R.id.imgGoto04:
                if (dialog.tracker != null) {
                    dialog.tracker.track("race3d_button");
                }

                if (dialog.itemListener != null) {
                    dialog.itemListener.onSelect(2);
                }
                break;

            case R.id.imgGoto05:
                if (dialog.tracker != null) {
                    dialog.tracker.track("race3d_button");
                }

                if (dialog.itemListener != null) {
                    dialog.itemListener.onSelect(3);
                }
                break;

            case R.id.imgGoto06:
                if (dialog.tracker != null) {
                    dialog.tracker.track("race3d_button");
                }

                if (dialog.itemListener != null) {
                    dialog.itemListener.onSelect(4);
                }
                break;
        }

        // Checked after the switch, so the claim click leaves the dialog open with its refreshed
        // get button, while every other id, including ids no case matches, closes it.
        if (view.getId() != R.id.imgGet) {
            dialog.dismiss();
        }
    }
}

/*
 * Result of a props shop payment. The shop dialog closes first. Codes 0 and 2 show a success
 * toast, and code 3 opens the skill buy dialog again when the activity is ready and a dialog was
 * given.
 */
package com.garriro.race2.game;

import com.garriro.race2.dialog.SkillBuyDialog;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

class ShopResultCallback implements ResultListener {
    final GoldActivity activity;
    private final SkillBuyDialog dialog;

    ShopResultCallback(GoldActivity goldActivity, SkillBuyDialog skillBuyDialog) {
        this.activity = goldActivity;
        this.dialog = skillBuyDialog;
    }

    @Override
    public void onResult(int codeType) {
        this.activity.shopDialog.dismiss();
        if (codeType == 0 || codeType == 2) {
            // Show the prompt of buying success.
            ToastUtil.show(this.activity, R.string.buy_success_tip);
        } else if (codeType == 3 && ActivityInit.isReady(this.activity) && this.dialog != null) {
            this.dialog.open();
            // Returning here keeps the menu flagged as shown while the skill dialog is open again.
            // Every other path clears the flag.
            return;
        }
        this.activity.setMenuShown(false);
    }
}

/*
 * Handles a tap on the newcomer buy button. It ignores fast repeat taps, then tracks the tap and
 * dismisses the gift dialog. Next it either opens the fee confirmation dialog wired to
 * newmanBuyListener or, when shouldShowFeeDialog is false, requests purchase 46 with no confirm
 * dialog.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.config.DialogType;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ClickGuard;

class NewmanBuyClickListener implements View.OnClickListener
{
  final GiftDialog owner;
  
  NewmanBuyClickListener(GiftDialog owner)
  {
    this.owner = owner;
  }
  
  public void onClick(View view)
  {
    if (!ClickGuard.isFastClick())
    {
      this.owner.tracker.track("race3d_button");
      this.owner.dismiss();
      if (ActivityInit.shouldShowFeeDialog(this.owner.context)) {
        new ShopPurchaseDialogs(this.owner.context).showPurchaseDialog(DialogType.BUY_NEWMAN, 0, false).setConfirmCallback(this.owner.newmanBuyListener);
      } else {
        this.owner.showNewmanPurchase(46, null);
      }
    }
  }
}

/*
 * Listener that credits a diamond item and animates the diamond label when the purchase flow
 * reports state 2.
 */
package com.garriro.race2.activity;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.ResultListener;

class ShopPurchaseStateListener implements ResultListener {

ShopPurchaseStateListener(ShopActivity activity, CarInfo item) {
this.activity = activity;
this.item = item;
}

@Override
public void onResult(int state) {
// Only state 2 does anything. The credit passes true as the flag, and the animated delta equals
// the diamonds credited.
if (state == 2) {
GameState.addDiamonds(this.item.getDiamonds() + this.item.getGiftDiamonds(), true);
this.activity.animateBalances(0, this.item.getDiamonds() + this.item.getGiftDiamonds());
}
}
private final CarInfo item;
final ShopActivity activity;
}

/*
 * Dialog cancel handler that reports pay result 2 to the shop, the same code the payment callback
 * sends when a purchase is cancelled.
 */
package com.garriro.race2.activity;

import android.content.DialogInterface;

class ShopCancelListener implements DialogInterface.OnCancelListener {

ShopCancelListener(ShopActivity activity) {
this.activity = activity;
}

@Override
public void onCancel(DialogInterface dialog) {
this.activity.onPayResult(2);
}
final ShopActivity activity;
}

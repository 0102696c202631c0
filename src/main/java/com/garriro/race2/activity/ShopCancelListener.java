package com.garriro.race2.activity;

import android.content.DialogInterface;

class ShopCancelListener implements DialogInterface.OnCancelListener {

ShopCancelListener(ShopActivity provider) {
this.activity = provider;
}

@Override
public void onCancel(DialogInterface dialog) {
this.activity.onPayResult(2);
}
final ShopActivity activity;
}

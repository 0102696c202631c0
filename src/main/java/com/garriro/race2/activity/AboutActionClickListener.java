/*
 * Click handler for the about screen that passes its activity to
 * ActivityLauncher.openCustomerService, with null as the second argument, on every tap.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.util.ActivityLauncher;

class AboutActionClickListener implements View.OnClickListener {

AboutActionClickListener(AboutActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View v) {
ActivityLauncher.openCustomerService(this.activity, null);
}
final AboutActivity activity;
}

/*
 * Click handler that opens WebActivity from the about screen. It passes the URL from
 * TextBuilder.getWebUrl and a "landscape" screenType as extras.
 */
package com.garriro.race2.activity;

import android.content.Intent;
import android.view.View;

import com.garriro.race2.model.TextBuilder;
import com.xdsw.threeDs7sc.R;

class AboutOpenWebListener implements View.OnClickListener {

    AboutOpenWebListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("url", TextBuilder.getWebUrl());
        intent.putExtra("screenType", "landscape");
        this.activity.startActivity(intent);
        // This runs right after startActivity, so the push-right-in, push-left-out animation
        // replaces the default transition for this launch.
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    final AboutActivity activity;
}

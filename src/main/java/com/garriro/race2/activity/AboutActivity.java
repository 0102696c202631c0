/*
 * Shows the About layout and hands its two buttons to listeners that receive this activity; those
 * listeners do the actual opening.
 */
package com.garriro.race2.activity;

import android.app.Activity;
import android.os.Bundle;

import com.xdsw.threeDs7sc.R;

/**
 * About screen: one button opens the game's web page, the other customer service.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.about_web).setOnClickListener(new AboutOpenWebListener(this));
        findViewById(R.id.about_service).setOnClickListener(new AboutActionClickListener(this));
    }
}

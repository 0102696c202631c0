/*
 * Reads the saved settings from Constants once, on create, and picks each control's image from
 * them: one drawable for the on or chosen state, and one ending in 1 for the other. The views and
 * the sound player sit in package fields, so the toggle listeners, which are given this activity,
 * can reach and repaint them after a change. Back and About have their own listeners as well.
 */
package com.garriro.race2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garriro.race2.data.Constants;
import com.garriro.race2.game.GameCallback;
import com.xdsw.threeDs7sc.R;

/**
 * Settings screen: quality, music, view mode, sound effects, vibration and steering sensitivity,
 * each shown from and saved to Constants by its toggle listener.
 */
public class SettingActivity extends Activity {

    GameCallback soundPlayer;
    ImageView qualityImage;
    ImageView musicImage;
    ImageView viewModeImage;
    ImageView soundImage;
    ImageView vibrationImage;
    View sensitivityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.soundPlayer = new GameCallback(this);
        this.qualityImage = (ImageView) findViewById(R.id.setting_quality);
        this.musicImage = (ImageView) findViewById(R.id.setting_music);
        this.viewModeImage = (ImageView) findViewById(R.id.setting_view);
        this.soundImage = (ImageView) findViewById(R.id.setting_sound);
        this.vibrationImage = (ImageView) findViewById(R.id.setting_vibration);
        this.sensitivityView = findViewById(R.id.setting_sensitivity);

        Constants constants = Constants.getInstance(this);
        // Quality 1 shows the first image and any other value shows the alternate one. View mode
        // works the other way round: only 0 gets the first image.
        this.qualityImage.setImageResource(constants.getQuality() == 1 ? R.drawable.setting_huazhi : R.drawable.setting_huazhi1);
        this.musicImage.setImageResource(constants.isMusicOn() ? R.drawable.setting_yinyue : R.drawable.setting_yinyue1);
        this.viewModeImage.setImageResource(constants.getViewMode() == 0 ? R.drawable.setting_shijiao : R.drawable.setting_shijiao1);
        this.soundImage.setImageResource(constants.isSoundOn() ? R.drawable.setting_yinxiao : R.drawable.setting_yinxiao1);
        this.vibrationImage.setImageResource(constants.isVibrationOn() ? R.drawable.setting_zhendong : R.drawable.setting_zhendong1);
        // Sensitivity 1 is middle and 2 is high; 0 and any unknown value fall to low.
        switch (constants.getSensitivity()) {
        case 1:
            this.sensitivityView.setBackgroundResource(R.drawable.img_sensitivity_middle);
            break;
        case 2:
            this.sensitivityView.setBackgroundResource(R.drawable.img_sensitivity_high);
            break;
        default:
            this.sensitivityView.setBackgroundResource(R.drawable.img_sensitivity_low);
            break;
        }

        this.qualityImage.setOnClickListener(new SettingDrawingToggleListener(this));
        this.musicImage.setOnClickListener(new SettingMusicToggleListener(this));
        this.viewModeImage.setOnClickListener(new SettingPerspectiveToggleListener(this));
        this.soundImage.setOnClickListener(new SettingSoundEffectToggleListener(this));
        this.vibrationImage.setOnClickListener(new SettingVibrationToggleListener(this));
        this.sensitivityView.setOnClickListener(new SettingSensitivityClickListener(this));
        findViewById(R.id.setting_back).setOnClickListener(new SettingBackClickListener(this));
        findViewById(R.id.setting_about).setOnClickListener(new SettingAboutClickListener(this));
    }
}

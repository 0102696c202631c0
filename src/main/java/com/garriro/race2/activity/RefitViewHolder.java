/*
 * Plain holder for the refit screen's views, renderer and effects. The Refit progress-updater
 * callbacks reach it through activity.viewHolder. Its five RhombusProgressBar fields are the
 * gauges those callbacks drive: speedGauge by the power updater, brakeGauge by brake,
 * handlingGauge by gear, totalGauge by the static updater and boostGauge by boost.
 */
package com.garriro.race2.activity;

import android.graphics.drawable.AnimationDrawable;
import android.opengl.GLSurfaceView;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.race2.RhombusProgressBar;
import com.garriro.race2.Widgets.Droidflakes.FlakeEffect;
import com.garriro.race2.Widgets.RefitOverlayWidget;
import com.garriro.race2.game.select.CarRenderer;
import com.garriro.race2.game.layout.ShineLightView;

class RefitViewHolder {

    RefitViewHolder(RefitActivity activity) {
        this.activity = activity;
    }

    /**
     * These fields are public and start null. Whatever builds the screen must fill the gauges
     * before any updater's onFrame runs, or that call throws NullPointerException.
     */
    public RelativeLayout rootLayout;
    public GLSurfaceView glSurface;
    public CarRenderer carRenderer;
    public ShineLightView shineLightView;
    public RhombusProgressBar speedGauge;
    public RhombusProgressBar brakeGauge;
    public RhombusProgressBar handlingGauge;
    public RhombusProgressBar totalGauge;
    public RhombusProgressBar boostGauge;
    public ImageView signalView;
    public ImageView gearIcon;
    public ImageView wheelIcon;
    public ImageView minimapView;
    public ImageView arrowView;
    public ImageButton menuButton;
    public AbsoluteLayout trackLayout;
    public TextView speedText;
    public TextView scoreText;
    public TextView lapText;
    public TextView rankText;
    public TextView timeText;
    public ImageButton pauseButton;
    public AnimationDrawable flameAnimation;
    public FlakeEffect flakeView;
    public RefitOverlayWidget overlayWidget;
    final RefitActivity activity;
}

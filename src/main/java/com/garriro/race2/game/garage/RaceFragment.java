/*
 * Builds the race-mode screen as a RaceModelView and routes its three cards. The first two click
 * listeners send mode 0 or 1 through modeListener to openMode, which calls the hosting
 * GuideActivity, and the third card gets a NoModeClickListener. The backdrop animation runs only
 * between onResume and onPause.
 */
package com.garriro.race2.game.garage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.game.layout.RaceModelView;
import com.garriro.race2.util.ResultListener;

/**
 * Race-mode screen: the standard-mode card leads to the road list (after the hub's start check),
 * the championship card to the championship, and the third card only tells that the mode is not
 * open yet.
 */
public class RaceFragment extends BaseFragment {
    RaceModelView panel;
    ResultListener modeListener = new RaceModeCallback(this);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        panel = new RaceModelView(this.getActivity(), modeListener, tracker);
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return panel;
    }

    @Override
    public void setupViews() {
        panel.model1Icon.setOnClickListener(new RaceModeClickListener(this, 0));
        panel.model2Icon.setOnClickListener(new RaceModeClickListener(this, 1));
        panel.model3Icon.setOnClickListener(new NoModeClickListener(this));
        super.setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        panel.backdrop.start();
    }

    @Override
    public void onPause() {
        panel.backdrop.stop();
        super.onPause();
    }

    /**
     * 0 is the standard mode, 1 the championship.
     */
    final void openMode(int mode) {
        // The cast assumes GuideActivity hosts this fragment; any other host throws
        // ClassCastException here.
        GuideActivity host = (GuideActivity) getActivity();
        // Any mode other than 0 or 1 does nothing.
        if (mode == 0) {
            host.onStartRaceCheck();
        } else if (mode == 1) {
            host.openChampionship();
        }
    }

    @Override
    public void updateLayout() {
        // The panel is null until onCreateView, so a call before then does nothing.
        if (panel != null) {
            panel.applyLayout();
        }
    }
}

/*
 * Builds a MapSelectView and wires its list, its two arrows and its start button to listeners that
 * all end in selectRoad. selectRoad stores the chosen road's index in GameState, and refreshView
 * redraws the preview, road image, lock, cup stars and list from GameState's current road.
 * GameState is therefore the state shared between them. The backdrop runs only while the screen is
 * resumed.
 */
package com.garriro.race2.game.garage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.game.layout.MapSelectView;
import com.garriro.race2.model.CarRecord;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

/**
 * Road list of the standard mode: the roads with their locks and cups, the chosen road's preview,
 * and the start button that starts the race on it.
 */
public class RaceScreen extends BaseFragment {
    MapSelectView panel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        panel = new MapSelectView(this.getActivity());
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return panel;
    }

    @Override
    public void setupViews() {
        panel.mapList.setOnItemClickListener(new RoadItemClickListener(this));
        panel.mapLeftButton.setOnClickListener(new RoadArrowClickListener(this, -1));
        panel.mapRightButton.setOnClickListener(new RoadArrowClickListener(this, 1));
        panel.clickStartImage.setOnClickListener(new RoadStartClickListener(this));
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
     * Makes road the current one; a locked road is refused with a toast. scrollTo moves the list
     * to it, and start then starts the race on it (the gold road through its own entry).
     */
    public void selectRoad(CarRecord road, boolean scrollTo, boolean start) {
        if (!road.isUnlocked()) {
            ToastUtil.show(getActivity(), R.string.road_locked);
            return;
        }
        // Roads are matched by identity, not equality, so road must be an element of
        // GameState.getRoads(), or the index stays as it was. The loop does not stop at a match,
        // so if the same object appeared twice the later index would win.
        CarRecord[] roads = GameState.getRoads();
        for (int i = 0; i < roads.length; i++) {
            if (roads[i] == road) {
                GameState.setRoadIndex(i);
            }
        }
        if (scrollTo) {
            panel.mapList.setSelection(GameState.getRoadIndex());
        }
        refreshView(0);
        if (start) {
            // A championship start may have left its mode set.
            GameState.setGameMode(RaceType.Normal);
            // At this point the loop above has already made the chosen road current.
            GameState.startGoldRace(getActivity());
        }
    }

    @Override
    public void refreshView(int step) {
        if (panel != null) {
            CarRecord road = GameState.getCurrentRoad();
            panel.digMapImage.setBackgroundResource(road.getPreviewRes());
            panel.digMapRoadImage.setImageResource(road.getRoadRes());
            // A locked road shows the lock overlay. Otherwise the overlay is GONE, so it takes no
            // space.
            panel.digMapLockImage.setVisibility(road.isUnlocked() ? View.GONE : View.VISIBLE);
            panel.setStarNum(road.getCupCount());
            panel.mapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateLayout() {
        if (panel != null) {
            panel.applyLayout();
        }
    }
}

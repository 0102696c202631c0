/*
 * Routes the guide screen's start button by the current tab tag, which fromTag turns into an
 * EventType. On the car tab it races, sells the car or opens the chest dialog for the current car.
 * On the other three tabs it starts standard mode, selects the current road again, or races.
 */
package com.garriro.race2.game;

import android.util.Log;
import android.view.View;

import com.garriro.race2.config.EventType;
import com.garriro.race2.model.CarRecord;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.garage.RaceScreen;
import com.garriro.race2.util.ClickGuard;

class StartButtonClickListener implements View.OnClickListener {
    final GuideActivity activity;

    StartButtonClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String currentTab = this.activity.tabHost.getCurrentTabTag();
        Log.i("aaa", currentTab);
        // An EventType other than the four cases below makes the button do nothing.
        EventType tab = EventType.fromTag(currentTab);
        Log.i("bbb", tab+"");
        // The action depends on which tab is current, not on the view clicked.
        switch (tab) {
            case SELECT_CAR: {
                // Only the select car case drops repeat clicks. The other tabs act on every tap.
                if (ClickGuard.isFastClick()) {
                    break;
                }

                // The current car is looked up through GameState on every tap, so a selection
                // change made elsewhere takes effect at once.
                if (GameState.getCurrentCar().isUnlocked()) {
                    this.activity.onStartRace();
                    break;
                }

                // Locked cars at index 5 or 8 open the chest dialog, and any other locked car
                // is offered for sale.
                if (GameState.getCarIndex() != 5 && GameState.getCarIndex() != 8) {
                    // For example, a locked car at index 6 is offered for sale here, while a
                    // locked car at index 8 falls through to showOpenChestDialog.
                    this.activity.buyCurrentCar();
                    break;
                }

                this.activity.showOpenChestDialog();
                break;
            }
            case SPEED_RACER: {
                // On the speed racer tab this button does the same as the standard mode button.
                this.activity.onStandardModeClick();
                break;
            }
            case STANDARD_MODE: {
                // The road index must be within roads. The fragment is cast to RaceScreen only
                // when one is set.
                CarRecord currentRoad = GameState.roads[GameState.getRoadIndex()];
                if(activity.currentFragment != null)
                	((RaceScreen) activity.currentFragment).selectRoad(currentRoad, false, true);
                break;
            }
            // On TASK1 the race starts directly, with no unlock check and no fast-click guard.
            case TASK1: {
                this.activity.onStartRace();
                break;
            }
        }
    }
}

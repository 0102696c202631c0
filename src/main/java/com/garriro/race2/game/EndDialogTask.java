/*
 * Works entirely on the main activity's fields. It reads endData, raceRound and newRecordEnabled,
 * builds one of three dialog classes, gives each the shared exitClickListener, stores it in
 * currentDialog (and, for a tournament, also in tournamentDialog), then hides loading and shows
 * it. The task keeps no state of its own beyond the activity reference.
 */
package com.garriro.race2.game;

import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.EndGameDialog;
import com.garriro.race2.dialog.StandardDialog;
import com.garriro.race2.dialog.TournamentDialog;

/**
 * Builds the end-of-race dialog that matches the end data type, hides the loading view and shows
 * the dialog.
 */
class EndDialogTask implements Runnable {
    final MainActivity mainActivity;

    EndDialogTask(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void run() {
        // The maintain light stays on only after round one when the car isn't maintained.
        boolean maintainLight = true;
        // With no end data nothing is shown, and the loading view stays up.
        if (this.mainActivity.endData != null)
        {
        	switch(this.mainActivity.endData.getType())
            {
                case Normal: {
                    EndGameDialog normalDialog = new EndGameDialog(this.mainActivity);
                    normalDialog.setEndData(this.mainActivity.endData);
                    normalDialog.setExitClickListener(this.mainActivity.exitClickListener);
                    // Example: in round 1 the light is off whatever the car's state; in round 3
                    // with an unmaintained car both tests fail, so it stays on.
                    if (this.mainActivity.raceRound <= 1 || GameState.getCurrentCar().isMaintained()) {
                        maintainLight = false;
                    }

                    normalDialog.setMaintainLightEnabled(maintainLight);
                    normalDialog.setNewRecordEnabled(this.mainActivity.newRecordEnabled);
                    // Every case ends by setting currentDialog, the one field the show call below
                    // uses.
                    this.mainActivity.currentDialog = normalDialog;
                    break;
                }
                case Tournament: {
                    // Also kept in its own field, so the activity can reach the tournament dialog
                    // directly.
                    this.mainActivity.tournamentDialog = new TournamentDialog(this.mainActivity);
                    this.mainActivity.tournamentDialog.setEndData(this.mainActivity.endData);
                    this.mainActivity.tournamentDialog.setExitClickListener(this.mainActivity.exitClickListener);
                    this.mainActivity.currentDialog = this.mainActivity.tournamentDialog;
                    break;
                }
                case Gold: {
                    StandardDialog standardDialog = new StandardDialog(this.mainActivity);
                    standardDialog.setEndData(this.mainActivity.endData);
                    // Gold mode is what makes the plain StandardDialog serve a gold-road end.
                    standardDialog.setGoldMode(true);
                    standardDialog.setExitClickListener(this.mainActivity.exitClickListener);
                    this.mainActivity.currentDialog = standardDialog;
                    break;
                }
            }
            // Loading is hidden before the dialog appears, so they never show together.
            this.mainActivity.loadingView.hide();
            this.mainActivity.currentDialog.show();
        }
    }
}

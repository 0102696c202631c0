/*
 * Click handler for RaceFragment. After dropping fast repeat taps and logging an event, it only
 * shows a short no_mode toast and changes no state.
 */
package com.garriro.race2.game.garage;

import android.view.View;
import android.widget.Toast;

import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

class NoModeClickListener implements View.OnClickListener {

    final RaceFragment owner;

    NoModeClickListener(RaceFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick())
            return;

        if (owner.tracker != null)
            owner.tracker.track("race3d_button");
        Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.no_mode), Toast.LENGTH_SHORT).show();
    }
}

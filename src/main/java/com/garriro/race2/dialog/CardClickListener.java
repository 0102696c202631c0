/*
 * Handles a tap on an award card. It ignores fast repeats, locks all cards, records the pick and
 * starts the card's flip.
 */
package com.garriro.race2.dialog;

import android.view.View;

import com.garriro.race2.util.ClickGuard;

class CardClickListener implements View.OnClickListener {
    final AwardDialog owner;

    CardClickListener(AwardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        owner.setCardsClickable(false);

        owner.clickPending = true;
        // The card's tag is its index
        owner.selectedIndex = Integer.parseInt(view.getTag().toString());

        // Props are swapped before the flip so the turned card shows them.
        owner.updatePropItems(owner.selectedIndex);
        owner.startCardAnimation((DayAwardItemView) view);

    }
}

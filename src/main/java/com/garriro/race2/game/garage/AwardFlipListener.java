/*
 * Takes flip progress in degrees and acts at most once per turn. The revealed flag latches at the
 * halfway mark, and reset clears it for the next turn.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.Widgets.FlipCallback;

/**
 * Follows the flip of one award card. The card shows its back while it turns; once the flip has
 * passed half of its turn the awards are revealed on the cards (or the front face, when there is
 * no result to show).
 */
class AwardFlipListener implements FlipCallback {
    final ChestFragment owner;
    private final View card;
    private final int backRes;
    private final int frontRes;
    private final boolean revealAwards;
    /**
     * Not final: it starts from the constructor value, so a listener built with true does nothing
     * until reset is called.
     */
    private boolean revealed;
    private final float endDegrees;

    AwardFlipListener(ChestFragment owner, View card, int backRes, int frontRes, boolean revealAwards,
            boolean revealed, float endDegrees) {
        this.owner = owner;
        this.card = card;
        this.backRes = backRes;
        this.frontRes = frontRes;
        this.revealAwards = revealAwards;
        this.revealed = revealed;
        this.endDegrees = endDegrees;
    }

    @Override
    public void onFlip(float degrees) {
        // For example, with endDegrees 180 the switch happens at the first callback reporting 90
        // or more. Later callbacks in the same turn find revealed set and skip.
        if (!revealed && degrees >= endDegrees / 2) {
            revealed = true;
            // With revealAwards and a reward set, the ChestFragment fills every award card.
            // Otherwise only this card shows its front face.
            if (revealAwards && owner.rewardSet != null) {
                owner.fillAwardBackgrounds();
            } else {
                card.setBackgroundResource(frontRes);
            }
        }
    }

    /**
     * Turns the card back for the next flip.
     */
    void reset() {
        revealed = false;
        card.setBackgroundResource(backRes);
    }
}

/*
 * One instance serves one card for one turn; the flip widget passes it the current angle. The
 * swapped flag limits the face change to once per instance. AwardDialog.clickPending guards the
 * hand-off to the other cards, so startRemainingAnimations runs once even though this callback
 * keeps firing at the end angle.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.Widgets.FlipCallback;

/**
 * Follows the flip of one award card. Past half the turn the card shows its other face (the front
 * with its props, or the back). When the picked card has turned all the way, the other cards start
 * flipping.
 */
class CardFlipAnimation implements FlipCallback {
	final AwardDialog owner;
	private final DayAwardItemView card;
	private final int frontRes;
	private final int backRes;
	/** True when the card turns from its back to its front. */
	private final boolean toFront;
	/** True once the face has been swapped in the current turn. */
	private boolean swapped;
	private final float endDegrees;

	CardFlipAnimation(AwardDialog owner, DayAwardItemView card, int frontRes, int backRes,
			boolean toFront, boolean swapped, int endDegrees) {
		this.owner = owner;
		this.card = card;
		this.frontRes = frontRes;
		this.backRes = backRes;
		this.toFront = toFront;
		this.swapped = swapped;
		this.endDegrees = endDegrees;
	}

	@Override
	public void onFlip(float degrees) {
		// Halfway, for example 90 for an end of 180 degrees, is where the card is edge-on, so the
		// face change is not seen. Passing swapped as true skips the change.
		if (!swapped && degrees >= endDegrees / 2) {
			swapped = true;
			if (toFront) {
				card.bgView.setBackgroundResource(frontRes);
				card.showItemsForCount();
			} else {
				card.bgView.setBackgroundResource(backRes);
				card.hideAllViews();
			}
		}
		// The picked card has turned all the way: the others follow, once.
		if (degrees >= endDegrees && owner.clickPending
				&& owner.cardViews.indexOf(card) == owner.selectedIndex) {
			owner.clickPending = false;
			owner.startRemainingAnimations();
		}
	}
}

/*
 * The built flag makes buildFlipAnimations run only on the first onLayoutDone. Later layout passes
 * do nothing, so the animations are never built twice.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.Widgets.MyAbsoluteLayout;

/**
 * Builds the cards' flip animations after the first layout, when the cards have their sizes.
 */
class AwardLayoutListener implements MyAbsoluteLayout.LayoutListener {
	final AwardDialog owner;
	private boolean built;

	AwardLayoutListener(AwardDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onLayoutDone(MyAbsoluteLayout layout) {
		if (!built) {
			built = true;
			owner.buildFlipAnimations();
		}
	}
}

/*
 * After a skill purchase result of 2 or 0, tracks the confirm and calls the chest fragment's
 * onVisibilityChanged(0); other codes do nothing.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.util.ResultListener;

class SkillConfirmCallback implements ResultListener {
	
	final SkillBuyClickListener owner;

	SkillConfirmCallback(SkillBuyClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int resultCode) {
		if (2 == resultCode || 0 == resultCode) {
			owner.owner.tracker.track("race3d_click_ok");
			
			owner.owner.onVisibilityChanged(0);
		}
	}
}

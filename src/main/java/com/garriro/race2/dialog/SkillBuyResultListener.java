/*
 * After the coin pack, result 2 re-runs SkillBuyDialog.buyDirectly, which checks the balance again
 * and, if coins still fall short, offers another pack. Any other result passes unchanged to the
 * dialog's listener, or nowhere if none is set.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.util.ResultListener;

/**
 * Result of the coin pack PropBuyHelper offered when coins ran short: once it is credited (2) the
 * props are bought with the coins; any other result goes to the props offer's listener.
 */
class SkillBuyResultListener implements ResultListener {
	final SkillBuyDialog owner;

	SkillBuyResultListener(SkillBuyDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int result) {
		if (result == 2) {
			owner.buyDirectly();
		} else if (owner.resultListener != null) {
			owner.resultListener.onResult(result);
		}
	}
}

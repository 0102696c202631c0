/*
 * Starts a skill purchase for the tapped safe, speed or rocket view, each with its own award type
 * and count, and routes the result to SkillConfirmCallback.
 */
package com.garriro.race2.game.garage;

import android.view.View;

import com.garriro.race2.config.AwardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.SkillBuyDialog;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

class SkillBuyClickListener implements View.OnClickListener {
	
	final ChestFragment owner;

	SkillBuyClickListener(ChestFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick())
			return;
		AwardType type;
		int num;
		// Example: imgBuySpeed picks KEY_SPEED with 3; an unknown id returns before any tracking
		// or dialog.
		switch (v.getId()) {
		case R.id.absLaySafe:
		case R.id.imgBuySafe:
			type = AwardType.KEY_SAFE;
			num = 2;
			break;
		case R.id.absLaySpeed:
		case R.id.imgBuySpeed:
			type = AwardType.KEY_SPEED;
			num = 3;
			break;
		case R.id.absLayRocekt:
		case R.id.imgBuyRocket:
			type = AwardType.KEY_ROCKET;
			num = 1;
			break;
		default:
			return;
		}
		owner.tracker.track("race3d_button");
		SkillBuyDialog dialog = new SkillBuyDialog(owner.getActivity(), type,
				R.string.confirm, R.string.cancel, num, true);
		dialog.setResultListener(new SkillConfirmCallback(this));
		// When the config requires confirmation the dialog is shown; otherwise buyDirectly runs
		// without showing it. getGameConfig must not be null here.
		if (GameState.getGameConfig()
				.isConfirmRequired()) {
			dialog.show();
		} else {
			dialog.buyDirectly();
		}
	}
}

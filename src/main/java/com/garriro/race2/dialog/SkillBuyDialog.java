/*
 * Coins-for-props offer: the constructor builds the message from the count, the prop name and
 * getPrice, and wires the confirm button to buyDirectly through SkillBuyConfirmListener.
 * buyDirectly either pays from the coin balance or hands off to a PropBuyHelper, whose result
 * comes back through SkillBuyResultListener and, after a top-up, re-enters buyDirectly. grant is
 * the single place where props and mission progress are added.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.view.View;

import com.garriro.race2.config.AwardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

/**
 * Offers a pack of num props (shields, boosts or rockets) for coins, at the prices the shop tab's
 * labels show (ChestFragment: 2 shields 20000, 3 boosts 30000, 1 rocket 25000, after the month
 * card's discount). With enough coins they are paid at once and the listener gets 0; otherwise
 * PropBuyHelper offers a coin pack (for diamonds or through payment), SkillBuyResultListener buys
 * the props once it is credited, and a failed payment gives the listener 3.
 */
public class SkillBuyDialog extends ConfirmDialog {

	/** Payment point of the coin pack when coins run short. */
	static final int REQUEST_PROPS = 20;

	final Context context;

	final AwardType type;

	final int num;

	/**
	 * Package-visible so that SkillBuyResultListener can pass results other than 2 through; when
	 * it is null, results go nowhere.
	 */
	ResultListener resultListener;

	public SkillBuyDialog(Context context, AwardType type, int okRes, int cancelRes, int num,
			boolean alipayVisible) {
		super(context);
		this.context = context;
		this.type = type;
		this.num = num;
		setTitle(R.string.tip);
		setMessage(context.getString(R.string.skill_buy_msg, num, context.getString(nameRes(type)),
				getPrice()));
		setConfirmText(okRes);
		((android.widget.Button) getCancelButton()).setText(cancelRes);
		if (!alipayVisible) {
			findViewById(R.id.cb_alert_dialog_alipay).setVisibility(View.GONE);
		}
		setConfirmListener(new SkillBuyConfirmListener(this));
	}

	/** Coins for the pack: a shield or a boost 10000, a rocket 25000, after the discount. */
	int getPrice() {
		// Example: 3 shields are 30000 before applyDiscount and 1 rocket is 25000; every type
		// other than KEY_ROCKET is priced at 10000 a unit.
		int unit = type == AwardType.KEY_ROCKET ? 25000 : 10000;
		return GameState.applyDiscount(unit * num, GameState.getMonthCardStore().getCardType());
	}

	private static int nameRes(AwardType type) {
		switch (type) {
		case KEY_SAFE:
			return R.string.skill_name_safe;
		case KEY_SPEED:
			return R.string.skill_name_speed;
		default:
			return R.string.skill_name_rocket;
		}
	}

	public void setResultListener(ResultListener listener) {
		resultListener = listener;
	}

	/**
	 * Buys without asking: with coins, else a coin pack is offered first.
	 */
	public void buyDirectly() {
		if (GameState.getCoinAmount() >= getPrice()) {
			// Props are granted before the coins are taken, and both happen only when the balance
			// covers the whole price.
			grant();
			GameState.useCoins(getPrice(), true);
			if (resultListener != null) {
				resultListener.onResult(0);
			}
		} else {
			PropBuyHelper helper = new PropBuyHelper();
			helper.setResultListener(new SkillBuyResultListener(this));
			// The helper is asked for getPrice coins at REQUEST_PROPS; when its result is 2,
			// SkillBuyResultListener calls buyDirectly again, which repeats the balance check.
			helper.open(context, type, getPrice(), REQUEST_PROPS, false);
		}
	}

	/** Shows the offer again, as after a failed payment. */
	public void open() {
		show();
	}

	void grant() {
		// Mission 12 is completed once per prop, so a pack of 3 advances it three times.
		for (int i = 0; i < num; i++) {
			MissionManager.completeMission(12);
		}
		switch (type) {
		case KEY_SAFE:
			GameState.addSafes(num, true);
			break;
		case KEY_SPEED:
			GameState.addSpeeds(num, true);
			break;
		// Every type other than KEY_SAFE and KEY_SPEED adds rockets, the same fallback that
		// nameRes uses.
		default:
			GameState.addRockets(num, true);
			break;
		}
	}
}

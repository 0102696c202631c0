package com.garriro.race2.dialog;

import android.content.Context;
import android.view.View;

import com.garriro.race2.config.AwardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

/**
 * Offers a pack of num props (shields, boosts or rockets) for DIAMOND_PRICE diamonds. With
 * enough diamonds they are paid at once and the listener gets 0; otherwise the pack goes to
 * payment and the listener gets its result (2 paid, 3 failed).
 */
public class SkillBuyDialog extends ConfirmDialog {

	/** Diamonds for one pack of props. */
	static final int DIAMOND_PRICE = 20;

	/** Payment point of the props packs when diamonds run short. */
	static final int REQUEST_PROPS = 20;

	final Context context;

	final AwardType type;

	final int num;

	ResultListener resultListener;

	public SkillBuyDialog(Context context, AwardType type, int okRes, int cancelRes, int num,
			boolean alipayVisible) {
		super(context);
		this.context = context;
		this.type = type;
		this.num = num;
		setTitle(R.string.tip);
		setMessage(context.getString(R.string.skill_buy_msg, num, context.getString(nameRes(type)),
				DIAMOND_PRICE));
		setConfirmText(okRes);
		((android.widget.Button) getCancelButton()).setText(cancelRes);
		if (!alipayVisible) {
			findViewById(R.id.cb_alert_dialog_alipay).setVisibility(View.GONE);
		}
		setConfirmListener(new ConfirmClickListener2() {
			@Override
			public void onConfirmClick(ConfirmDialog dialog) {
				dialog.dismiss();
				buyDirectly();
			}
		});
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
	 * Buys without asking: diamonds first, else the payment.
	 */
	public void buyDirectly() {
		if (GameState.getGoldAmount() >= DIAMOND_PRICE) {
			GameState.consumeGold(DIAMOND_PRICE, true);
			grant();
			if (resultListener != null) {
				resultListener.onResult(0);
			}
		} else {
			ShopPurchaseDialogs dialogs = new ShopPurchaseDialogs(context);
			dialogs.sendRequest(dialogs.adjustForFlag(isChecked(), REQUEST_PROPS), num);
			dialogs.setCallback(new ResultListener() {
				@Override
				public void onResult(int result) {
					if (result == 2) {
						grant();
					}
					if (resultListener != null) {
						resultListener.onResult(result);
					}
				}
			});
		}
	}

	/** Shows the offer again, as after a failed payment. */
	public void open() {
		show();
	}

	void grant() {
		switch (type) {
		case KEY_SAFE:
			GameState.addGem(num, true);
			break;
		case KEY_SPEED:
			GameState.addToken(num, true);
			break;
		default:
			GameState.addTicket(num, true);
			break;
		}
	}
}

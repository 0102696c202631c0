/*
 * Receives ExchangeThread's results on the thread whose Looper it was created on, so it may touch
 * the activity's views. Message 0 carries a successful ExchangeResult and shows its title, award
 * lines, footer and bonus lines in a one-button ConfirmDialog. Message 2 signals failure: it
 * toasts the result code or, when there is no result, shows a no-network dialog with the help
 * number. A cancelled exchange is dropped without a refresh; otherwise the shop state is refreshed
 * last.
 */
package com.garriro.race2.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.util.StringUtils;
import com.garriro.race2.util.ToastUtil;
import com.xdsw.threeDs7sc.R;

import java.lang.ref.WeakReference;

class ExchangeHandler extends Handler {
	
	/**
	 * Weak, so a pending message does not keep a finished activity reachable; once the reference
	 * is cleared, handleMessage returns at once.
	 */
	WeakReference<ShopActivity> activityRef;

	ExchangeHandler(ShopActivity activity) {
		activityRef = new WeakReference<>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		final ShopActivity activity = activityRef.get();
		final ExchangeResult result = (ExchangeResult) msg.obj;
		if (activity == null) {
			return;
		}
		if (msg.what == 0) {
			if (activity.exchangeThread.cancelled) {
				return;
			}
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// Each part ends with a newline; for example, a title, two awards, a footer and no
			// bonus awards give four lines.
			StringBuffer text = new StringBuffer();
			text.append(result.getTitle() + "\n");
			for (int i = 0; i< result.getAwards().size(); i++) {
				AwardItem item = result.getAwards().get(i);
				text.append(item.getDescription() + "\n");
			}
			text.append(StringUtils.clean(result.getFooter()) + "\n");
			for (int i = 0; i<result.getBonusAwards().size(); i++) {
				AwardItem awardItem = result.getBonusAwards().get(i);
				text.append(awardItem.getDescription() + "\n");
			}
			final ConfirmDialog dialog = new ConfirmDialog(activity, 
					activity.getString(R.string.tip), 
					text.toString());
			dialog.getCancelButton().setVisibility(View.GONE);
			dialog.setConfirmText(R.string.confirm);
			dialog.setConfirmClickListener(new DialogDismissListener(this, dialog));
			dialog.show();
			ShopActivity.updateExchangeState(activity, 0);
		} else if (msg.what == 2) {
			if (activity.exchangeThread.cancelled) {
				return;
			}
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			ShopActivity.updateExchangeState(activity, 3);
			// Empty messages from ExchangeThread leave result null, and that case selects the
			// no-network dialog below.
			if (result != null) {
				ToastUtil.show(activity, result.getCode());
			} else {
				final ConfirmDialog dialog = new ConfirmDialog(activity, 
						activity.getString(R.string.tip), 
						activity.getString(R.string.exchange_no_network, GameState.getHelpTel()));
				dialog.getCancelButton().setVisibility(View.GONE);
				dialog.setConfirmText(R.string.confirm);
				dialog.show();
			}
		}
		activity.refreshState(0L, 0L);
	}

}

/*
 * Shows a dialog with a car picture and a message about that car. selectCar maps a slot from 0 to
 * 4 onto a game car index, picks the slot's picture and builds the message. For an unlocked car
 * the message is a plain retry text. Otherwise the player's diamonds are compared with the diamond
 * price of the car's coin pack to pick one of two priced texts. applySelectedCar then copies the
 * stored picture and text into the views, so selectCar must run first. Callers attach the action
 * and close handlers through setters, and isAffordable tells which priced text was chosen.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.config.Car;
import com.garriro.race2.ui.BaseDialog;
import com.xdsw.threeDs7sc.R;

public class AwardHitDialog extends BaseDialog {

	private Button actionButton;
	private TextView messageView;

	Context context;
	/**
	 * Game car index chosen by selectCar. It stays -1 until a valid slot is selected, and at -1
	 * applySelectedCar does nothing.
	 */
	private int selectedIndex = -1;

	/**
	 * Slot-to-car table, parallel to carImageResList: slot 1 maps to game car 4 and shows
	 * next_map_show_car_2.
	 */
	public static int[] carIndexes = { 2, 4, 6, 7, 9 };
	private ImageView carImage;
	private int carImageRes = 0;
	private int[] carImageResList = { R.drawable.next_map_show_car_1,
			R.drawable.next_map_show_car_2, R.drawable.next_map_show_car_3,
			R.drawable.next_map_show_car_4, R.drawable.next_map_show_car_5 };
	private String messageText = "";
	private ImageView closeButton;
	private TextView titleView;

	private ImageView serviceButton;

	/**
	 * Set only on the priced path of selectCar, so an unlocked selection leaves the earlier value
	 * in place.
	 */
	private boolean affordable = false;

	public AwardHitDialog(Context context, int index, int lockedCarIndex) {
		super(context, R.layout.dailog_lay_award_hit, R.style.l_alert_dialog_DialogAlert);
		this.context = context;
		 setIndex(index);
		 setLockedCarIndex(lockedCarIndex);

		initViews();
	}

	private void initViews() {
		this.getWindow().setWindowAnimations(R.style.multi_dialog_style);

		titleView = (TextView) findView(R.id.l_alert_dialog_title);
		messageView = (TextView) findView(R.id.l_alert_dialog_msg);

		carImage = (ImageView) findView(R.id.l_alert_dialog_car_img);

		actionButton = (Button) findView(R.id.l_alert_dialog_button);
		closeButton = (ImageView) findView(R.id.imgClose);
		serviceButton = (ImageView) findView(R.id.imgCusSer);

		// The close button is 47 by 47 scaled units, pinned to the right edge of its
		// RelativeLayout parent. The service button is 45 by 41 with a 5-unit left margin, centred
		// vertically in its LinearLayout parent.
		RelativeLayout.LayoutParams closeLP = new RelativeLayout.LayoutParams(
				scaler.scaleX(47), scaler.scaleY(47));
		LinearLayout.LayoutParams serveLP = new LinearLayout.LayoutParams(
				scaler.scaleX(45), scaler.scaleY(41));
		closeLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		serveLP.gravity = Gravity.CENTER_VERTICAL;
		serveLP.leftMargin = scaler.scaleX(5);
		closeButton.setLayoutParams(closeLP);
		serviceButton.setLayoutParams(serveLP);

		bindServiceButton();
		scaleTextSize(messageView, 18);
		scaleTextSize(titleView, 18);
	}

	private void bindServiceButton() {
		if (serviceButton != null) {
			// 在线客服
			serviceButton.setOnClickListener(new ServiceClickListener(this));
		}
	}

	/**
	 * @param carIndex
	 *            index into carIndexes, 0~4
	 * @param carUnlocked
	 *            true to show the plain retry message without a price
	 */
	public void selectCar(int carIndex, boolean carUnlocked) {

		// An out-of-range slot returns without touching any state, so the previous selection, text
		// and affordability stay in effect.
		if (carIndex < 0 || carIndex >= carIndexes.length) {
			return;
		}

		selectedIndex = carIndexes[carIndex];
		carImageRes = carImageResList[carIndex];

		Car car = GameState.getCars()[selectedIndex];

		if (carUnlocked) {
			messageText = context.getString(R.string.get_better_car_reTry,
					car.getName(context));

		} else {
			// True when the diamonds held cover the coin pack's diamond price, exact matches
			// included. For example, 50 held against a price of 50 picks the reTry2 text and marks
			// the dialog affordable.
			if ((GameState.getDiamondAmount() >= GameState.getDiamondPrice(GameState.getCoinPackForCar(
							car).getPrice()))) {
				messageText = context
						.getString(
								R.string.get_better_car_no_Enough_reTry2,
								car.getName(context),
								GameState.getDiamondPrice(GameState.getCoinPackForCar(car).getPrice()),
								GameState.getCoinPackForCar(car).getAmount());
				affordable = true;
			} else {
				messageText = context
						.getString(
								R.string.get_better_car_no_Enough_reTry,
								car.getName(context),
								GameState.getDiamondPrice(GameState.getCoinPackForCar(car).getPrice()),
								GameState.getCoinPackForCar(car).getAmount());
				affordable = false;
			}
		}

	}

	public void applySelectedCar() {
		// These checks stop a call made before a successful selectCar, because the index starts at
		// -1, the picture at 0 and the text empty.
		if (selectedIndex >= 0 && carImageRes > 0 && messageText.length() > 0) {
			setCarImage(carImageRes);
			setMessage(messageText);
		}
	}

	public void setMessage(String message) {
		if (messageView != null) {
			messageView.setText(message);
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setCarImage(int resId) {
		if (carImage != null) {
			carImage.setImageResource(resId);
		}
	}

	public void setActionClickListener(View.OnClickListener actionListener) {
		if (actionButton != null) {
			actionButton.setOnClickListener(actionListener);
		}
	}

	public void setCloseClickListener(View.OnClickListener closeListener) {
		if (closeButton != null) {
			closeButton.setOnClickListener(closeListener);
		}
	}

	/**
	 * Overrides Dialog.setTitle(int) to write into the layout's title view instead of the window
	 * title. Nothing happens if that view was not found.
	 */
	@Override
	public void setTitle(int titleId) {
		if (titleView != null) {
			titleView.setText(titleId);
		}
	}

	public void setButtonText(String text) {
		if (actionButton != null) {
			actionButton.setText(text);
		}
	}

	public boolean isAffordable() {
		return affordable;
	}

	/**
	 * There is no bounds check, so an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
	 */
	public int getCarIndex(int i) {
		return carIndexes[i];
	}
}

/*
 * Holds the shop screen's views and its two list adapters, so ShopActivity and its listeners share
 * one set of references; the fields start null and are filled outside this class.
 */
package com.garriro.race2.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garriro.race2.Widgets.HorizontalListView;

class ShopViewHolder {

	final ShopActivity activity;
	
	/**
	 * Shown only on tab 0 when FeatureToggle.enabled is true; ToggleCheckListener sets its checked
	 * state.
	 */
	public CheckBox selectAllCheckBox;
	public HorizontalListView tabOneList;
	public HorizontalListView tabTwoList;
	public TextView tabOneLabel;
	public TextView tabTwoLabel;
	public TextView tabThreeLabel;
	public ImageView tabOneBackground;
	public ImageView tabTwoBackground;
	public ImageView tabThreeBackground;
	/**
	 * Read by ExchangeClickListener as the redeem code, which must have at least eight characters.
	 */
	public EditText codeInput;
	public Button submitButton;
	public ShopItemAdapter tabOneAdapter;
	public ShopItemAdapter tabTwoAdapter;
	public ImageView headerIcon;
	public TextView subtitleLabel;
	public ImageView giftIcon;
	public ImageView rocketIcon;
	public ImageView diamondIcon;
	public ImageView coinIcon;
	public TextView priceLabel;
	public TextView countLabel;
	public TextView hintLabel;
	public ScrollView codePanel;
	/**
	 * Diamond balance.
	 */
	public TextView goldText;
	/**
	 * Coin balance.
	 */
	public TextView cashText;
	
	ShopViewHolder(ShopActivity activity) {
		this.activity = activity;
	}
	
}

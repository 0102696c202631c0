/*
 * Builds the bottom bar. It inflates a layout, looks up its setting, gift, radio, dot, service and
 * banner views into public fields, creates a start button in code, adds both as children and then
 * positions every view through the scaler. The constructor runs initViews before applyLayout,
 * because applyLayout reads the fields that initViews sets.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garriro.race2.Widgets.StateImageButton;
import com.xdsw.threeDs7sc.R;

public class BottomView extends ScalableLayout
{
	public View					bottomView;
	public ImageView			settingButton;
	public ImageView			giftButton;
	public ImageView			radioGroupBg;
	public RadioGroup			radioGroup;
	public RadioButton			prizeRadio;
	public RadioButton			chestRadio;
	public RadioButton			taskRadio;
	public ImageView			taskDot;
	public RadioButton			stageMagicRadio;

	public StateImageButton		startButton;
	public ImageView			cusServiceIcon;
	public ImageView			bannerIcon;

	private Context				context;

	public BottomView(Context c)
	{
		super(c);
		// Set before initViews, whose StateImageButton constructor reads it; scaler has already
		// been set by super.
		this.context = c;
		initViews();
		applyLayout();
	}

	public void initViews()
	{
		bottomView = LayoutInflater.from(getContext()).inflate(R.layout.lay_bottom_view, null);

		settingButton = ((ImageView) bottomView.findViewById(R.id.imgBtnSetting));
		radioGroupBg = ((ImageView) bottomView.findViewById(R.id.radio_group_bg));
		prizeRadio = ((RadioButton) bottomView.findViewById(R.id.radio_prize));
		chestRadio = ((RadioButton) bottomView.findViewById(R.id.radio_chest));
		taskRadio = ((RadioButton) bottomView.findViewById(R.id.radio_task1));
		stageMagicRadio = ((RadioButton) bottomView.findViewById(R.id.radio_stagemagic));

		radioGroup = ((RadioGroup) bottomView.findViewById(R.id.radio_group));

		taskDot = ((ImageView) bottomView.findViewById(R.id.imgDot));
		giftButton = ((ImageView) bottomView.findViewById(R.id.imgGift));
		cusServiceIcon = ((ImageView) bottomView.findViewById(R.id.imgCusService));
		bannerIcon = ((ImageView) bottomView.findViewById(R.id.imgBanner));

		// Added before bottomView, so where the two overlap, bottomView is drawn over the start
		// button.
		startButton = new StateImageButton(context, R.drawable.img_btn_start_game, R.drawable.img_btn_go_on_light);

		addView(this.startButton);

		addView(this.bottomView);
	}

	public void applyLayout()
	{
		this.scaler.applyRect(startButton, BottomLayout.startButtonBounds);

		this.scaler.applyRect(settingButton, BottomLayout.settingButtonBounds);
		this.scaler.applyRect(radioGroupBg, BottomLayout.radioGroupBgBounds);
		this.scaler.applyRect(radioGroup, BottomLayout.radioGroupBounds);
		this.scaler.applyRect(taskDot, BottomLayout.dotBounds);
		this.scaler.applyRect(giftButton, BottomLayout.giftBounds);
		this.scaler.applyRect(bannerIcon, BottomLayout.bannerBounds);
		this.scaler.applyRect(cusServiceIcon, BottomLayout.cusServiceBounds);

		this.scaler.applyRect(prizeRadio, BottomLayout.prizeRadioBounds);

		// RadioGroup extends LinearLayout, so the other three radios need LinearLayout params; one
		// shared object gives each of them 86 by 33 and a scaled left margin of 10.
		LinearLayout.LayoutParams radioButtonParams = new LinearLayout.LayoutParams(this.scaler.scaleX(86), this.scaler.scaleY(33));
		radioButtonParams.leftMargin = this.scaler.scaleX(10);

		chestRadio.setLayoutParams(radioButtonParams);
		taskRadio.setLayoutParams(radioButtonParams);
		stageMagicRadio.setLayoutParams(radioButtonParams);
	}
}

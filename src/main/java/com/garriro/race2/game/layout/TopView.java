package com.garriro.race2.game.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xdsw.threeDs7sc.R;

public class TopView extends ScalableLayout
{
	public View				topView;
	public AbsoluteLayout	rootLayout;
	public ImageView		startButton;
	public ImageView		refreshButton;
	public ImageView		menuButton;
	public ImageView		avatarView;
	public TextView			goldText;
	public ImageView		starLeft;
	public ImageView		starRight;
	public TextView			coinsText;
	public ImageView		vipButton;
	public ImageView		vipDot;

	public TopView(Context context)
	{
		super(context);
		// initViews must run before applyLayout, which sizes the views it finds.
		initViews();
		applyLayout();
	}

	public void initViews()
	{
		// Inflated with no parent and added whole; bounds go to the inner absTopView and its
		// children, not to topView itself.
		topView = LayoutInflater.from(getContext()).inflate(R.layout.lay_top_view, null);

		rootLayout = ((AbsoluteLayout) topView.findViewById(R.id.absTopView));

		startButton = ((ImageView) topView.findViewById(R.id.imgBtnGoBack));
		refreshButton = ((ImageView) topView.findViewById(R.id.imgBtnHome));

		menuButton = ((ImageView) topView.findViewById(R.id.goldCoinIco));

		avatarView = ((ImageView) topView.findViewById(R.id.diamond));
		goldText = ((TextView) topView.findViewById(R.id.diamondNum));
		coinsText = ((TextView) topView.findViewById(R.id.curPrice));
		starLeft = ((ImageView) topView.findViewById(R.id.imgShineStar01));
		starRight = ((ImageView) topView.findViewById(R.id.imgShineStar02));

		vipButton = ((ImageView) topView.findViewById(R.id.imgVip));
		vipDot = ((ImageView) topView.findViewById(R.id.imgDot));

		addView(topView);
	}

	public void applyLayout()
	{
		this.scaler.applyRect(rootLayout, TopViewLayout.topBarBounds);
		this.scaler.applyRect(startButton, TopViewLayout.goBackBounds);
		this.scaler.applyRect(coinsText, TopViewLayout.curPriceBounds);
		this.scaler.applyRect(refreshButton, TopViewLayout.homeBounds);
		this.scaler.applyRect(menuButton, TopViewLayout.goldCoinBounds);
		this.scaler.applyRect(avatarView, TopViewLayout.diamondBounds);
		this.scaler.applyRect(goldText, TopViewLayout.diamondNumBounds);
		this.scaler.applyRect(starLeft, TopViewLayout.shineStar1Bounds);
		this.scaler.applyRect(starRight, TopViewLayout.shineStar2Bounds);
		this.scaler.applyRect(vipDot, TopViewLayout.dotBounds);
		this.scaler.applyRect(vipButton, TopViewLayout.vipBounds);

		// One scaled size for both texts so the price and diamond count match; unit 0 means
		// pixels.
		int textSize = this.scaler.scaleTextSize(12, true);
		coinsText.setTextSize(0, textSize);
		goldText.setTextSize(0, textSize);
	}
}

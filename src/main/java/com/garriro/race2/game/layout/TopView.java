/*
 * Builds the top bar. It inflates a layout, looks up its back, home, coin, diamond, price, star,
 * VIP and dot views into public fields, and adds the inflated tree as a child. It then places each
 * view through the scaler and sizes the two number texts. The constructor calls initViews before
 * applyLayout because applyLayout reads every field that initViews sets.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.util.TypedValue;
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
	public ImageView		btnGoBack;
	public ImageView		btnHome;
	public ImageView		goldCoinIcon;
	public ImageView		diamondIcon;
	public TextView			diamondNum;
	public ImageView		shineStar1;
	public ImageView		shineStar2;
	public TextView			curPrice;
	public ImageView		vipButton;
	public ImageView		dotIcon;

	public TopView(Context context)
	{
		// super has already set scaler, which applyLayout needs; no context field is kept, because
		// getContext supplies the context to the inflater.
		super(context);
		initViews();
		applyLayout();
	}

	public void initViews()
	{
		topView = LayoutInflater.from(getContext()).inflate(R.layout.lay_top_view, null);

		rootLayout = ((AbsoluteLayout) topView.findViewById(R.id.absTopView));

		btnGoBack = ((ImageView) topView.findViewById(R.id.imgBtnGoBack));
		btnHome = ((ImageView) topView.findViewById(R.id.imgBtnHome));

		goldCoinIcon = ((ImageView) topView.findViewById(R.id.goldCoinIco));

		diamondIcon = ((ImageView) topView.findViewById(R.id.diamond));
		diamondNum = ((TextView) topView.findViewById(R.id.diamondNum));
		curPrice = ((TextView) topView.findViewById(R.id.curPrice));
		shineStar1 = ((ImageView) topView.findViewById(R.id.imgShineStar01));
		shineStar2 = ((ImageView) topView.findViewById(R.id.imgShineStar02));

		vipButton = ((ImageView) topView.findViewById(R.id.imgVip));
		dotIcon = ((ImageView) topView.findViewById(R.id.imgDot));

		addView(topView);
	}

	public void applyLayout()
	{
		// The bar rect goes to rootLayout, a view found inside the inflated tree, not to topView
		// or to this view.
		this.scaler.applyRect(rootLayout, TopViewLayout.topBarBounds);
		this.scaler.applyRect(btnGoBack, TopViewLayout.goBackBounds);
		this.scaler.applyRect(curPrice, TopViewLayout.curPriceBounds);
		this.scaler.applyRect(btnHome, TopViewLayout.homeBounds);
		this.scaler.applyRect(goldCoinIcon, TopViewLayout.goldCoinBounds);
		this.scaler.applyRect(diamondIcon, TopViewLayout.diamondBounds);
		this.scaler.applyRect(diamondNum, TopViewLayout.diamondNumBounds);
		this.scaler.applyRect(shineStar1, TopViewLayout.shineStar1Bounds);
		this.scaler.applyRect(shineStar2, TopViewLayout.shineStar2Bounds);
		this.scaler.applyRect(dotIcon, TopViewLayout.dotBounds);
		this.scaler.applyRect(vipButton, TopViewLayout.vipBounds);

		// One size from scaleTextSize(12, true) is applied in pixels to both texts, so the two
		// stay equal and the system font scale does not change them.
		int textSize = this.scaler.scaleTextSize(12, true);
		curPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		diamondNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}
}

/*
 * List adapter for one shop page. pageType 0 lists the activity's diamondItems and pageType 1
 * lists its exchangeItems. getView inflates or recycles a shop_item row, sizes the row and its
 * text from screenScaler, then fills it through bindDiamondRow or bindGoldRow. Those bind methods
 * read the single viewHolder field that getView has just set.
 */
package com.garriro.race2.activity;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

class ShopItemAdapter extends BaseAdapter {

public ShopItemAdapter(ShopActivity shopActivity, int pageType) {
this.shopActivity = shopActivity;
this.itemType = pageType;
}

/**
 * Fills a recycled row for a diamond-to-coin exchange. The title shows coins plus extra coins, and
 * the diamond cost appears in the amount text.
 */
public void bindGoldRow(int position) {
this.viewHolder.backgroundIcon.setImageResource(R.drawable.img_conversion_background_violet);
this.viewHolder.coinIcon.setImageResource(R.drawable.img_big_glod_coin);
this.viewHolder.titleText.setText(shopActivity.getString(R.string.gold_coin_num, StringUtils.formatAmount(shopActivity.exchangeItems[position].getCoins() + shopActivity.exchangeItems[position].getExtraCoins(), "")));
// The gift text is cleared when there are no extra coins. Recycled rows would otherwise keep a
// previous row's gift line.
if (shopActivity.exchangeItems[position].getExtraCoins() > 0) {
this.viewHolder.giftText.setText(shopActivity.getString(R.string.gift_gold_coin_num, Integer.valueOf(shopActivity.exchangeItems[position].getExtraCoins())));
} else {
this.viewHolder.giftText.setText("");
}

// The badge is set visible here and hidden in bindDiamondRow, because a recycled row may come from
// either kind of page.
this.viewHolder.giftBadge.setVisibility(View.VISIBLE);
this.viewHolder.priceText.setText("");
// A cost of 100 or more narrows the amount icon's weight to 0.8, and anything less uses 1.2. For
// example, a cost of 150 gets 0.8 and a cost of 99 gets 1.2.
if (shopActivity.exchangeItems[position].getDiamondCost() >= 100) {
this.viewHolder.amountIcon.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f));
} else {
this.viewHolder.amountIcon.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2f));
}

this.viewHolder.amountText.setText(String.valueOf(shopActivity.exchangeItems[position].getDiamondCost()));
this.viewHolder.amountText.setTextColor(shopActivity.getResources().getColor(R.color.car_textview_text_color_white));
}

/**
 * Fills a recycled row for buying diamonds. The title shows the diamond count, and the price is
 * formatted through StringUtils.formatPrice.
 */
public void bindDiamondRow(int position) {
this.viewHolder.backgroundIcon.setImageResource(R.drawable.img_conversion_background_blue);
this.viewHolder.coinIcon.setImageResource(R.drawable.img_big_diamond);
this.viewHolder.titleText.setText(shopActivity.getString(R.string.diamond_num, shopActivity.diamondItems[position].getDiamonds()));
if (shopActivity.diamondItems[position].getGiftDiamonds() > 0) {
this.viewHolder.giftText.setText(shopActivity.getString(R.string.gift_diamond_num, Integer.valueOf(shopActivity.diamondItems[position].getGiftDiamonds())));
} else {
this.viewHolder.giftText.setText("");
}
this.viewHolder.giftBadge.setVisibility(View.GONE);
this.viewHolder.priceText.setText(shopActivity.getString(R.string.RMB_num, StringUtils.formatPrice(shopActivity.diamondItems[position].getPrice())));
}

/**
 * Returns the length of the array that matches itemType. Any other page type yields 0, which
 * leaves the list empty.
 */
@Override
public int getCount() {
int count = 0;
switch (this.itemType) {
case 0:
count = shopActivity.diamondItems.length;
break;
case 1:
count = shopActivity.exchangeItems.length;
break;
default:
count = 0;
}
return count;
}

/**
 * Always returns null, so callers must look items up in the activity's arrays by position.
 */
@Override
public Object getItem(int position) {
return null;
}

@Override
public long getItemId(int position) {
return position;
}

@Override
public View getView(int position, View view, ViewGroup parent) {
if (view == null) {
view = LayoutInflater.from(shopActivity).inflate(R.layout.shop_item, parent, false);
this.viewHolder = new ShopItemViewHolder(this);
this.viewHolder.rowLayout = (RelativeLayout) view.findViewById(R.id.shop_item_row);
this.viewHolder.backgroundIcon = (ImageView) view.findViewById(R.id.shop_item_background);
this.viewHolder.coinIcon = (ImageView) view.findViewById(R.id.shop_item_icon);
this.viewHolder.titleText = (TextView) view.findViewById(R.id.shop_item_title);
this.viewHolder.giftText = (TextView) view.findViewById(R.id.shop_item_gift);
this.viewHolder.priceText = (TextView) view.findViewById(R.id.shop_item_price);
this.viewHolder.giftBadge = (LinearLayout) view.findViewById(R.id.shop_item_badge);
this.viewHolder.amountIcon = (ImageView) view.findViewById(R.id.shop_item_amount_icon);
this.viewHolder.amountText = (TextView) view.findViewById(R.id.shop_item_amount);
// Text sizes start from 20, 13, 17 and 17, are scaled by screenScaler and are applied as raw
// pixels.
this.viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, shopActivity.screenScaler.scaleTextSize(20, false));
this.viewHolder.giftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, shopActivity.screenScaler.scaleTextSize(13, false));
this.viewHolder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, shopActivity.screenScaler.scaleTextSize(17, false));
this.viewHolder.amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, shopActivity.screenScaler.scaleTextSize(17, false));
view.setTag(this.viewHolder);
} else {
// Reassigning the shared field here is what points the bind methods at this row's views. They must
// run after this line in the same call.
this.viewHolder = (ShopItemViewHolder) view.getTag();
}

// Each row is one fifth of the scaled screen width, for example 160 px on an 800-wide screen.
int sizeBase = shopActivity.screenScaler.getWidth() / 5;
this.viewHolder.rowLayout.setLayoutParams(new RelativeLayout.LayoutParams(sizeBase, RelativeLayout.LayoutParams.MATCH_PARENT));
switch (this.itemType) {
case 0:
this.bindDiamondRow(position);
break;
case 1:
this.bindGoldRow(position);
break;
default:
break;
}
return view;
}
private int itemType;
private ShopItemViewHolder viewHolder;
final ShopActivity shopActivity;
}

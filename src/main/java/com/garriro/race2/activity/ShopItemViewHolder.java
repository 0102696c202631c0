/*
 * Holds the child views of one shop_item row. It is stored as that row's tag so ShopItemAdapter
 * can rebind the row without repeating findViewById.
 */
package com.garriro.race2.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShopItemViewHolder {


ShopItemViewHolder(ShopItemAdapter adapter) {
this.adapter = adapter;
}
public LinearLayout giftBadge;
public TextView amountText;
public ImageView amountIcon;
public TextView priceText;
public TextView titleText;
public TextView giftText;
public ImageView coinIcon;
public ImageView backgroundIcon;
public RelativeLayout rowLayout;
final ShopItemAdapter adapter;
}

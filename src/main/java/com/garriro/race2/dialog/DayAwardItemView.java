/*
 * Builds one daily-award card. It inflates a layout with a background, four icon slots and four
 * count labels, places them with AwardItemRects scaled by ScreenScaler, and starts with every slot
 * hidden. setPropItemList stores a list of PropItem and its size; refreshItems then repositions
 * the slots for one to three items and fills each icon and count from the list in order.
 * Visibility is handled separately: showItemsForCount reveals the first itemCount slots, so
 * callers call it after setting the list. ChooseResultListener and DismissOnClickListener read
 * propItems from the card the award dialog has selected.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.race2.Widgets.MyAbsoluteLayout;
import com.garriro.race2.config.AwardType;
import com.garriro.race2.model.PropItem;
import com.garriro.race2.util.ScreenScaler;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

import java.util.ArrayList;
import java.util.List;

public class DayAwardItemView extends MyAbsoluteLayout {
	public AbsoluteLayout container;// 布局容器
	public ImageView bgView;// 背景
	public ImageView prop1View;// 道具1
	public ImageView prop2View;// 道具2
	public ImageView prop3View;// 道具3
	public ImageView prop4View;// 道具4
	public TextView count1View;// 数量1
	public TextView count2View;// 数量2
	public TextView count3View;// 数量3
	public TextView count4View;// 数量4
	/**
	 * Slot views are kept in order 1 to 4, so index i of propItems pairs with index i of iconViews
	 * and countViews.
	 */
	private List iconViews;
	private List countViews;
	/**
	 * Size of the last list given to setPropItemList. It drives both repositioning and which slots
	 * showItemsForCount reveals.
	 */
	private int itemCount;
	public List propItems;

	private ScreenScaler layoutHelper;
	private Context context;

	public DayAwardItemView(Context context) {
		super(context);
		layoutHelper = ScreenScaler.getInstance(context);
		this.context = context;
		initViews();
	}

	/**
	 * 每日奖励道具文件
	 */
	private int iconResource(AwardType prop) {
		// Types outside the four cases give 0, and setBackgroundResource(0) removes that slot's
		// background, so it shows no icon.
		int result = 0;

		switch (prop) {
			case KEY_COIN :
				result = R.drawable.img_day_award_gold;
				break;
			case KEY_SPEED :
				result = R.drawable.img_day_award_speed;
				break;
			case KEY_ROCKET :
				result = R.drawable.img_day_award_rocket;
				break;
			case KEY_SAFE :
				result = R.drawable.img_day_award_safe;
				break;
		}

		return result;
	}

	/**
	 * 根据道具个数调整位置
	 */
	private void setItemView(int size) {
		// Any size other than 1 to 3, 4 included, moves nothing, so slots keep their last
		// positions. On a fresh card those are the three-item rects plus the fourth slot's own.
		if (size == 3) {
			layoutHelper.applyRect(count1View, AwardItemRects.count1Rect);
			layoutHelper.applyRect(prop1View, AwardItemRects.prop1Rect);
			layoutHelper.applyRect(count2View, AwardItemRects.count2Rect);
			layoutHelper.applyRect(prop2View, AwardItemRects.prop2Rect);
			layoutHelper.applyRect(count3View, AwardItemRects.count3Rect);
			layoutHelper.applyRect(prop3View, AwardItemRects.prop3Rect);
		} else if (size == 2) {
			layoutHelper.applyRect(count1View, AwardItemRects.twoCount1Rect);
			layoutHelper.applyRect(prop1View, AwardItemRects.twoProp1Rect);
			layoutHelper.applyRect(count2View, AwardItemRects.twoCount2Rect);
			layoutHelper.applyRect(prop2View, AwardItemRects.twoProp2Rect);
		} else if (size == 1) {
			layoutHelper.applyRect(count1View, AwardItemRects.oneCount1Rect);
			layoutHelper.applyRect(prop1View, AwardItemRects.oneProp1Rect);
		}
	}

	public void initViews() {
		iconViews = new ArrayList();
		countViews = new ArrayList();
		// Inflated with no parent, so the root takes its size from the AbsoluteLayout params
		// passed to addView below.
		View v = LayoutInflater.from(context)
				.inflate(R.layout.lay_day_award_item, null);
		container = (AbsoluteLayout) v.findViewById(R.id.absLay);
		bgView = (ImageView) v.findViewById(R.id.imgAwardBg);
		prop1View = (ImageView) v.findViewById(R.id.imgAwardProp01);
		prop2View = (ImageView) v.findViewById(R.id.imgAwardProp02);
		prop3View = (ImageView) v.findViewById(R.id.imgAwardProp03);
		prop4View = (ImageView) v.findViewById(R.id.imgAwardProp04);
		count1View = (TextView) v.findViewById(R.id.tvAwardCnt01);
		count2View = (TextView) v.findViewById(R.id.tvAwardCnt02);
		count3View = (TextView) v.findViewById(R.id.tvAwardCnt03);
		count4View = (TextView) v.findViewById(R.id.tvAwardCnt04);

		// The size is 18 units scaled by the screen width, in pixels.
		count1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutHelper.scaleX(18));
		count2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutHelper.scaleX(18));
		count3View.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutHelper.scaleX(18));
		count4View.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutHelper.scaleX(18));

		iconViews.add(prop1View);
		iconViews.add(prop2View);
		iconViews.add(prop3View);
		iconViews.add(prop4View);
		countViews.add(count1View);
		countViews.add(count2View);
		countViews.add(count3View);
		countViews.add(count4View);

		// Start from the three-item layout with every slot placed, then hide all slots until a
		// list is shown.
		layoutHelper.applyRect(bgView, AwardItemRects.itemRect);
		layoutHelper.applyRect(count1View, AwardItemRects.count1Rect);
		layoutHelper.applyRect(prop1View, AwardItemRects.prop1Rect);
		layoutHelper.applyRect(count2View, AwardItemRects.count2Rect);
		layoutHelper.applyRect(prop2View, AwardItemRects.prop2Rect);
		layoutHelper.applyRect(count3View, AwardItemRects.count3Rect);
		layoutHelper.applyRect(prop3View, AwardItemRects.prop3Rect);
		layoutHelper.applyRect(count4View, AwardItemRects.count4Rect);
		layoutHelper.applyRect(prop4View, AwardItemRects.prop4Rect);
		hideAllViews();

		// The root is sized to itemRect's width and height scaled for the screen, and placed at
		// the card's top-left corner.
		addView(
				v,
				new AbsoluteLayout.LayoutParams(layoutHelper.scaleX(AwardItemRects.itemRect.width),
						layoutHelper.scaleY(AwardItemRects.itemRect.height), 0, 0));
	}

	public void showItemsForCount() {
		// Only reveals slots and never hides the ones above the count. It relies on hideAllViews
		// having run, as initViews does, and changes nothing for a count of 0 or above 4.
		if (itemCount == 4) {
			// 展示4个道具
			prop1View.setVisibility(View.VISIBLE);
			count1View.setVisibility(View.VISIBLE);
			prop2View.setVisibility(View.VISIBLE);
			count2View.setVisibility(View.VISIBLE);
			prop3View.setVisibility(View.VISIBLE);
			count3View.setVisibility(View.VISIBLE);
			prop4View.setVisibility(View.VISIBLE);
			count4View.setVisibility(View.VISIBLE);
		} else if (itemCount == 3) {
			// 展示3个道具
			prop1View.setVisibility(View.VISIBLE);
			count1View.setVisibility(View.VISIBLE);
			prop2View.setVisibility(View.VISIBLE);
			count2View.setVisibility(View.VISIBLE);
			prop3View.setVisibility(View.VISIBLE);
			count3View.setVisibility(View.VISIBLE);
		} else if (itemCount == 2) {
			// 展示2个道具
			prop1View.setVisibility(View.VISIBLE);
			count1View.setVisibility(View.VISIBLE);
			prop2View.setVisibility(View.VISIBLE);
			count2View.setVisibility(View.VISIBLE);

		} else if (itemCount == 1) {
			// 展示1个道具
			prop1View.setVisibility(View.VISIBLE);
			count1View.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 把所有道具隐藏
	 */
	public void hideAllViews() {
		prop1View.setVisibility(View.GONE);
		count1View.setVisibility(View.GONE);
		prop2View.setVisibility(View.GONE);
		count2View.setVisibility(View.GONE);
		prop3View.setVisibility(View.GONE);
		count3View.setVisibility(View.GONE);
		prop4View.setVisibility(View.GONE);
		count4View.setVisibility(View.GONE);
	}

	/**
	 * 刷新道具和奖励数量
	 */
	public void refreshItems() {

		// A null list is skipped. With more than four items, iconViews.get(4) throws
		// IndexOutOfBoundsException.
		if (propItems != null) {
			setItemView(itemCount);// 刷新位置
			for (int i = 0; i < propItems.size(); i++) {
				((ImageView) iconViews.get(i))
						.setBackgroundResource(iconResource(((PropItem) propItems
								.get(i)).getType()));
				((TextView) countViews.get(i)).setText(StringUtils.formatAmount(
						((PropItem) propItems.get(i)).getValue(), "W"));
			}

		}
	}

	public void setPropItemList(List itemList) {
		propItems = itemList;
		// A null list throws NullPointerException here, before refreshItems can skip it.
		itemCount = itemList.size();
		refreshItems();
	}
}

/*
 * Builds the map-selection screen: the constructor inflates a layout over a ShineLightView
 * backdrop, keeps its child views in public fields, then positions each with ScreenUtil from a
 * ResIds rect and scales the text sizes. The horizontal map list gets a MapSelectAdapter that
 * receives this view, and starts at the road index held in GameState. The list's rect is scaled
 * and widened to a multiple of four pixels before it is applied. After construction, setStarNum
 * and setGameRanking update the star boxes and the ranking text.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.race2.Widgets.HorizontalListView;
import com.garriro.race2.config.ResIds;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.select.MapSelectAdapter;
import com.garriro.race2.model.DesignRect;
import com.xdsw.threeDs7sc.R;

public class MapSelectView extends ScalableLayout {

	public MapSelectAdapter mapAdapter;
	public HorizontalListView mapList;
	public ImageButton mapLeftButton;
	public ImageButton mapRightButton;
	public ImageView bestRecordBgImage;
	public LinearLayout mapDifficultyLayout;
	public TextView bestGoldNumText;
	public ImageButton mapLeftBgButton;
	public ImageButton mapRightBgButton;
	public ImageView bestRecordImage;
	public ImageView digMapImage;
	public ImageView digMapLockImage;
	public ShineLightView backdrop;
	public TextView gameRanking;
	private Context context;
	public ImageView winnerImage;
	public ImageView bgImage;
	public TextView lastTimeText;
	/**
	 * Five star boxes in order star_1 to star_5; setStarNum checks a leading run of this array.
	 */
	public CheckBox[] starBoxes;
	public TextView firstWinMoneyText;
	public TextView secondWinMoneyText;
	public ImageView mostRankingBgImage;
	public TextView thirdWinMoneyText;
	public int visibleCells = 4;
	public ImageView digMapRoadImage;
	public TextView mostTimeText;
	public TextView mapDifficultyText;
	public ImageView clickStartImage;

	/**
	 * backdrop must exist before initViews adds it. The fields must be filled before applyLayout
	 * positions them, and the list must exist before setupMapList gives it an adapter.
	 */
	public MapSelectView(Context context) {
		super(context);
		this.context = context;
		backdrop = new ShineLightView(context);
		initViews();
		applyLayout();
		setupMapList();
	}

	private void setupMapList() {
		// The adapter gets this view as well as the context.
		mapAdapter = new MapSelectAdapter(getContext(), this);
		mapList.setAdapter(mapAdapter);
		mapList.setScroll(true);
		// Opens the list at the road index stored in GameState.
		mapList.setSelection(GameState.getRoadIndex());
	}

	// Scaled map list rect with its width rounded up to a multiple of 4; the argument is not used.
	protected DesignRect alignRect(DesignRect rect) {
		DesignRect aligned = ScreenUtil.scaleRect(ResIds.MAP_LIST);
		// The remainder decides the padding: width 201 gives 201 % 4 = 1, so case 3 adds 3 for 204
		// and moves x left by 1; remainder 3 only adds 1 to the width and keeps x; remainder 0
		// leaves the rect as scaled.
		int i = aligned.width % 4;
		if (i > 0) {
			switch (4 - i) {
			case 1:
				aligned.width = 1 + aligned.width;
				break;
			case 2:
				// The two wider paddings also shift x left by one pixel, so the left edge moves
				// out by one while the rest of the growth goes to the right.
				aligned.x = -1 + aligned.x;
				aligned.width = 2 + aligned.width;
				break;
			case 3:
				aligned.x = -1 + aligned.x;
				aligned.width = 3 + aligned.width;
				break;
			}
		}
		return aligned;
	}

	@Override
	public void initViews() {
		// The screen's own background sits behind both the backdrop and the inflated layout.
		setBackgroundResource(R.drawable.img_check_car_background);
		// backdrop is added first, so the inflated layout added later draws over it.
		addView(backdrop);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.lay_standard_mode, null);
		// Every lookup searches the inflated view before it is attached; an id the layout lacks
		// would leave a null field that applyLayout later uses.
		bgImage = (ImageView) view.findViewById(R.id.bgView1);
		mapList = (HorizontalListView) view.findViewById(R.id.selMapGF);
		firstWinMoneyText = (TextView) view.findViewById(R.id.firstWinMoney);
		secondWinMoneyText = (TextView) view.findViewById(R.id.secondWinMoney);
		thirdWinMoneyText = (TextView) view.findViewById(R.id.thirdWinMoney);
		bestGoldNumText = (TextView) view.findViewById(R.id.bestGoldNum);
		gameRanking = (TextView) view.findViewById(R.id.game_ranking);
		mostTimeText = (TextView) view.findViewById(R.id.mostTime);
		lastTimeText = (TextView) view.findViewById(R.id.lastTime);
		mapDifficultyLayout = (LinearLayout) view
				.findViewById(R.id.mapDifficulty_Lay);

		mapLeftButton = (ImageButton) view.findViewById(R.id.selMapLeft);
		mapRightButton = (ImageButton) view.findViewById(R.id.selMapRight);
		mapLeftBgButton = (ImageButton) view.findViewById(R.id.selMapLeftBg);
		mapRightBgButton = (ImageButton) view.findViewById(R.id.selMapRightBg);
		winnerImage = (ImageView) view.findViewById(R.id.winnerLay);
		bestRecordImage = (ImageView) view.findViewById(R.id.bestRecord);
		bestRecordBgImage = (ImageView) view.findViewById(R.id.bestRecordBg);
		digMapImage = (ImageView) view.findViewById(R.id.digMap);
		digMapLockImage = (ImageView) view.findViewById(R.id.digMapLock);
		mostRankingBgImage = (ImageView) view.findViewById(R.id.mostRankingBg);
		digMapRoadImage = (ImageView) view.findViewById(R.id.digMapRoad);
		mapDifficultyText = (TextView) view.findViewById(R.id.mapDifficulty);
		clickStartImage = (ImageView) view.findViewById(R.id.imgClickStart);

		// Exactly five boxes; each is resized to a 20 by 20 design square scaled to the screen.
		starBoxes = new CheckBox[5];
		starBoxes[0] = (CheckBox) view.findViewById(R.id.star_1);
		starBoxes[1] = (CheckBox) view.findViewById(R.id.star_2);
		starBoxes[2] = (CheckBox) view.findViewById(R.id.star_3);
		starBoxes[3] = (CheckBox) view.findViewById(R.id.star_4);
		starBoxes[4] = (CheckBox) view.findViewById(R.id.star_5);
		for (CheckBox checkBox : starBoxes) {
			checkBox.setLayoutParams(new LinearLayout.LayoutParams(
					ScreenUtil.scaleWidth(20), ScreenUtil.scaleHeight(20)));
		}

		// The inflated layout fills this view in both directions.
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	public void applyLayout() {

		ScreenUtil.layoutView(bgImage, ResIds.MAP_BACKGROUND);
		ScreenUtil.layoutView(mapLeftButton, ResIds.MAP_LEFT_BUTTON);
		ScreenUtil.layoutView(mapRightButton, ResIds.MAP_RIGHT_BUTTON);
		ScreenUtil.layoutView(mapLeftBgButton, ResIds.MAP_LEFT_BG_BUTTON);
		ScreenUtil.layoutView(mapRightBgButton, ResIds.MAP_RIGHT_BG_BUTTON);
		ScreenUtil.layoutView(winnerImage, ResIds.WINNER);
		ScreenUtil.layoutView(bestRecordImage, ResIds.BEST_RECORD);
		ScreenUtil.layoutView(bestRecordBgImage, ResIds.BEST_RECORD_BG);
		ScreenUtil.layoutView(firstWinMoneyText, ResIds.FIRST_WIN_MONEY);
		ScreenUtil.layoutView(secondWinMoneyText, ResIds.SECOND_WIN_MONEY);
		ScreenUtil.layoutView(thirdWinMoneyText, ResIds.THIRD_WIN_MONEY);
		ScreenUtil.layoutView(bestGoldNumText, ResIds.BEST_GOLD_NUM);
		ScreenUtil.layoutView(gameRanking, ResIds.GAME_RANKING);
		ScreenUtil.layoutView(clickStartImage, ResIds.CLICK_START);
		ScreenUtil.layoutView(digMapImage, ResIds.DIG_MAP);
		ScreenUtil.layoutView(digMapLockImage, ResIds.DIG_MAP_LOCK);
		ScreenUtil.layoutView(digMapRoadImage, ResIds.DIG_MAP_ROAD);
		ScreenUtil.layoutView(mostRankingBgImage, ResIds.MOST_RANKING_BG);
		ScreenUtil.layoutView(mostTimeText, ResIds.MOST_TIME);
		ScreenUtil.layoutView(lastTimeText, ResIds.LAST_TIME);
		ScreenUtil.layoutView(mapDifficultyLayout, ResIds.MAP_DIFFICULTY_LAYOUT);
		// The list is not placed through layoutView like the other views; it gets the aligned rect
		// through explicit AbsoluteLayout params in width, height, x, y order.
		DesignRect listRect = alignRect(ResIds.MAP_LIST);

		android.widget.AbsoluteLayout.LayoutParams layoutParams = new android.widget.AbsoluteLayout.LayoutParams(
				listRect.width, listRect.height, listRect.x, listRect.y);
		mapList.setLayoutParams(layoutParams);
		// Sizes are given in raw pixels, so each design size is scaled by ScreenUtil first and not
		// converted again by density.
		firstWinMoneyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(11, true));
		secondWinMoneyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(11, true));
		thirdWinMoneyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(11, true));
		gameRanking.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(15, true));
		lastTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(30, true));
		mapDifficultyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(11, true));
		bestGoldNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleTextSize(15, true));
	}

	public TextView getGameRanking() {
		return gameRanking;
	}

	public void setGameRanking(String ranking) {
		gameRanking.setText(ranking);
	}

	/**
	 * Checks boxes 0 to i-1 and clears the rest: i = 3 checks three, i of 0 or less clears all
	 * five, and i of 5 or more checks all five.
	 */
	public void setStarNum(int i) {
		for(int j=0; j<starBoxes.length;j++){
			if(j<i){
				starBoxes[j].setChecked(true);
			}else{
				starBoxes[j].setChecked(false);
			}
		}
	}

}

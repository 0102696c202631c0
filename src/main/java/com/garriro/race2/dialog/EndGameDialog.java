/*
 * Shows the end-of-race result screen as a dialog. onCreate binds the views and sizes them against
 * an 800 by 480 design canvas, then fills them from the EndGameData and hides every child of the
 * root layout. It then posts three timed runners that reveal the ranking, the cup or encouragement
 * image, and the current ranking. Each later view appears through chainNextAnimation when the
 * previous view's animation ends, and the chain finishes with the three buttons. A shared Handler
 * and the animating flag drive a redraw loop for the root layout while the sequence runs, and
 * onStart and onStop resume and pause that loop and the effects.
 */
package com.garriro.race2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.model.EndGameData;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.util.ScreenScaler;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

public class EndGameDialog extends Dialog {
	/**
	 * Rank images for places 1 to 8, read at index rank - 1; bindData only reads it for ranks 1 to
	 * 8, so rank 0 or 9 never touches the array.
	 */
	private int[] rankDrawables = { R.drawable.img_game_end_winer_no_1_new, 
			R.drawable.img_game_end_winer_no_2_new, R.drawable.img_game_end_winer_no_3_new, 
			R.drawable.img_game_end_winer_no_4_new, R.drawable.img_game_end_winer_no_5_new,
			R.drawable.img_game_end_winer_no_6_new, R.drawable.img_game_end_winer_no_7_new,
			R.drawable.img_game_end_winer_no_8_new};
	/**
	 * Trophy images for places 1 to 3 only, also read at rank - 1, so rank 2 picks the second
	 * entry.
	 */
	private int[] trophyDrawables = { R.drawable.img_game_end_view_trophy_gold_2,
			R.drawable.img_game_end_view_trophy_silver_2, R.drawable.img_game_end_view_trophy_copper_2,
			};
	
	/**
	 * Race result; it may stay null, and then bindData changes nothing, showCup treats the rank as
	 * 0 and the chain treats the next-award count as 0.
	 */
	private EndGameData endData;
	private EndGameStarsView starsView;
	private ImageView cupImage;
	private ImageView rankingImage, persistentEffortsImage;
	private ImageView curRankingImage;
	private TextView curTimeText;
	private ImageView curAwardImage;
	private ImageView smallGoldCoinImage;
	private TextView curAwardText;
	private ImageView nextAwardImage;
	private ImageView smallNextAwardImage;
	private TextView nextAwardText;
	private ImageView nextGameImage;
	private ImageButton goBackButton;
	private ImageButton restartButton;
	private ImageButton nextGameButton;
	/**
	 * maintainLightEnabled is read by showMaintainLight on each onStart, so it has to be set
	 * before the dialog starts.
	 */
	private boolean maintainLightEnabled;
	boolean multiGoldEnabled;
	private boolean newRecordEnabled;
	private ImageView maintainImage;
	private AbsoluteLayout lightLayout;
	private ImageView lightImage;
	private ImageView newRecordImage;
	private ImageView multiGoldImage;

	/** 自动刷新 */
	Handler handler;

	/**
	 * Root of the result layout; its direct children are hidden at start, and invalidating it
	 * redraws the whole screen.
	 */
	ViewGroup normalGameLayout;
	/**
	 * Kept as given; GameEndAnimListener casts it to MainActivity, so the dialog has to be created
	 * with that activity.
	 */
	Context context;
	/**
	 * Shared scaler set in onCreate; every view size, position and text size on this screen goes
	 * through it.
	 */
	protected ScreenScaler screenScaler;
	
	/**
	 * 加载 Animation
	 * 
	 * @param resId
	 * @return
	 */
	private Animation loadAnimation(int resId) {
		// Each call inflates a new Animation, so views never share one instance or its listener.
		return AnimationUtils.loadAnimation(
				getContext(), resId);
	}
	
	/**
	 * Starts one step of the reveal chain: the view becomes visible right before its animation
	 * starts, and a ViewAnimEndListener hands the view back to chainNextAnimation when the
	 * animation ends.
	 */
	private void animateIn(View viewToAnim, int animResId) {
		Animation animation = loadAnimation(animResId);
		animation.reset();
		animation.setAnimationListener(new ViewAnimEndListener(this, viewToAnim));
		viewToAnim.setVisibility(View.VISIBLE);
		viewToAnim.startAnimation(animation);
	}

	// 连锁动画
	void chainNextAnimation(View view, Animation animation) {
		// Detaching the listener and clearing the finished animation first keeps this step from
		// firing twice, and leaves the view shown at its laid-out position.
		animation.setAnimationListener(null);
		view.clearAnimation();

		// The chain runs curRanking, curTime, curAward, smallGoldCoin, curAwardText, then, only
		// when a next award exists, nextAward, smallNextAward, nextAwardText and nextGameImage,
		// and finally the buttons; any other view passed in does nothing.
		if (view == curRankingImage) {
			// 动画结束后, 显示 当前时间
			animateIn(curTimeText, R.anim.endgame_show_delay);
		}
		else if (view == curTimeText) {
			// 显示 当前奖励
			animateIn(curAwardImage, R.anim.endgame_left_in);
		}
		else if(view == curAwardImage){
			// 显示 当前结果
			animateIn(smallGoldCoinImage, R.anim.endgame_show_delay);
		}
		else if(view == smallGoldCoinImage)
		{
			//显示结果
			animateIn(curAwardText, R.anim.endgame_show_delay);
		}
		else if (view == curAwardText) {
			// 显示下一个
			int goldCount = (endData != null) ? endData.getNextAwardCount() : 0;
			// Example: with a next-award count of 0, or no end data, the four next-award views are
			// never made visible by the chain, and the buttons come in right after the award text.
			if(goldCount > 0)
			{
				animateIn(nextAwardImage, R.anim.endgame_left_in);	
			}
			else
			{
				//只显示按钮
				showButtons();
			}
		}
		else if(view == nextAwardImage){
			//显示物体
			animateIn(smallNextAwardImage, R.anim.endgame_show_delay);
		}
		else if(view == smallNextAwardImage){
			//显示下一个奖励数量
			animateIn(nextAwardText, R.anim.endgame_show_delay);
		}
		else if(view ==nextAwardText){
			//显示下一游戏按钮
			animateIn(nextGameImage, R.anim.endgame_show_delay);
		}
		else if (view == nextGameImage) {
			//显示三个按钮
			showButtons();
		}
	}
	// ==============binding===========================================
	/** 初始化数据绑定 */
	private void bindData() {
		// Runs in onCreate and again on every onStart; each pass overwrites the same images, texts
		// and rects, and with no end data it changes nothing.
		if (endData == null) {
			return;
		}

		// 当前排名的图片
		int rank = endData.getRank();

		// Only ranks 1 to 3 get a trophy; rank 5, for example, sets only the rank image
		// rankDrawables[4].
		if (rank >= 1 && rank <= 3) {
			cupImage.setBackgroundResource(trophyDrawables[rank - 1]);
		}
		
		if (rank >= 1 && rank <= 8) {
			rankingImage.setBackgroundResource(rankDrawables[rank - 1]);
		}

		// 当前时间
		curTimeText.setText(StringUtils.formatTime(endData.getTime()));
		
		Log.i("mEndData.getCurAward()+mEndData.getGoldCoin();", endData.getCurAward()+"   and     " + endData.getGoldCoin());
		
		// The current-award text shows the count from getGoldCoin; the log line above prints both
		// that and getCurAward.
		curAwardText.setText(String.valueOf(endData.getGoldCoin()));
		nextAwardText.setText(String.valueOf(endData.getNextAwardCount()));
		
		// For road indexes 3, 5, 7, 10, 15, 20 and 25 the method stops here, so the next-award
		// icon and the two rects keep what they already had, which is nextCoinRect and
		// nextAwardTextRect from layoutViews.
		if (GameState.getRoadIndex() == 3 || GameState.getRoadIndex() == 5 || GameState.getRoadIndex() == 7 || GameState.getRoadIndex() == 10 || GameState.getRoadIndex() == 15 || GameState.getRoadIndex() == 20 || GameState.getRoadIndex() == 25){
			return ;
			//配置过了 后面不需要继续设置了
		}
		
		smallNextAwardImage.setBackgroundResource(endData.getNextAwardIcon());
		// The big coin icon uses the same rects as layoutViews; any other icon uses
		// nextCoinSmallRect and moves the count text to nextCoinTextRect.
		if (endData.getNextAwardIcon() == R.drawable.img_big_coin) {
			screenScaler.applyRect(smallNextAwardImage, EndGameLayouts.nextCoinRect);
			screenScaler.applyRect(nextAwardText, EndGameLayouts.nextAwardTextRect);
		} else {
			screenScaler.applyRect(smallNextAwardImage, EndGameLayouts.nextCoinSmallRect);
			screenScaler.applyRect(nextAwardText, EndGameLayouts.nextCoinTextRect);
		}
	}
	
	/**
	 * Sets each non-null direct child of the root layout to GONE; it runs after binding so each
	 * view only shows once animateIn or a show method makes it VISIBLE.
	 */
	private void hideAllChildren() {
		int count = normalGameLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = normalGameLayout.getChildAt(i);
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		}
	}

	// ==============views=============================================
	private void bindViews() {
		// Each of these views has to exist in end_normal_game_dialog, since the later methods use
		// most of them without null checks.
		normalGameLayout = (ViewGroup) findViewById(R.id.lay_end_normal_game);
		starsView = (EndGameStarsView) findViewById(R.id.lay_stars);
		cupImage = (ImageView) findViewById(R.id.img_cup);
		rankingImage = (ImageView) findViewById(R.id.img_ranking);
		persistentEffortsImage = (ImageView) findViewById(R.id.img_make_persistent_efforts);
		// bringToFront raises these three images above their siblings, so the cup, encouragement
		// image and rank image draw over the other children.
		cupImage.bringToFront();
		persistentEffortsImage.bringToFront();
		rankingImage.bringToFront();
		
		//保证一个  显示一个   盖在上面
		
		curRankingImage = (ImageView) findViewById(R.id.img_cur_ranking);
		curTimeText = (TextView) findViewById(R.id.tv_cur_time);
		curAwardImage = (ImageView) findViewById(R.id.img_cur_award);
		smallGoldCoinImage = (ImageView) findViewById(R.id.img_small_glod_gold_coin);
		
		
		curAwardText = (TextView) findViewById(R.id.tv_cur_award);
		nextAwardImage = (ImageView) findViewById(R.id.img_next_award);
		smallNextAwardImage = (ImageView) findViewById(R.id.img_small_glod_next_award);
		nextAwardText = (TextView) findViewById(R.id.tv_next_award);
		nextGameImage = (ImageView) findViewById(R.id.img_next_game);
		
		
		//buttons
		goBackButton = (ImageButton) findViewById(R.id.btn_go_back);
		restartButton = (ImageButton) findViewById(R.id.btn_restart_game);
		nextGameButton = (ImageButton) findViewById(R.id.btn_next_game);
		maintainImage = (ImageView)findViewById(R.id.imgMaintain);
		lightLayout = (AbsoluteLayout)findViewById(R.id.absLight);
		lightImage = (ImageView)findViewById(R.id.imgLight);
		newRecordImage = (ImageView)findViewById(R.id.imgNewRecord);
		multiGoldImage = (ImageView)findViewById(R.id.imgMutiGold);
	}

	private void layoutViews() {
		// The root layout gets the 800 by 480 design canvas scaled to the screen, and each view
		// below is placed from its EndGameLayouts rect through the same scaler.
		int width = screenScaler.scaleX(800);
		int height = screenScaler.scaleY(480);
		normalGameLayout.setLayoutParams(new FrameLayout.LayoutParams(width,height));
		
		starsView.setPositions(screenScaler);
		screenScaler.applyRect(cupImage, EndGameLayouts.cupRect);
		screenScaler.applyRect(rankingImage, EndGameLayouts.rankingRect);
		screenScaler.applyRect(persistentEffortsImage, EndGameLayouts.persistentEffortsRect);
		screenScaler.applyRect(curRankingImage, EndGameLayouts.curRankingRect);
		screenScaler.applyRect(curTimeText, EndGameLayouts.curTimeRect);
		screenScaler.applyRect(curAwardImage, EndGameLayouts.curAwardRect);
		screenScaler.applyRect(smallGoldCoinImage, EndGameLayouts.goldCoinRect);
		screenScaler.applyRect(curAwardText, EndGameLayouts.curAwardTextRect);
		screenScaler.applyRect(nextAwardImage, EndGameLayouts.nextAwardRect);
		// These two rects are the defaults that bindData may later swap for the small-icon rects.
		screenScaler.applyRect(smallNextAwardImage, EndGameLayouts.nextCoinRect);
		screenScaler.applyRect(nextAwardText, EndGameLayouts.nextAwardTextRect);
		screenScaler.applyRect(nextGameImage, EndGameLayouts.nextGameRect);
		screenScaler.applyRect(goBackButton, EndGameLayouts.goBackRect);
		screenScaler.applyRect(restartButton, EndGameLayouts.restartRect);
		screenScaler.applyRect(nextGameButton, EndGameLayouts.nextGameButtonRect);
		screenScaler.applyRect(maintainImage, EndGameLayouts.maintainImageRect);
		screenScaler.applyRect(lightImage, EndGameLayouts.lightRect);
		screenScaler.applyRect(lightLayout, EndGameLayouts.lightLayoutRect);
		screenScaler.applyRect(newRecordImage, EndGameLayouts.newRecordRect);
		screenScaler.applyRect(multiGoldImage, EndGameLayouts.multiGoldRect);

		// 字体大小
		int textSize = screenScaler.scaleTextSize(19, true);
		// The scaled size from design size 19 is applied as raw pixels to all three texts, so no
		// further density scaling happens.
		curTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		curAwardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		nextAwardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	// ==============click events=====================================
	private View.OnClickListener buttonClickListener = new ButtonClickListener(this);
	
	/**
	 * buttonClickListener is one instance, given this dialog, shared by the three buttons and the
	 * maintain and multi-gold images.
	 */
	private void bindClickListeners() {
		goBackButton.setOnClickListener(buttonClickListener);
		restartButton.setOnClickListener(buttonClickListener);
		nextGameButton.setOnClickListener(buttonClickListener);
		// Tapping the layout background only forces one redraw of the layout.
		normalGameLayout.setOnClickListener(new StarsClickListener(this));
		maintainImage.setOnClickListener(buttonClickListener);
		multiGoldImage.setOnClickListener(buttonClickListener);
	}

		// ==============Animation Runnables===============================
		boolean animating = false;
		/**
		 * animating is true from showRanking until showButtons; while it is true this task keeps
		 * reposting itself through the handler.
		 */
		private Runnable starsRedrawTask = new StarsRedrawRunner(this);

		private void scheduleAnimations() {
			// A new Handler on the calling thread, the UI thread during onCreate, runs the three
			// runners after 42, 336 and 672 ms: the ranking, then the cup, then the
			// current-ranking slide-in that starts the chain. Before onCreate, handler is null,
			// which is why onStart and onStop check it.
			handler = new Handler();
			
			// 排名
			handler.postDelayed(new RankingAnimRunner(this), 42);
			// 奖杯
			handler.postDelayed(new CupAnimRunner(this), 336);
			// 当前排名左推
			handler.postDelayed(new LeftInAnimRunner(this), 672);
		}

		private void showMaintainLight() {
			// Does nothing unless setMaintainLightEnabled(true) was called before onStart; the
			// light, its layout and the maintain image all become visible together.
			if (lightImage != null && maintainLightEnabled) {
				lightImage.setVisibility(View.VISIBLE);
				lightLayout.setVisibility(View.VISIBLE);
				maintainImage.setVisibility(View.VISIBLE);
				
				Animation animation = loadAnimation(R.anim.animation_maintain_light);
				lightImage.startAnimation(animation);
			}
		}
		
		private void hideMaintainLight() {
			// Cancels only the running animation; the light views keep their visibility.
			if (lightImage != null && lightImage.getAnimation() != null) {
				lightImage.getAnimation().cancel();
			}
		}
		
		final void showNewRecord() {
			// The new-record animation ends by calling showMultiGold through GoldAnimEndListener,
			// so with both flags on, the multi-gold animation starts again after the new-record
			// one.
			if (newRecordImage != null && newRecordEnabled) {
				newRecordImage.setVisibility(View.VISIBLE);
				
				Animation animation = loadAnimation(R.anim.animation_new_record);
				animation.setAnimationListener(newRecordAnimListener);
				newRecordImage.startAnimation(animation);
			}
		}
		
		private void hideNewRecord() {
			if (newRecordImage != null && newRecordImage.getAnimation() != null) {
				newRecordImage.getAnimation().cancel();
			}
		}
		
		final void showMultiGold() {
			if (multiGoldImage != null && multiGoldEnabled) {
				multiGoldImage.setVisibility(View.VISIBLE);
				
				Animation animation = loadAnimation(R.anim.animation_new_record);
				multiGoldImage.startAnimation(animation);
			}
		}
		
		private void hideMultiGold() {
			if (multiGoldImage != null && multiGoldImage.getAnimation() != null) {
				multiGoldImage.getAnimation().cancel();
			}
		}
		
		/** 显示排名 */
		final void showRanking() {
			// handler is already set here because RankingAnimRunner is posted through it; this
			// step also starts the redraw loop.
			rankingImage.setVisibility(View.VISIBLE);
			
			rankingImage.startAnimation(loadAnimation(R.anim.endgame_ranking_anim));
			animating = true;
			handler.post(starsRedrawTask);
		}
		
		/** 显示奖杯或鼓励图 */
		final void showCup() {
			// Ranks 1 to 3 show the cup and twinkling stars, and ranks 4 to 8 show the
			// encouragement image with the stars hidden. Without end data, or with another rank,
			// neither image shows, as bindData sets neither.
			int rank = endData != null ? endData.getRank() : 0;
			View cupOrRibbon = null;
			if (rank >= 1 && rank <= 3) {
				cupOrRibbon = cupImage;
			} else if (rank >= 1 && rank <= 8) {
				cupOrRibbon = persistentEffortsImage;
			}
			
			if (cupOrRibbon != null) {
				cupOrRibbon.setVisibility(View.VISIBLE);
				cupOrRibbon.startAnimation(loadAnimation(R.anim.endgame_cup_anim));
			}
			
			// 前三名，星星闪烁
			if (rank >= 1 && rank <= 3) {
				starsView.show();
			} else {
				starsView.setVisibility(View.GONE);
			}

			
		}
		
		/** 左推显示当前排名 */
		final void showCurRanking() {
			animateIn(curRankingImage, R.anim.endgame_left_in);
		}

		// ==============其它=======================================
		/** 显示按钮 */
		private void showButtons() {
			// Clearing animating lets the redraw loop stop after its next run.
			animating = false;
			goBackButton.setVisibility(View.VISIBLE);
			goBackButton.startAnimation(loadAnimation(R.anim.endgame_btn_left_in));
			
			restartButton.setVisibility(View.VISIBLE);
			restartButton.startAnimation(loadAnimation(R.anim.endgame_btn_bottom_in));
			
			nextGameButton.setVisibility(View.VISIBLE);
			Animation animation = loadAnimation(R.anim.endgame_btn_right_in);
			// Only the next-game button's animation carries a listener; when it ends,
			// GameEndAnimListener shows the new-record and multi-gold effects.
			animation.setAnimationListener(buttonsAnimListener);
			nextGameButton.startAnimation(animation);
			
			// On the last road, for example index 4 when there are 5 roads, the next-game button
			// is hidden and the restart button moves into its place.
			if (GameState.getRoadIndex() == GameState.getRoads().length - 1) {
				nextGameButton.setVisibility(View.GONE);
				screenScaler.applyRect(restartButton, EndGameLayouts.nextGameButtonRect);
			}
		}

		// ==============getters============================================
		public EndGameData getEndData() {
			return endData;
		}

		// ==============setters============================================
		View.OnClickListener exitClickListener;
		/** 设置点击退出 */
		public void setExitClickListener(View.OnClickListener exitClickListener) {
			// Called when the back key is released, with goBackButton passed as the clicked view.
			this.exitClickListener = exitClickListener;
		}

		/** 设置结束数据 */
		public void setEndData(EndGameData endData) {
			// Read by bindData in onCreate and again on each onStart, so set it before showing the
			// dialog, or before the next start.
			this.endData = endData;
		}
		
		/** 设置是否需要显示保级动效 */
		public void setMaintainLightEnabled(boolean enabled) {
			// Read only in onStart, by showMaintainLight.
			maintainLightEnabled = enabled;
		}
		
		/** 设置是否需要显示新纪录动效 */
		public void setNewRecordEnabled(boolean enabled) {
			// Read when showNewRecord runs, after the buttons' animation ends.
			newRecordEnabled = enabled;
		}
		
		/** 设置是否显示多倍金币图片 */
		public void setMultiGoldVisible(boolean visible) {
			// Does nothing before onCreate has bound multiGoldImage.
			if (multiGoldImage != null) {
				if (visible) {
					multiGoldImage.setVisibility(View.VISIBLE);
				} else {
					multiGoldImage.setVisibility(View.GONE);
				}
			}
		}

		// ==============override methods===================================
		public EndGameDialog(Context context) {
			// The context is stored for the MainActivity cast in GameEndAnimListener.
			super(context, R.style.QuickMenuDialog_Transparent);
			this.context = context;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.end_normal_game_dialog);

			// 定义比例对象
			this.screenScaler = ScreenScaler.getInstance(getContext());
			// Order matters: views must be bound before layout, listeners and data; data is bound
			// before hideAllChildren, which has to run before scheduleAnimations starts revealing
			// views one by one.
			bindViews();
			layoutViews();
			bindClickListeners();
			bindData();
			// 隐藏所有的子节点
			hideAllChildren();
			//显示动画并启动
			scheduleAnimations();
			
			// 统计
			StatsManager.getInstance().onEndGameShown();
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			// The back key is forwarded to the exit listener as if goBackButton were clicked; the
			// default Dialog handling still runs afterwards.
			if (keyCode == KeyEvent.KEYCODE_BACK && exitClickListener != null) {
				exitClickListener.onClick(goBackButton);
			}

			return super.onKeyUp(keyCode, event);
		}

		@Override
		protected void onStart() {
			// Each time the dialog starts, this resumes the stars, reposts the redraw task,
			// restarts the maintain light and rebinds the data; the handler check covers a start
			// before scheduleAnimations has run.
			super.onStart();
			if (starsView != null) {
				starsView.resume();
			}
			if (handler != null) {
				handler.post(starsRedrawTask);
			}
			showMaintainLight();
			bindData();
		}

		@Override
		protected void onStop() {
			// Mirrors onStart: it pauses the stars, removes any pending redraw and cancels the
			// three effect animations.
			super.onStop();
			if (starsView != null) {
				starsView.pause();
			}
			
			if (handler != null) {
				handler.removeCallbacks(starsRedrawTask);
			}
			hideMaintainLight();
			hideNewRecord();
			hideMultiGold();
		}
		
		/**
		 * Both listeners are created when the dialog is constructed, and each is used only once
		 * its animation is started.
		 */
		private Animation.AnimationListener buttonsAnimListener = new GameEndAnimListener(this);
		private Animation.AnimationListener newRecordAnimListener = new GoldAnimEndListener(this);
	
}

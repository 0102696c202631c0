/*
 * Builds a two-tab task screen, each tab holding a ListView: tab 0 for the missions MissionManager
 * returns for type 2 and tab 1 for type 1. The constructor loads both lists and then, through
 * initialize, inflates the layout, builds the tabs, chooses the start tab from the game config,
 * positions the views, installs TaskTabChangeListener and attaches adapters. updateDailyItem and
 * updateAchieveItem lay out and fill one row holder from a Mission, and the bind methods wire that
 * row's award button. tabHost, tabIcons and tabBackgroundIds are package fields that the listener
 * reads to switch tabs and highlight icons.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.garriro.race2.config.ItemType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.Mission;
import com.garriro.race2.model.MissionCondition;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

import java.util.List;

/**
 * task tab (include daily \ achievement tasks )
 * */
public class TaskTabView extends ScalableLayout {

	private AbsoluteLayout rootLayout;
	private ListView dailyList;
	private ListView achieveList;
	TabHost tabHost;
	BaseAdapter dailyAdapter, achieveAdapter;
	List dailyTasks, achieveTasks;
	/**
	 * Indicator views, one per tab; TaskTabChangeListener sets their backgrounds.
	 */
	ImageView[] tabIcons;

	ResultListener controller;
	GameCallback callback;
	Context context;
	public ShineLightView background;
	AbsListView.LayoutParams tabIconParams;
	int[] tabBackgroundIds;

	public TaskTabView(Context context, ResultListener resultListener,
			GameCallback c) {
		super(context);
		this.context = context;
		this.controller = resultListener;
		this.callback = c;
		background = new ShineLightView(context);
		// One highlight drawable per tab, indexed like the tabs buildTabs adds, so index 0 is the
		// daily tab.
		tabBackgroundIds = new int[2];
		tabBackgroundIds[0] = R.drawable.img_daily_task_tab;
		tabBackgroundIds[1] = R.drawable.img_achievement_tab;
		// The lists must be loaded first, since setupLists inside initialize tests them for
		// emptiness.
		loadTaskLists();
		initialize();
	}

	// period 2 holds the daily tasks, period 1 the achievements
	private void loadTaskLists() {
		dailyTasks = MissionManager.getMissionsByType(2);
		achieveTasks = MissionManager
				.getMissionsByType(1);
	}

	// bind the task data.
	void updateAchieveItem(AchieveTaskHolder holder, Mission task) {
		// layout
		ScreenUtil.layoutView(holder.achieveBgImage, TaskListLayout.dailyTabBar);
		ScreenUtil.layoutView(holder.achieveTitle, TaskListLayout.achieveTabButton);
		ScreenUtil.layoutView(holder.achieveRate, TaskListLayout.achieveRewardBadge);
		ScreenUtil.layoutView(holder.achieveProgress, TaskListLayout.achieveRewardText);
		ScreenUtil.layoutView(holder.achieveGetIcon,
				TaskListLayout.achieveItemBackground);
		// Chest-key and gold-race-ticket rewards place the reward count in a different rect from
		// other reward types.
		if (task.getRewardType() == ItemType.KEY_CHEST
				|| task.getRewardType() == ItemType.KEY_GOLDRACE_TICKET) {
			ScreenUtil.layoutView(holder.achieveGetNum, TaskListLayout.achieveDoneButton);
		} else {
			ScreenUtil.layoutView(holder.achieveGetNum, TaskListLayout.achieveGetButton);
		}

		// bind data
		if (task.getCondition() == MissionCondition.firstUpGradeDriver
				|| task.getCondition() == MissionCondition.missionAward
				|| task.getCondition() == MissionCondition.firstUpGCar
				|| task.getCondition() == MissionCondition.rechargeByRMB
				|| task.getCondition() == MissionCondition.driverFullLevelNum) {
			holder.achieveProgress.setVisibility(View.GONE);
			holder.achieveRate.setVisibility(View.GONE);
		} else {
			holder.achieveProgress.setVisibility(View.VISIBLE);
			holder.achieveRate.setVisibility(View.VISIBLE);
			// A progress of -1 skips the count; for unLockDriverNum it also hides the bar and
			// count.
			if (MissionManager.getProgress(task) != -1) {
				holder.achieveProgress.setMax(task.getTarget());
				// A completed task shows target over target whatever its stored progress, e.g.
				// target 10 gives "10/10" and a full bar.
				if (MissionManager.isCompleted(task)) {
					holder.achieveRate.setText(task.getTarget() + "/" + task.getTarget());
					holder.achieveProgress.setProgress(task.getTarget());
				} else {
					holder.achieveRate
							.setText(MissionManager.getProgress(task) + "/"
									+ task.getTarget());
					holder.achieveProgress.setProgress(MissionManager
							.getProgress(task));
				}
			} else if (task.getCondition() == MissionCondition.unLockDriverNum) {
				holder.achieveProgress.setVisibility(View.GONE);
				holder.achieveRate.setVisibility(View.GONE);
			}
		}
		// completed tasks show either the done mark or the get-award button
		if (MissionManager.isCompleted(task)) {
			if (task.isAwardTaken()) {
				holder.achieveDoneIcon
						.setBackgroundResource(R.drawable.img_task_done);
				holder.achieveDoneIcon.setClickable(false);
				ScreenUtil.layoutView(holder.achieveDoneIcon,
						TaskListLayout.achieveIcon);
				holder.achieveDoneIcon.setVisibility(View.VISIBLE);
			} else {
				holder.achieveDoneIcon
						.setBackgroundResource(R.drawable.img_get_award_task_btn);
				ScreenUtil.layoutView(holder.achieveDoneIcon,
						TaskListLayout.achieveProgressBar);
				holder.achieveDoneIcon.setVisibility(View.VISIBLE);
			}
		} else {
			holder.achieveDoneIcon.setVisibility(View.GONE);
		}

		holder.achieveTitle.setText(task.getTitle());
		holder.achieveGetIcon.setBackgroundResource(MissionManager
				.getIconRes(task));
		// Reward count with an x prefix, e.g. 5 shows as "x5".
		holder.achieveGetNum.setText("x" + task.getRewardCount());

	}

	void updateDailyItem(DailyTaskHolder holder, Mission task) {

		ScreenUtil.layoutView(holder.bgImage, TaskListLayout.dailyTabBar);
		ScreenUtil.layoutView(holder.title, TaskListLayout.dailyTabButton);
		ScreenUtil.layoutView(holder.rate, TaskListLayout.dailyRewardBadge);
		ScreenUtil.layoutView(holder.progress, TaskListLayout.dailyRewardText);
		ScreenUtil.layoutView(holder.getIcon, TaskListLayout.dailyItemBackground);

		// Same reward-type rule as updateAchieveItem, but with the daily rects.
		if (task.getRewardType() == ItemType.KEY_CHEST
				|| task.getRewardType() == ItemType.KEY_GOLDRACE_TICKET) {
			ScreenUtil.layoutView(holder.getNum, TaskListLayout.dailyDoneButton);
		} else {
			ScreenUtil.layoutView(holder.getNum, TaskListLayout.dailyGetButton);
		}

		// Only these two daily conditions hide the bar and count.
		if (task.getCondition() == MissionCondition.firstChampionInDay
				|| task.getCondition() == MissionCondition.missionAward) {
			holder.progress.setVisibility(View.GONE);
			holder.rate.setVisibility(View.GONE);
		} else {
			holder.progress.setVisibility(View.VISIBLE);
			holder.rate.setVisibility(View.VISIBLE);
			// Unlike updateAchieveItem, the daily row shows the raw progress even once completed
			// and has no unLockDriverNum case.
			if (MissionManager.getProgress(task) != -1) {
				holder.rate.setText(MissionManager.getProgress(task) + "/"
						+ task.getTarget());
				holder.progress.setMax(task.getTarget());
				holder.progress.setProgress(MissionManager.getProgress(task));
			}

		}
		if (MissionManager.isCompleted(task)) {
			if (task.isAwardTaken()) {
				holder.doneIcon
						.setBackgroundResource(R.drawable.img_task_done);
				holder.doneIcon.setClickable(false);
				ScreenUtil.layoutView(holder.doneIcon, TaskListLayout.dailyIcon);
				holder.doneIcon.setVisibility(View.VISIBLE);
			} else {
				holder.doneIcon
						.setBackgroundResource(R.drawable.img_get_award_task_btn);
				ScreenUtil.layoutView(holder.doneIcon, TaskListLayout.dailyProgressBar);
				holder.doneIcon.setVisibility(View.VISIBLE);
			}
		} else {
			holder.doneIcon.setVisibility(View.GONE);
		}

		holder.title.setText(task.getTitle());
		holder.getIcon.setBackgroundResource(MissionManager
				.getIconRes(task));
		holder.getNum.setText("x" + task.getRewardCount());
	}

	/**
	 * initViews must run first, since it creates tabHost and both lists, which setTabListener and
	 * attachAdapters use; setupLists must build the adapters before attachAdapters hands them
	 * over.
	 */
	private void initialize() {
		initViews();
		applyLayout();

		setTabListener();
		setupLists();
		attachAdapters();
	}

	/**
	 * A list that came back empty gets no adapter, so its field stays null and its ListView is
	 * given null.
	 */
	private void setupLists() {
		if (!dailyTasks.isEmpty()) {
			createDailyAdapter();
		}
		if (!achieveTasks.isEmpty()) {
			createAchieveAdapter();
		}
	}

	private void attachAdapters() {
		dailyList.setAdapter(dailyAdapter);
		achieveList.setAdapter(achieveAdapter);
	}

	private void buildTabs() {

		// Both icons share one params object, sized from a 349 by 46 design size.
		tabIcons = new ImageView[2];
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.scaleWidth(349),
				ScreenUtil.scaleHeight(46));

		for (int k = 0; k < tabIcons.length; k++) {
			tabIcons[k] = new ImageView(context);
			tabIcons[k].setLayoutParams(params);
			tabIcons[k].setBackgroundResource(0);// set background is null.

		}

		// The tag strings are the ones TaskTabChangeListener compares against, and the add order
		// makes daily tab 0 and achievement tab 1.
		tabHost.addTab(tabHost.newTabSpec("dailyTask").setIndicator(tabIcons[0])
				.setContent(R.id.absLayDailyTask));
		tabHost.addTab(tabHost.newTabSpec("achievementTask")
				.setIndicator(tabIcons[1])
				.setContent(R.id.absLayAchieveTask));
	}

	private void selectInitialTab() {
		if (tabHost != null) {
			// Highlights whichever tab is current, tab 0 right after buildTabs.
			tabIcons[tabHost.getCurrentTab()]
					.setBackgroundResource(tabBackgroundIds[tabHost
							.getCurrentTab()]);
		}
		// The change listener is not installed yet (setTabListener runs after initViews), so the
		// switch to tab 1 swaps the highlights by hand; with neither kind enabled, the view stays
		// on tab 0.
		if (GameState.getGameConfig().isDailyTaskEnabled()) {
			tabHost.setCurrentTab(0);
		} else {
			if (GameState.getGameConfig().isAchievementTaskEnabled()) {
				tabHost.setCurrentTab(1);
				tabIcons[1].setBackgroundResource(tabBackgroundIds[1]);
				tabIcons[0].setBackgroundResource(0);
			}
		}
	}

	private void setTabListener() {

		if (tabHost != null) {
			tabHost.setOnTabChangedListener(new TaskTabChangeListener(this));
		}

	}

	private void createDailyAdapter() {
		dailyAdapter = new DailyTaskAdapter(this);
	}

	private void createAchieveAdapter() {
		achieveAdapter = new AchieveTaskAdapter(this);
	}

	// bind the listener
	/**
	 * bind the click function. for the achieve tab listener.
	 * 
	 * @param holder
	 * @param position
	 *            index.
	 * */
	protected void bindAchieveClick(
			final AchieveTaskHolder holder,
			final int position) {

		// The row position travels as the award button's tag.
		holder.achieveDoneIcon.setTag(Integer.valueOf(position));
		// A listener is attached only while the button is visible, which the update methods set
		// from the task's completion state.
		if (holder.achieveDoneIcon.getVisibility() == View.VISIBLE) {
			holder.achieveDoneIcon
					.setOnClickListener(new AchieveClickListener(this,
							holder));
		}
	}

	/**
	 * daily
	 * */
	protected void bindDailyClick(
			final DailyTaskHolder holder,
			final int position) {

		// Same as bindAchieveClick, for DailyTaskHolder rows and DailyClickListener.
		holder.doneIcon.setTag(Integer.valueOf(position));
		if (holder.doneIcon.getVisibility() == View.VISIBLE) {
			holder.doneIcon
					.setOnClickListener(new DailyClickListener(this,
							holder));
		}
	}

	// init and layout Views
	@Override
	public void initViews() {
		setBackgroundResource(R.drawable.img_check_car_background);
		// background is added before the inflated view, so it draws underneath.
		addView(background);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.lay_task_new, null);
		rootLayout = ((AbsoluteLayout) view.findViewById(R.id.absLayTask));
		dailyList = ((ListView) view.findViewById(R.id.listDailyTask));
		achieveList = ((ListView) view.findViewById(R.id.listAchieveTask));
		tabHost = ((TabHost) view.findViewById(R.id.tabHostTask));
		// setup() is required before addTab on a TabHost looked up by id.
		tabHost.setup();

		// buildTabs must precede selectInitialTab, which indexes tabIcons.
		buildTabs();
		selectInitialTab();
		addView(view);
	}

	@Override
	public void applyLayout() {
		ScreenUtil.layoutView(rootLayout, TaskListLayout.dailyPanel);
		ScreenUtil.layoutView(tabHost, TaskListLayout.dailyPanelBackground);
		ScreenUtil.layoutView(dailyList, TaskListLayout.dailyList);
		ScreenUtil.layoutView(achieveList, TaskListLayout.achieveList);

	}
}

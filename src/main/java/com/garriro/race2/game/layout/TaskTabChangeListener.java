/*
 * Keeps the task tabs in line with the game config: when only one task kind is enabled, it sends
 * the user back from the other tab with a toast, and otherwise it highlights the selected tab's
 * icon. The tab tags and indexes must match the ones TaskTabView builds.
 */
package com.garriro.race2.game.layout;

import android.widget.TabHost;
import android.widget.Toast;

import com.garriro.race2.data.GameState;
import com.xdsw.threeDs7sc.R;

class TaskTabChangeListener
  implements TabHost.OnTabChangeListener
{
  final TaskTabView owner;

  TaskTabChangeListener(TaskTabView taskTabView)
  {
    owner = taskTabView;
  }

  @Override
  public void onTabChanged(String tabId)
  {
    if ((GameState.getGameConfig().isDailyTaskEnabled()) && (!GameState.getGameConfig().isAchievementTaskEnabled()))
    {
      if ("achievementTask".equals(owner.tabHost.getCurrentTabTag()))
      {
        Toast.makeText(owner.context, owner.context.getResources().getString(R.string.task_only_daily), Toast.LENGTH_SHORT).show();
        // setCurrentTab re-enters this listener, which then sees the allowed tag and returns; in
        // this branch the icons are left as they were.
        owner.tabHost.setCurrentTab(0);
      }
      return;
    }
    else if ((GameState.getGameConfig().isAchievementTaskEnabled()) && (!GameState.getGameConfig().isDailyTaskEnabled()))
    {
      if ("dailyTask".equals(owner.tabHost.getCurrentTabTag()))
      {
        Toast.makeText(owner.context, owner.context.getResources().getString(R.string.task_only_achieve), Toast.LENGTH_SHORT).show();
        owner.tabHost.setCurrentTab(1);
      }
      return;
    }
    for (int i = 0; ; i++)
    {
      if (i >= owner.tabHost.getTabWidget().getChildCount())
        return;
      if (owner.tabHost.getCurrentTab() == i)
        owner.tabIcons[i].setBackgroundResource(owner.tabBackgroundIds[i]);
      else
        owner.tabIcons[i].setBackgroundResource(0);
    }
  }
}

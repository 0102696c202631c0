package com.garriro.race2.game.layout;

import android.widget.TabHost;

class ChestTabChangeListener
  implements TabHost.OnTabChangeListener
{
  final ChestScreen owner;

  ChestTabChangeListener(ChestScreen chestScreen)
  {
    owner = chestScreen;
  }

  @Override
  public void onTabChanged(String tabId)
  {
    // Highlights the selected tab's icon and clears the rest. setBackgroundResource(0) removes the
    // background. tabImages and tabBackgroundIds need at least as many entries as the tab widget
    // has children.
    for (int i = 0; ; i++)
    {
      if (i >= owner.tabHost.getTabWidget().getChildCount())
      {
        // The chest callback runs only after every icon has been updated, and only for the tab
        // tagged "chest".
        if ("chest".equals(owner.tabHost.getCurrentTabTag()))
          owner.onChestTabSelected();
        return;
      }
      if (owner.tabHost.getCurrentTab() == i)
        owner.tabImages[i].setBackgroundResource(owner.tabBackgroundIds[i]);
      else
        owner.tabImages[i].setBackgroundResource(0);
    }
  }
}

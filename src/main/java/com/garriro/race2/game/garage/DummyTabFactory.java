/*
 * Gives TabHost a placeholder for each tab. The tag is ignored, and every call returns a new empty
 * View built from the stored context.
 */
package com.garriro.race2.game.garage;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Content of every hub tab: an empty view. The screens themselves are fragments placed into the
 * tab content container.
 */
public class DummyTabFactory implements TabHost.TabContentFactory {
   private final Context context;

   public DummyTabFactory(Context context) {
      this.context = context;
   }

   @Override
   public View createTabContent(String tag) {
      View view = new View(this.context);
      view.setMinimumWidth(0);
      view.setMinimumHeight(0);
      return view;
   }
}

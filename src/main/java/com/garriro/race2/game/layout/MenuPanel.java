/*
 * Builds an AbsoluteLayout panel of text, image and button views on the panel background drawable,
 * using the SpeedRaceView's context. createViews makes every view first, and addChildViews then
 * adds each one to the layout with params the SpeedRaceView derives from a ResIds rect, so the two
 * calls must keep that order. Three of the views get ids from a counter shared through
 * SpeedRaceView.
 */
package com.garriro.race2.game.layout;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.race2.config.ResIds;
import com.xdsw.threeDs7sc.R;

public class MenuPanel{
	final SpeedRaceView speedRaceView;
	public AbsoluteLayout layout;
	public TextView subtitleView;
	public TextView titleView;
	public TextView detailView;
	public ImageView iconViewAlt;
	public ImageView iconView;
	public ImageView arrowView;
	public TextView footerView;
	public TextView valueView;
	public ImageButton actionButton;
	public ImageView badgeView;

	public MenuPanel(SpeedRaceView speedracerview){
		speedRaceView=speedracerview;
		createViews();
		addChildViews();
	}
	
	private void addChildViews(){
		layout.addView(titleView, speedRaceView.toLayoutParams(ResIds.RACER_TITLE));
		layout.addView(subtitleView, speedRaceView.toLayoutParams(ResIds.RACER_SUBTITLE));
		layout.addView(detailView, speedRaceView.toLayoutParams(ResIds.RACER_DETAIL));
		layout.addView(iconView, speedRaceView.toLayoutParams(ResIds.RACER_ICON));
		layout.addView(actionButton, speedRaceView.toLayoutParams(ResIds.RACER_ACTION));
		layout.addView(iconViewAlt,  speedRaceView.toLayoutParams(ResIds.RACER_ICON_ALT));
		layout.addView(valueView,  speedRaceView.toLayoutParams(ResIds.RACER_VALUE));
		// badgeView reuses RACER_ICON, the same rect as iconView, and is added later, so it draws
		// over the icon.
		layout.addView(badgeView,speedRaceView.toLayoutParams(ResIds.RACER_ICON));
		layout.addView(arrowView,  speedRaceView.toLayoutParams(ResIds.RACER_ARROW));
		layout.addView(footerView,  speedRaceView.toLayoutParams(ResIds.RACER_FOOTER));
	}
	

	private void createViews(){
		layout=new AbsoluteLayout(speedRaceView.getContext());
		layout.setBackgroundResource(R.drawable.img_speed_racer_bg);
		titleView=new TextView(speedRaceView.getContext());
		subtitleView=new TextView(speedRaceView.getContext());
		detailView=new TextView(speedRaceView.getContext());
		valueView=new TextView(speedRaceView.getContext());
		
		iconView=new ImageView(speedRaceView.getContext());
		iconViewAlt=new ImageView(speedRaceView.getContext());
		actionButton=new ImageButton(speedRaceView.getContext());
		badgeView=new ImageView(speedRaceView.getContext());
		arrowView=new ImageView(speedRaceView.getContext());
		footerView=new TextView(speedRaceView.getContext());
		
		// Only these three views receive ids; the others keep none.
		assignViewId(iconView);
		assignViewId(actionButton);
		assignViewId(badgeView);
		
	}
	public AbsoluteLayout getLayout(){
		return layout;
	}
	
	public void assignViewId(View view){
      // Each call adds the counter to a fixed negative base and then bumps the counter, so
      // successive views get consecutive ids: counter 2 gives base + 2 and leaves 3 for the next
      // view.
      view.setId(-16515072 + SpeedRaceView.currentRacerIndex); 
      SpeedRaceView.currentRacerIndex += 1;
   }
}

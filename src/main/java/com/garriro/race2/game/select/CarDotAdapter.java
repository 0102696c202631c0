/*
 * Supplies one dot view per entry of GameState.cars, used as a row of car indicators. Each dot is
 * white when its car is unlocked and dark when locked, but the dot at GameState.getCarIndex() is
 * drawn light instead. Views are recycled through a CarDotHolder kept in the view tag, and every
 * dot shares one cached LayoutParams sized by the ScreenScaler.
 */
package com.garriro.race2.game.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

public class CarDotAdapter extends BaseAdapter {
	
	private Context 				context;
	private CarDotHolder 			holder;
	private static GameLogger		logger;
	private LinearLayout.LayoutParams	itemParams;
	private ScreenScaler			dimens;
	private int						index;
	
	public CarDotAdapter(Context context, int selectedIndex) {
		this.context = context;
		this.index = selectedIndex;
		// The logger is static, so each new adapter replaces it with one named after its own
		// context's class.
		logger = GameLogger.getLogger(context.getClass());
		if (dimens == null) {
			dimens = ScreenScaler.getInstance(context.getApplicationContext());
    	}
	}
	

	@Override
	public int getCount() {
		// One dot per car; getItem and getItemId simply return the position.
		return GameState.cars.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override  
    public void notifyDataSetChanged() { 
        super.notifyDataSetChanged();  
    } 

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		logger.debug("position=" + position);
		if (convertView == null) {
			if (dimens == null) {
				dimens = ScreenScaler.getInstance(context.getApplicationContext());
	        }
			holder = new CarDotHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.select_cars_item_layout, null);
			holder.image = (ImageView)convertView.findViewById(R.id.item_img);
			convertView.setTag(holder);
		} else {
			holder = (CarDotHolder) convertView.getTag();
		}
		// Built on the first getView and then shared by every dot: an 11 by 11 design-unit square
		// scaled to the screen, with a right margin of 28 that is not passed through the scaler.
		if (itemParams == null) {
			itemParams = new LinearLayout.LayoutParams(dimens.scaleX(11), dimens.scaleY(11));
			itemParams.rightMargin = 28;
		}
		holder.image.setLayoutParams(itemParams);
		
		if ( GameState.getCarByIndex(position).isUnlocked()) {
			holder.image.setBackgroundResource(R.drawable.img_dot_white);
		} else {
			holder.image.setBackgroundResource(R.drawable.img_dot_dark);
		}
		
		// This check runs after the lock check and overrides it, so if position 2 is the current
		// car index its dot is light whether car 2 is locked or not.
		if (position == GameState.getCarIndex()) {
			holder.image.setBackgroundResource(R.drawable.img_dot_light);
		}
		holder.position = position;
		return convertView;
	}
}

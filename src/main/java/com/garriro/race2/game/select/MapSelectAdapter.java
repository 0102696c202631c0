/*
 * Turns the records from GameState.getRoads() into map cells for MapSelectView. Each cell shows a
 * preview, road image and name, a check on the road at GameState.getRoadIndex(), and either a lock
 * or a cup badge chosen by the cup count. Cell width comes from the scaled map-item bounds,
 * rounded up to a multiple of 4 and split by mapSelectView.visibleCells. Views are recycled
 * through a MapHolder stored as the view tag.
 */
package com.garriro.race2.game.select;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.race2.config.ResIds;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.layout.MapSelectView;
import com.garriro.race2.model.CarRecord;
import com.garriro.race2.model.DesignRect;
import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

public class MapSelectAdapter extends BaseAdapter {

	private Context			context;
	private CarRecord[]		roads;
	private ScreenScaler	dimens;
	private MapSelectView	mapSelectView;
	private View			selectedCheck		= null;
	private View			selectedLock		= null;
	RelativeLayout.LayoutParams itemParams = null;			
	
	
	public MapSelectAdapter(Context context, MapSelectView mapSelectView) {
		this.context = context;
		this.roads = GameState.getRoads();
		this.dimens = ScreenScaler.getInstance(context);
		this.mapSelectView = mapSelectView;
	}

	/**
	 * Scales ResIds.mapItemBounds and rounds its width up to the next multiple of 4, moving x left
	 * by 1 when 2 or 3 pixels are added. Widths 201, 202 and 203 all become 204; 201 and 202 also
	 * shift x by -1.
	 */
	protected DesignRect alignSize(DesignRect rect) {
		DesignRect align = dimens.scaleRect(ResIds.mapItemBounds);
		int remain = align.width % 4;
		if (remain > 0) {
			switch (4 - remain) {
				case 1: {
					align.width += 1;
					break;
				}
				case 2: {
					align.x -= 1;
					align.width += 2;
					break;
				}
				case 3: {
					align.x -= 1;
					align.width += 3;
					break;
				}
				default:
					break;
			}
		}
		return align;
	}
  
	@Override
	public int getCount() {
		return roads.length;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		MapHolder holder;

		if (convertView == null) {

			holder = new MapHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.standard_mode_item_view_3, null);

			holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.main_layout);
			holder.mapImage = (ImageView) convertView.findViewById(R.id.game_map);
			holder.checkImage = (ImageView) convertView.findViewById(R.id.game_map_check);
			holder.lockImage = (ImageView) convertView.findViewById(R.id.game_map_lock);
			holder.roadImage = (ImageView) convertView.findViewById(R.id.game_map_road);
			holder.nameText = (TextView) convertView.findViewById(R.id.game_map_name);
			holder.cupImage = (ImageView) convertView.findViewById(R.id.cup_samll_img);
			
			// The pixel unit makes the scaler's result the final size, without a further density
			// conversion.
			holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.scaleTextSize(12, true));
			convertView.setTag(holder);
		} else {
			holder = (MapHolder) convertView.getTag();
		}
    	DesignRect cellSize = alignSize(ResIds.mapItemBounds);
		// Integer division: an aligned width of 204 with visibleCells 3 gives 68 px cells.
		convertView.setLayoutParams(new ViewGroup.LayoutParams(cellSize.width / mapSelectView.visibleCells, cellSize.height));

		// 赋图
		holder.mapImage.setBackgroundResource(roads[position].getPreviewRes());
		// The selected road gets the check drawable; every other cell gets a fully transparent
		// color, which also clears a check left on a recycled view.
		if (GameState.getRoadIndex() == position) {
			holder.checkImage.setBackgroundResource(R.drawable.img_car_map_check);
			selectedCheck = holder.checkImage;
			selectedLock = holder.lockImage;
		} else {
			holder.checkImage.setBackgroundColor(0x00ffffff);
		}
		holder.roadImage.setImageResource(roads[position].getRoadRes());
		// Unlocked roads hide the lock with a transparent image and show a one-, two- or three-cup
		// badge; any other count, including 0, shows no cup. Locked roads show the lock and never
		// a cup.
		if ( roads[position].isUnlocked() ) {
			holder.lockImage.setImageResource(android.R.color.transparent);
			switch (roads[position].getCupCount()) {
				case 1: 
					holder.cupImage.setBackgroundResource(R.drawable.img_small_cup_one);
					break;
				case 2:
					holder.cupImage.setBackgroundResource(R.drawable.img_small_cup_two);
					break;
				case 3: 
					holder.cupImage.setBackgroundResource(R.drawable.img_small_cup_three);
					break;
				default:
					holder.cupImage.setBackgroundColor(0x00ffffff);
			}
		} else {
			holder.lockImage.setImageResource(R.drawable.img_car_lock);
			holder.cupImage.setBackgroundColor(0x00ffffff);
		}
		holder.position = position;
		
		// Type 1 shows only the name and hides the road image. Below type 1 the number passed to
		// the format is position + 1, above it position itself: position 0 of type 0 gets 1,
		// position 3 of type 2 gets 3.
		if ( roads[position].getType() == 1 ) {
			holder.nameText.setText( roads[position].getName(context) );
		} else if ( roads[position].getType() < 1 ) {
			holder.nameText.setText( context.getResources().getString(R.string.map_show_name, position + 1, roads[position].getName(context)));
		} else {
			holder.nameText.setText( context.getResources().getString(R.string.map_show_name, position, roads[position].getName(context)));
		}
		if ( roads[position].getType() == 1) {
			holder.roadImage.setVisibility(View.GONE);
		} else {
			holder.roadImage.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}

/*
 * Holds the views of one road cell for MapSelectAdapter to fill. The adapter reference is fixed at
 * construction, while the view fields and position are set later.
 */
package com.garriro.race2.game.select;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one road cell in the road grid.
 */
class MapHolder {
	LinearLayout mainLayout;
	ImageView mapImage;
	ImageView checkImage;
	ImageView lockImage;
	ImageView roadImage;
	TextView nameText;
	ImageView cupImage;
	int position;
	final MapSelectAdapter adapter;

	MapHolder(MapSelectAdapter adapter) {
		this.adapter = adapter;
	}
}

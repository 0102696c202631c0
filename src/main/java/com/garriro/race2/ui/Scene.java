/*
 * Keeps the HUD widgets in one list and walks it in insertion order for update, draw and touch, so
 * widgets added later draw over earlier ones. Touches only reach ToggleButton entries; every other
 * widget is skipped. The area rectangle and colour are only stored here.
 */
package com.garriro.race2.ui;

import android.graphics.Rect;

import com.threed.jpct.FrameBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * The 2D layer over the race: holds the HUD widgets in the order they were added, advances and
 * draws them, and hands touches to its buttons.
 */
public class Scene {
	private final List<Widget> widgets = new ArrayList<Widget>();
	private Rect area = new Rect();
	private int areaColor;
	private boolean areaVisible = true;

	public void add(Widget widget) {
		widgets.add(widget);
	}

	public void setArea(Rect area, int argb) {
		// A copy, so later changes to the caller's Rect don't move the area.
		this.area = new Rect(area);
		this.areaColor = argb;
	}

	public void setAreaVisible(boolean visible) {
		this.areaVisible = visible;
	}

	public boolean isAreaVisible() {
		return areaVisible;
	}

	/** Enables or disables every widget with this id (several may share one). */
	public void setEnabled(int id, boolean enabled) {
		for (Widget w : widgets) {
			if (w.getId() == id) {
				w.setEnabled(enabled);
			}
		}
	}

	public List<Widget> getWidgets() {
		// The live list, not a copy; adding through it changes what update and draw walk.
		return widgets;
	}

	public void update(int dt) {
		// The size is read on every pass, so a widget added during an update is also updated in
		// the same pass.
		for (int i = 0; i < widgets.size(); i++) {
			widgets.get(i).update(dt);
		}
	}

	public void draw(FrameBuffer buffer) {
		for (int i = 0; i < widgets.size(); i++) {
			widgets.get(i).draw(buffer);
		}
	}

	/**
	 * A touch at (x, y) going down (true) or up (false): buttons under a down touch become pressed,
	 * an up touch releases them. Returns the id of the first button hit, or -1.
	 */
	public int touch(int x, int y, boolean down) {
		int hit = -1;
		for (Widget w : widgets) {
			if (w instanceof ToggleButton) {
				ToggleButton b = (ToggleButton) w;
				boolean inside = b.contains(x, y);
				// Overlapping buttons all become pressed, but only the earliest added is reported.
				if (inside && hit == -1) {
					hit = b.getId();
				}
				if (down) {
					if (inside) {
						b.setPressed(true);
					}
				} else {
					// An up touch releases every button, not only the one under the finger, so a
					// finger that slid off a button still lets it go.
					b.setPressed(false);
				}
			}
		}
		return hit;
	}
}

/*
 * Callback interface that hands back the picked position as an int.
 */
package com.garriro.race2.util;

/**
 * Told which item of a list or dialog was picked.
 */
public interface ItemSelectListener {
    void onSelect(int index);
}

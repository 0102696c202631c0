/*
 * Lists the directions a bar can fill in; UP is the only one.
 */
package com.garriro.race2.ui;

/** The direction a CooldownBar fills in. */
public enum Direction {
	UP
}

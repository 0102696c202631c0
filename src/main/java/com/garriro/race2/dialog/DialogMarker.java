/*
 * Declares an empty interface that carries no methods or constants.
 */
package com.garriro.race2.dialog;

public interface DialogMarker {
}

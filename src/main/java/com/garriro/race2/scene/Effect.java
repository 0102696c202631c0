package com.garriro.race2.scene;

/**
 * A race effect slot (GameState.effects).
 */
public class Effect {
}

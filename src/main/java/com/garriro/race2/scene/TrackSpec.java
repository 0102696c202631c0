package com.garriro.race2.scene;

/**
 * A track lane description given to the car factory.
 */
public class TrackSpec {
}

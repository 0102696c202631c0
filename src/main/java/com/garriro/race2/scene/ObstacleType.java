/*
 * Returned by Obstacle.getObstacleType so code can branch on the kind of car.
 */
package com.garriro.race2.scene;

/** What an Obstacle on the road is: the player's car or an AI car. */
public enum ObstacleType {
    OBS_TYPE_USERCAR,
    OBS_TYPE_AICAR
}

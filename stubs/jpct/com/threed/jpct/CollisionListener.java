// Stand-in for jPCT-AE's com.threed.jpct.CollisionListener (the real engine is not served by any registry).
// The stand-in never detects collisions itself; the game's own code calls collision(...) where it needs to.
package com.threed.jpct;

public interface CollisionListener extends java.io.Serializable {
    void collision(CollisionEvent event);

    boolean requiresPolygonIDs();
}

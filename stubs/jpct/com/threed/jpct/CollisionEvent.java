// Stand-in for jPCT-AE's com.threed.jpct.CollisionEvent (the real engine is not served by any registry).
package com.threed.jpct;

public class CollisionEvent {
    private final Object3D source;
    private final Object3D[] targets;

    public CollisionEvent(Object3D source, Object3D[] targets) {
        this.source = source;
        this.targets = targets;
    }

    public Object3D getSource() {
        return source;
    }

    public Object3D[] getTargets() {
        return targets;
    }
}

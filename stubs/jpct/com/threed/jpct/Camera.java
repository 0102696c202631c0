// Stand-in for jPCT-AE's com.threed.jpct.Camera (the real engine is not served by any registry).
// Keeps position, viewing direction and field of view.
package com.threed.jpct;

public class Camera implements java.io.Serializable {
    private final SimpleVector position = new SimpleVector();
    private final SimpleVector direction = new SimpleVector(0f, 0f, 1f);
    private float fov = 1.25f;

    public void setPosition(float x, float y, float z) {
        position.set(x, y, z);
    }

    public void setPosition(SimpleVector pos) {
        position.set(pos);
    }

    public SimpleVector getPosition() {
        return new SimpleVector(position);
    }

    /**
     * Only a direction is kept in this stub, while jPCT-AE's lookAt sets the camera's whole
     * rotation matrix.
     */
    public void lookAt(SimpleVector target) {
        SimpleVector d = target.calcSub(position);
        if (d.length() > 0f) {
            direction.set(d.normalize());
        }
    }

    public void setFOV(float fov) {
        this.fov = fov;
    }

    public float convertDEGAngleIntoFOV(float angle) {
        return (float) (2.0 * Math.tan(Math.toRadians(angle) / 2.0));
    }
}

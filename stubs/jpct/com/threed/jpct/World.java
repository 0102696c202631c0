// Stand-in for jPCT-AE's com.threed.jpct.World (the real engine is not served by any registry).
// Holds the object list, camera and ambient light; rendering does nothing.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class World implements java.io.Serializable {
    private static Thread defaultThread;

    private final List<Object3D> objects = new ArrayList<Object3D>();
    private final Camera camera = new Camera();
    private final int[] ambient = new int[3];

    public static void setDefaultThread(Thread thread) {
        defaultThread = thread;
    }

    public int addObject(Object3D obj) {
        if (!objects.contains(obj)) {
            objects.add(obj);
        }
        return obj.getID();
    }

    public void removeObject(Object3D obj) {
        objects.remove(obj);
    }

    public Enumeration<Object3D> getObjects() {
        return Collections.enumeration(new ArrayList<Object3D>(objects));
    }

    public Camera getCamera() {
        return camera;
    }

    public void setAmbientLight(int r, int g, int b) {
        ambient[0] = r;
        ambient[1] = g;
        ambient[2] = b;
    }

    public void renderScene(FrameBuffer buffer) {
    }

    public void draw(FrameBuffer buffer) {
    }
}

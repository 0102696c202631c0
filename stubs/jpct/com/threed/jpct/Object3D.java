// Stand-in for jPCT-AE's com.threed.jpct.Object3D (the real engine is not served by any registry).
// Keeps an object's state (name, texture, translation, rotation, centre, pivot, visibility,
// transparency, parents and children) so the game's logic runs on it; nothing is drawn.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class Object3D implements java.io.Serializable {
    public static final int TRANSPARENCY_MODE_DEFAULT = 0;
    public static final int TRANSPARENCY_MODE_ADDITIVE = 1;

    private static int nextId = 0;

    private final int id;
    private String name;
    private String texture;
    private boolean visible = true;
    private int transparency = -1;
    private int transparencyMode = TRANSPARENCY_MODE_DEFAULT;
    private float sortOffset;
    private boolean culling = true;
    private boolean built;
    private boolean stripped;
    private int triangles;
    private final SimpleVector translation = new SimpleVector();
    private final SimpleVector center = new SimpleVector();
    private final SimpleVector pivot = new SimpleVector();
    private Matrix rotation = new Matrix();
    private final List<Object3D> parents = new ArrayList<Object3D>();
    private final List<Object3D> children = new ArrayList<Object3D>();

    public Object3D(int maxTriangles) {
        this.id = nextId++;
        this.triangles = maxTriangles;
        this.name = "object" + id;
    }

    /** Copies the state of obj (as jPCT's copy constructor does); parents/children are not copied. */
    public Object3D(Object3D obj) {
        this(obj.triangles);
        this.name = "object" + id;
        this.texture = obj.texture;
        this.visible = obj.visible;
        this.transparency = obj.transparency;
        this.transparencyMode = obj.transparencyMode;
        this.sortOffset = obj.sortOffset;
        this.culling = obj.culling;
        this.translation.set(obj.translation);
        this.center.set(obj.center);
        this.pivot.set(obj.pivot);
        this.rotation = new Matrix(obj.rotation);
    }

    public Object3D cloneObject() {
        return new Object3D(this);
    }

    public int getID() {
        return id;
    }

    public void build() {
        built = true;
    }

    public void strip() {
        stripped = true;
    }

    public void setTexture(String name) {
        this.texture = name;
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisibility() {
        return visible;
    }

    public void setTransparency(int trans) {
        this.transparency = trans;
    }

    public void setTransparencyMode(int mode) {
        this.transparencyMode = mode;
    }

    public void setSortOffset(float offset) {
        this.sortOffset = offset;
    }

    public void setCulling(boolean culling) {
        this.culling = culling;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCenter(SimpleVector c) {
        center.set(c);
    }

    public SimpleVector getCenter() {
        return new SimpleVector(center);
    }

    public void setRotationPivot(SimpleVector p) {
        pivot.set(p);
    }

    public SimpleVector getRotationPivot() {
        return new SimpleVector(pivot);
    }

    public void clearTranslation() {
        translation.set(0f, 0f, 0f);
    }

    public void translate(SimpleVector v) {
        translation.add(v);
    }

    public void translate(float x, float y, float z) {
        translation.x += x;
        translation.y += y;
        translation.z += z;
    }

    public SimpleVector getTranslation() {
        return new SimpleVector(translation);
    }

    public void clearRotation() {
        rotation.setIdentity();
    }

    public void rotateX(float w) {
        rotation.rotateX(w);
    }

    public void rotateY(float w) {
        rotation.rotateY(w);
    }

    public void rotateZ(float w) {
        rotation.rotateZ(w);
    }

    public Matrix getRotationMatrix() {
        return rotation;
    }

    public void setRotationMatrix(Matrix m) {
        this.rotation = m;
    }

    public void addChild(Object3D child) {
        if (!children.contains(child)) {
            children.add(child);
        }
        if (!child.parents.contains(this)) {
            child.parents.add(this);
        }
    }

    public Object3D[] getParents() {
        return parents.toArray(new Object3D[0]);
    }

    @Override
    public String toString() {
        return name;
    }
}

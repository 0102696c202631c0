// Stand-in for jPCT-AE's com.threed.jpct.SimpleVector (the real engine is not served by any registry).
// Only the members the project calls; plain vector arithmetic, nothing is drawn.
package com.threed.jpct;

public class SimpleVector implements java.io.Serializable {
    public static final SimpleVector ORIGIN = new SimpleVector(0f, 0f, 0f);

    public float x;
    public float y;
    public float z;

    public SimpleVector() {
    }

    public SimpleVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public SimpleVector(SimpleVector v) {
        this(v.x, v.y, v.z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(SimpleVector v) {
        set(v.x, v.y, v.z);
    }

    public void scalarMul(float f) {
        x *= f;
        y *= f;
        z *= f;
    }

    public void add(SimpleVector v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }

    public SimpleVector calcAdd(SimpleVector v) {
        return new SimpleVector(x + v.x, y + v.y, z + v.z);
    }

    public SimpleVector calcSub(SimpleVector v) {
        return new SimpleVector(x - v.x, y - v.y, z - v.z);
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public SimpleVector normalize() {
        float l = length();
        return l == 0f ? new SimpleVector(this) : new SimpleVector(x / l, y / l, z / l);
    }

    public void rotate(Matrix m) {
        float[][] a = m.mat;
        float nx = x * a[0][0] + y * a[1][0] + z * a[2][0];
        float ny = x * a[0][1] + y * a[1][1] + z * a[2][1];
        float nz = x * a[0][2] + y * a[1][2] + z * a[2][2];
        set(nx, ny, nz);
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + "," + z + ")";
    }
}

// Stand-in for jPCT-AE's com.threed.jpct.Matrix (the real engine is not served by any registry).
// A plain 4x4 float matrix with jPCT's row-vector convention; only the members the project calls.
package com.threed.jpct;

public class Matrix implements java.io.Serializable {
    final float[][] mat = new float[4][4];

    public Matrix() {
        setIdentity();
    }

    public Matrix(Matrix m) {
        setTo(m);
    }

    public void setIdentity() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                mat[i][j] = i == j ? 1f : 0f;
            }
        }
    }

    public void setTo(Matrix m) {
        for (int i = 0; i < 4; i++) {
            System.arraycopy(m.mat[i], 0, mat[i], 0, 4);
        }
    }

    /** this = this * m */
    public void matMul(Matrix m) {
        float[][] r = new float[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float s = 0f;
                for (int k = 0; k < 4; k++) {
                    s += mat[i][k] * m.mat[k][j];
                }
                r[i][j] = s;
            }
        }
        for (int i = 0; i < 4; i++) {
            System.arraycopy(r[i], 0, mat[i], 0, 4);
        }
    }

    public void rotateX(float w) {
        Matrix r = new Matrix();
        float c = (float) Math.cos(w), s = (float) Math.sin(w);
        r.mat[1][1] = c;
        r.mat[1][2] = s;
        r.mat[2][1] = -s;
        r.mat[2][2] = c;
        matMul(r);
    }

    public void rotateY(float w) {
        Matrix r = new Matrix();
        float c = (float) Math.cos(w), s = (float) Math.sin(w);
        r.mat[0][0] = c;
        r.mat[0][2] = -s;
        r.mat[2][0] = s;
        r.mat[2][2] = c;
        matMul(r);
    }

    public void rotateZ(float w) {
        Matrix r = new Matrix();
        float c = (float) Math.cos(w), s = (float) Math.sin(w);
        r.mat[0][0] = c;
        r.mat[0][1] = s;
        r.mat[1][0] = -s;
        r.mat[1][1] = c;
        matMul(r);
    }
}

/*
 * Holds one camera pose as a 3x3 rotation, a translation, and quaternion/center pairs in three
 * frames: native, a right-handed OpenGL frame and a left-handed frame as the field comments
 * describe. reset() zeroes every array and then sets each quaternion's fourth element to 1.
 */
package com.netease.insightar.ar;

public class InsightARCameraPose {
    public float[][] rotation = new float[3][3];
    public float[] translation = new float[3];
    public float[] quaternion = new float[4];
    public float[] center = new float[3];
    public float[] quaternion_opengl = new float[4];    // Use Right hand coordinate;x-->right,y-->up,z-->back
    public float[] center_opengl = new float[3];
    public float[] quaternion_u3d = new float[4];       // Use Left hand coordinate;x-->right,y-->up,z-->front
    public float[] center_u3d = new float[3];

    public void reset(){
        for(int i=0;i<3;i++){
            for(int j=0;j<3;j++){
                this.rotation[i][j] = 0.0f;
            }
            this.translation[i] = 0.0f;
            this.quaternion[i] = this.quaternion_opengl[i] = this.quaternion_u3d[i] = 0.0f;
            this.center[i] = this.center_opengl[i] = this.center_u3d[i] = 0.0f;
        }
        // The loop above cleared indices 0–2, so each quaternion ends as (0,0,0,1) rather than all
        // zeros.
        this.quaternion[3] = 1.0f;
        this.quaternion_opengl[3] = 1.0f;
        this.quaternion_u3d[3] = 1.0f;
    }
}

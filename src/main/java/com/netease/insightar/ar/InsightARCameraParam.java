package com.netease.insightar.ar;

public class InsightARCameraParam {
    public int width;         // Image width
    public int height;        // Image height
    public float[] fov = new float[2];   // Field of view:x and y
    public float[] focalLength = new float[2];    // Focal length:x and y
    public int orientation;

    /**
     * Zeroes size, field of view and focal lengths; orientation resets to 3, not 0.
     */
    public void reset(){
        this.width = 0;
        this.height = 0;
        this.fov[0] = this.fov[1] = 0.0f;
        this.focalLength[0] = this.focalLength[1] = 0.0f;
        this.orientation = 3;
    }
}

/*
 * Stand-in for ML Kit's PoseDetectorOptionsBase (the pose detection library is not served): the
 * detector mode shared by the pose detector options.
 */
package com.google.mlkit.vision.pose;

public abstract class PoseDetectorOptionsBase {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;

    protected PoseDetectorOptionsBase(int detectorMode) {
        this.detectorMode = detectorMode;
    }

    public int getDetectorMode() {
        return detectorMode;
    }
}

/*
 * Stand-in for ML Kit's PoseDetection entry point (the pose detection library is not served): it
 * hands out a PoseDetector for the given options.
 */
package com.google.mlkit.vision.pose;

public final class PoseDetection {
    private PoseDetection() {
    }

    public static PoseDetector getClient(PoseDetectorOptionsBase options) {
        return new PoseDetector(options);
    }
}

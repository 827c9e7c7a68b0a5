/*
 * Stand-in for ML Kit's Pose (the pose detection library is not served): the landmarks found in
 * one frame. The list is empty when no body was found.
 */
package com.google.mlkit.vision.pose;

import java.util.ArrayList;
import java.util.List;

public class Pose {
    private final List<PoseLandmark> landmarks;

    public Pose(List<PoseLandmark> landmarks) {
        this.landmarks = new ArrayList<>(landmarks);
    }

    public List<PoseLandmark> getAllPoseLandmarks() {
        return new ArrayList<>(landmarks);
    }

    public PoseLandmark getPoseLandmark(int landmarkType) {
        for (PoseLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == landmarkType) {
                return landmark;
            }
        }
        return null;
    }
}

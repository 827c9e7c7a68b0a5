/*
 * Stand-in for ML Kit's AccuratePoseDetectorOptions (the pose detection library is not served):
 * options of the accurate pose detector, built with a Builder that sets the detector mode.
 */
package com.google.mlkit.vision.pose.accurate;

import com.google.mlkit.vision.pose.PoseDetectorOptionsBase;

public class AccuratePoseDetectorOptions extends PoseDetectorOptionsBase {

    private AccuratePoseDetectorOptions(int detectorMode) {
        super(detectorMode);
    }

    public static class Builder {
        private int detectorMode = STREAM_MODE;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public AccuratePoseDetectorOptions build() {
            return new AccuratePoseDetectorOptions(detectorMode);
        }
    }
}

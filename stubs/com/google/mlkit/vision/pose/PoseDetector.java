/*
 * Stand-in for ML Kit's PoseDetector (the pose detection library and its model are not served).
 * It runs no model: the landmarks come from the frame itself, where each body point is painted as
 * a solid mark of its own colour (see markerColor; a picture for the camera stand-in is prepared
 * that way). process finds the marks in a YUV_420_888 camera frame, takes the centre of each one,
 * turns it by the frame's rotation into upright image coordinates and reports it as in frame.
 * When at least one mark is found, every named landmark type is reported, the ones not found at
 * (0, 0) with in-frame likelihood 0, as ML Kit reports points that it cannot see; a frame without
 * any mark gives a pose without landmarks.
 */
package com.google.mlkit.vision.pose;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PoseDetector implements Closeable {

    /** Landmark types in the order of their marker hues. */
    private static final int[] TYPES = {
            PoseLandmark.NOSE,
            PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER,
            PoseLandmark.LEFT_ELBOW, PoseLandmark.RIGHT_ELBOW,
            PoseLandmark.LEFT_WRIST, PoseLandmark.RIGHT_WRIST,
            PoseLandmark.LEFT_INDEX, PoseLandmark.RIGHT_INDEX,
            PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP,
            PoseLandmark.LEFT_KNEE, PoseLandmark.RIGHT_KNEE,
            PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE,
            PoseLandmark.LEFT_HEEL, PoseLandmark.RIGHT_HEEL,
            PoseLandmark.LEFT_FOOT_INDEX, PoseLandmark.RIGHT_FOOT_INDEX
    };
    private static final float HUE_STEP = 360f / TYPES.length;
    /** A pixel belongs to a mark when its hue is this close to the mark's hue. */
    private static final float HUE_TOLERANCE = HUE_STEP / 2f - 2f;
    private static final float MIN_SATURATION = 0.6f;
    private static final float MIN_VALUE = 0.6f;
    /** Fewer matching pixels than this are taken for noise. */
    private static final int MIN_PIXELS = 4;

    private final PoseDetectorOptionsBase options;
    private boolean closed = false;

    PoseDetector(PoseDetectorOptionsBase options) {
        this.options = options;
    }

    /**
     * The colour of the mark for a landmark type: a fully saturated, bright hue, one for each
     * type; 0 for a type that has no mark.
     */
    public static int markerColor(int landmarkType) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == landmarkType) {
                return Color.HSVToColor(new float[] {i * HUE_STEP, 1f, 1f});
            }
        }
        return 0;
    }

    public Task<Pose> process(InputImage image) {
        if (closed) {
            return Tasks.forException(
                    new MlKitException("The detector is closed", MlKitException.UNAVAILABLE));
        }
        Image mediaImage = image.getMediaImage();
        if (mediaImage == null || mediaImage.getFormat() != android.graphics.ImageFormat.YUV_420_888) {
            return Tasks.forException(new MlKitException(
                    "Only YUV_420_888 camera frames are read", MlKitException.INVALID_ARGUMENT));
        }
        return Tasks.forResult(findPose(mediaImage, image.getRotationDegrees()));
    }

    private Pose findPose(Image frame, int rotation) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        Image.Plane[] planes = frame.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();

        double[] sumX = new double[TYPES.length];
        double[] sumY = new double[TYPES.length];
        int[] count = new int[TYPES.length];
        float[] hsv = new float[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = yBuffer.get(y * yRowStride + x * yPixelStride) & 0xff;
                int uvIndex = (y / 2) * uvRowStride + (x / 2) * uvPixelStride;
                int u = (uBuffer.get(uvIndex) & 0xff) - 128;
                int v = (vBuffer.get(uvIndex) & 0xff) - 128;
                int r = clamp(Math.round(luma + 1.402f * v));
                int g = clamp(Math.round(luma - 0.344136f * u - 0.714136f * v));
                int b = clamp(Math.round(luma + 1.772f * u));
                Color.RGBToHSV(r, g, b, hsv);
                if (hsv[1] < MIN_SATURATION || hsv[2] < MIN_VALUE) {
                    continue;
                }
                int index = Math.round(hsv[0] / HUE_STEP) % TYPES.length;
                float distance = Math.abs(hsv[0] - index * HUE_STEP);
                distance = Math.min(distance, 360f - distance);
                if (distance <= HUE_TOLERANCE) {
                    sumX[index] += x;
                    sumY[index] += y;
                    count[index]++;
                }
            }
        }

        List<PoseLandmark> landmarks = new ArrayList<>();
        boolean anyFound = false;
        for (int i = 0; i < TYPES.length; i++) {
            if (count[i] >= MIN_PIXELS) {
                anyFound = true;
                PointF upright = upright((float) (sumX[i] / count[i]), (float) (sumY[i] / count[i]),
                        width, height, rotation);
                landmarks.add(new PoseLandmark(TYPES[i], upright, 1f));
            } else {
                landmarks.add(new PoseLandmark(TYPES[i], new PointF(0f, 0f), 0f));
            }
        }
        return new Pose(anyFound ? landmarks : new ArrayList<>());
    }

    /** Turns a point of the frame clockwise by the rotation that makes the frame upright. */
    private static PointF upright(float x, float y, int width, int height, int rotation) {
        switch (rotation) {
            case 90:
                return new PointF(height - 1 - y, x);
            case 180:
                return new PointF(width - 1 - x, height - 1 - y);
            case 270:
                return new PointF(y, width - 1 - x);
            default:
                return new PointF(x, y);
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    @Override
    public void close() {
        closed = true;
    }
}

/*
 * Part of the REST backend stand-in (see BackendServer): the real backend measures a body from the
 * front and side photos and builds its 3D mesh, which no served package can do. This plain
 * stand-in computes them from the inputs a scan brings instead (height, weight, gender and age):
 * circumferences and lengths as fractions of the height, scaled by the body mass index against a
 * BMI of 22 (which also gives each averageValue), body fat by the Deurenberg formula, body surface
 * area by Mosteller, and a mesh of elliptic rings (legs, torso, arms, head) sized by those
 * measurements, with its landmarks and a fitness value for the FutureMe data.
 */
package com.ralrivan.stubs.backend;

import com.framework.api.JSizeApi.MEASURE;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class BodyStandIn {
    private static final int SEGMENTS = 16;
    private static final double REFERENCE_BMI = 22.0;

    /** One measurement as the bridge-app-measures answer carries it. */
    static final class Measure {
        int nameEnum;
        String displayName;
        float value;
        float averageValue;

        Measure(MEASURE measure, String displayName, double value, double averageValue) {
            this.nameEnum = measure.ordinal();
            this.displayName = displayName;
            this.value = round(value);
            this.averageValue = round(averageValue);
        }
    }

    private BodyStandIn() {
    }

    /**
     * Lengths and circumferences in inches, weight in kilograms, body fat in percent, body surface
     * area in square inches and lean body mass in percent of body weight.
     */
    static List<Measure> measure(float heightCm, float weightKg, boolean male, int age) {
        double heightIn = heightCm / 2.54;
        double bmi = weightKg / Math.pow(heightCm / 100.0, 2);
        double averageWeight = REFERENCE_BMI * Math.pow(heightCm / 100.0, 2);
        double f = Math.sqrt(bmi / REFERENCE_BMI);
        double fat = bodyFat(bmi, age, male);
        double averageFat = bodyFat(REFERENCE_BMI, age, male);

        List<Measure> list = new ArrayList<>();
        list.add(new Measure(MEASURE.Height, "Height", heightIn, heightIn));
        list.add(new Measure(MEASURE.Weight, "Weight", weightKg, averageWeight));
        list.add(new Measure(MEASURE.BodyFat, "Body Fat", fat, averageFat));
        circumference(list, MEASURE.Neck, "Neck", heightIn, male ? .215 : .19, f);
        circumference(list, MEASURE.BicepLeft, "Left Bicep", heightIn, male ? .185 : .165, f);
        circumference(list, MEASURE.BicepRight, "Right Bicep", heightIn, male ? .185 : .165, f);
        circumference(list, MEASURE.Chest, "Chest", heightIn, male ? .56 : .53, f);
        circumference(list, MEASURE.ForearmLeft, "Left Forearm", heightIn, male ? .16 : .145, f);
        circumference(list, MEASURE.ForearmRight, "Right Forearm", heightIn, male ? .16 : .145, f);
        circumference(list, MEASURE.Stomach, "Stomach", heightIn, male ? .50 : .49, f);
        circumference(list, MEASURE.Waist, "Waist", heightIn, male ? .47 : .44, f);
        circumference(list, MEASURE.Seat, "Seat", heightIn, male ? .55 : .58, f);
        circumference(list, MEASURE.CalfLeft, "Left Calf", heightIn, male ? .215 : .21, f);
        circumference(list, MEASURE.CalfRight, "Right Calf", heightIn, male ? .215 : .21, f);
        circumference(list, MEASURE.ThighLeft, "Left Thigh", heightIn, male ? .33 : .35, f);
        circumference(list, MEASURE.ThighRight, "Right Thigh", heightIn, male ? .33 : .35, f);
        circumference(list, MEASURE.Underbust, "Underbust", heightIn, male ? .50 : .46, f);
        list.add(new Measure(MEASURE.BodySurfaceArea, "Body Surface Area",
                surfaceArea(heightCm, weightKg), surfaceArea(heightCm, averageWeight)));
        list.add(new Measure(MEASURE.LeanBodyMass, "Lean Body Mass",
                100 - fat, 100 - averageFat));
        circumference(list, MEASURE.Chest_CB, "Chest", heightIn, male ? .56 : .54, f);
        circumference(list, MEASURE.Hips, "Hips", heightIn, male ? .54 : .57, f);
        length(list, MEASURE.AcrossShoulder, "Across Shoulder", heightIn, male ? .265 : .245);
        length(list, MEASURE.RightOutseam, "Right Outseam", heightIn, male ? .61 : .60);
        length(list, MEASURE.LeftOutseam, "Left Outseam", heightIn, male ? .61 : .60);
        circumference(list, MEASURE.PantWaist, "Trouser Waist", heightIn, male ? .49 : .46, f);
        length(list, MEASURE.Shoulder, "Shoulder", heightIn, male ? .135 : .125);
        length(list, MEASURE.ShoulderWidth, "Shoulder Width", heightIn, male ? .26 : .24);
        circumference(list, MEASURE.WristRight, "Right Wrist", heightIn, male ? .10 : .09, f);
        circumference(list, MEASURE.WristLeft, "Left Wrist", heightIn, male ? .10 : .09, f);
        length(list, MEASURE.Inseam, "Inseam", heightIn, male ? .45 : .44);
        circumference(list, MEASURE.Overarm, "Overarm", heightIn, male ? .70 : .64, f);
        length(list, MEASURE.SleeveRight, "Right Sleeve", heightIn, male ? .34 : .32);
        length(list, MEASURE.SleeveLeft, "Left Sleeve", heightIn, male ? .34 : .32);
        length(list, MEASURE.LeftShortSleeve, "Left Short Sleeve", heightIn, male ? .12 : .11);
        length(list, MEASURE.RightShortSleeve, "Right Short Sleeve", heightIn, male ? .12 : .11);
        return list;
    }

    /** FutureMe fitness for this build, on the app's 2.0 (heavy) to 3.5 (lean) scale. */
    static float fitness(float heightCm, float weightKg) {
        double bmi = weightKg / Math.pow(heightCm / 100.0, 2);
        // The weight of a 1.778 m avatar with the same BMI, in pounds
        double pounds = bmi * 1.778 * 1.778 * 2.20462;
        if (pounds <= 137.4) {
            return 3.5f;
        }
        double fitness = (1.869 * pounds - 227.4) / (pounds - 137.4);
        return (float) Math.max(2.0, Math.min(3.5, fitness));
    }

    /** The body as an OBJ text, y up, feet at y = 0, in metres. */
    static String mesh(float heightCm, List<Measure> measures) {
        Body body = new Body(heightCm, measures);
        StringBuilder obj = new StringBuilder("# Body mesh stand-in built from the scan's measurements\no body\n");
        List<double[]> vertices = new ArrayList<>();
        List<int[]> faces = new ArrayList<>();
        for (double side : new double[]{-1, 1}) {
            tube(vertices, faces, body.leg(side));
            tube(vertices, faces, body.arm(side));
        }
        tube(vertices, faces, body.torso());
        tube(vertices, faces, body.head());
        for (double[] v : vertices) {
            obj.append(String.format(Locale.ROOT, "v %.4f %.4f %.4f%n", v[0], v[1], v[2]));
        }
        for (int[] face : faces) {
            obj.append("f ").append(face[0]).append(' ').append(face[1]).append(' ').append(face[2]).append('\n');
        }
        return obj.toString();
    }

    /**
     * Landmark points (x, y, z) of the mesh: head top, neck, left and right shoulder, chest, waist,
     * hips, crotch, left and right knee, left and right ankle, left and right wrist.
     */
    static float[] landmarks(float heightCm, List<Measure> measures) {
        Body body = new Body(heightCm, measures);
        double h = body.height;
        double[][] points = {
                {0, h, 0}, {0, .86 * h, 0}, {-body.shoulderX, .81 * h, 0}, {body.shoulderX, .81 * h, 0},
                {0, .72 * h, 0}, {0, .61 * h, 0}, {0, .52 * h, 0}, {0, body.crotch, 0},
                {-body.legX, .28 * h, 0}, {body.legX, .28 * h, 0}, {-body.legX, .04 * h, 0}, {body.legX, .04 * h, 0},
                {-body.armX, .48 * h, 0}, {body.armX, .48 * h, 0}};
        float[] result = new float[points.length * 3];
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < 3; j++) {
                result[i * 3 + j] = (float) points[i][j];
            }
        }
        return result;
    }

    /** Ring sizes (metres) of the parts, from the measurements (inches). */
    private static final class Body {
        final double height;
        final double crotch;
        final double legX;
        final double shoulderX;
        final double armX;
        private final List<Measure> measures;

        Body(float heightCm, List<Measure> measures) {
            this.height = heightCm / 100.0;
            this.measures = measures;
            this.crotch = metres(MEASURE.Inseam);
            this.legX = radius(metres(MEASURE.Seat), .75) / 2;
            this.shoulderX = metres(MEASURE.AcrossShoulder) / 2;
            this.armX = shoulderX + radius(metres(MEASURE.BicepLeft), 1);
        }

        double metres(MEASURE measure) {
            for (Measure m : measures) {
                if (m.nameEnum == measure.ordinal()) {
                    return m.value * 0.0254;
                }
            }
            throw new IllegalArgumentException("No " + measure + " measured");
        }

        List<double[]> leg(double side) {
            double x = side * legX;
            double calf = metres(MEASURE.CalfLeft);
            double thigh = metres(MEASURE.ThighLeft);
            List<double[]> rings = new ArrayList<>();
            rings.add(ring(x, 0, 0, calf * .55, 1.3));
            rings.add(ring(x, .04 * height, 0, calf * .62, 1));
            rings.add(ring(x, .20 * height, 0, calf, 1));
            rings.add(ring(x, .28 * height, 0, calf * .95, 1));
            rings.add(ring(x, .40 * height, 0, thigh * .85, 1));
            rings.add(ring(x, crotch, 0, thigh, 1));
            return rings;
        }

        List<double[]> arm(double side) {
            double x = side * armX;
            double bicep = metres(MEASURE.BicepLeft);
            double forearm = metres(MEASURE.ForearmLeft);
            double wrist = metres(MEASURE.WristLeft);
            List<double[]> rings = new ArrayList<>();
            rings.add(ring(x, .40 * height, 0, wrist * .6, 1.5));
            rings.add(ring(x, .44 * height, 0, wrist * 1.1, 1.5));
            rings.add(ring(x, .48 * height, 0, wrist, 1));
            rings.add(ring(x, .56 * height, 0, forearm, 1));
            rings.add(ring(x, .63 * height, 0, forearm * .9, 1));
            rings.add(ring(x, .72 * height, 0, bicep, 1));
            rings.add(ring(x, .80 * height, 0, bicep * 1.1, 1));
            return rings;
        }

        List<double[]> torso() {
            List<double[]> rings = new ArrayList<>();
            rings.add(ring(0, crotch, 0, metres(MEASURE.Seat) * .85, .75));
            rings.add(ring(0, .52 * height, 0, metres(MEASURE.Seat), .75));
            rings.add(ring(0, .57 * height, 0, metres(MEASURE.Stomach), .7));
            rings.add(ring(0, .61 * height, 0, metres(MEASURE.Waist), .7));
            rings.add(ring(0, .69 * height, 0, metres(MEASURE.Underbust), .7));
            rings.add(ring(0, .72 * height, 0, metres(MEASURE.Chest), .7));
            rings.add(ring(0, .79 * height, 0, metres(MEASURE.Chest) * .95, .6));
            rings.add(ring(0, .82 * height, 0, metres(MEASURE.Overarm) * .8, .45));
            rings.add(ring(0, .84 * height, 0, metres(MEASURE.Neck), .9));
            rings.add(ring(0, .87 * height, 0, metres(MEASURE.Neck), .9));
            return rings;
        }

        List<double[]> head() {
            double head = .33 * height;
            List<double[]> rings = new ArrayList<>();
            rings.add(ring(0, .87 * height, 0, head * .8, 1.1));
            rings.add(ring(0, .90 * height, 0, head, 1.15));
            rings.add(ring(0, .94 * height, 0, head, 1.15));
            rings.add(ring(0, .98 * height, 0, head * .75, 1.1));
            rings.add(ring(0, height, 0, head * .2, 1));
            return rings;
        }
    }

    /** A horizontal ellipse {x, y, z, half width, half depth} of the given circumference. */
    private static double[] ring(double x, double y, double z, double circumference, double depthRatio) {
        double a = radius(circumference, depthRatio);
        return new double[]{x, y, z, a, a * depthRatio};
    }

    /** Half width of an ellipse with this circumference and depth/width ratio (Ramanujan). */
    private static double radius(double circumference, double depthRatio) {
        double k = depthRatio;
        return circumference / (Math.PI * (3 * (1 + k) - Math.sqrt((3 + k) * (1 + 3 * k))));
    }

    /** Adds the rings as a closed tube: quads between rings, a fan at each end. */
    private static void tube(List<double[]> vertices, List<int[]> faces, List<double[]> rings) {
        int first = vertices.size() + 1;
        for (double[] r : rings) {
            for (int s = 0; s < SEGMENTS; s++) {
                double angle = 2 * Math.PI * s / SEGMENTS;
                vertices.add(new double[]{r[0] + r[3] * Math.cos(angle), r[1], r[2] + r[4] * Math.sin(angle)});
            }
        }
        for (int i = 0; i + 1 < rings.size(); i++) {
            for (int s = 0; s < SEGMENTS; s++) {
                int a = first + i * SEGMENTS + s;
                int b = first + i * SEGMENTS + (s + 1) % SEGMENTS;
                faces.add(new int[]{a, b + SEGMENTS, b});
                faces.add(new int[]{a, a + SEGMENTS, b + SEGMENTS});
            }
        }
        double[] bottom = rings.get(0);
        double[] top = rings.get(rings.size() - 1);
        vertices.add(new double[]{bottom[0], bottom[1], bottom[2]});
        int bottomCenter = vertices.size();
        vertices.add(new double[]{top[0], top[1], top[2]});
        int topCenter = vertices.size();
        int topFirst = first + (rings.size() - 1) * SEGMENTS;
        for (int s = 0; s < SEGMENTS; s++) {
            faces.add(new int[]{bottomCenter, first + s, first + (s + 1) % SEGMENTS});
            faces.add(new int[]{topCenter, topFirst + (s + 1) % SEGMENTS, topFirst + s});
        }
    }

    private static void circumference(List<Measure> list, MEASURE measure, String name, double heightIn,
                                      double ratio, double factor) {
        list.add(new Measure(measure, name, heightIn * ratio * factor, heightIn * ratio));
    }

    private static void length(List<Measure> list, MEASURE measure, String name, double heightIn, double ratio) {
        list.add(new Measure(measure, name, heightIn * ratio, heightIn * ratio));
    }

    private static double bodyFat(double bmi, int age, boolean male) {
        return Math.max(3, Math.min(60, 1.2 * bmi + 0.23 * age - 10.8 * (male ? 1 : 0) - 5.4));
    }

    /** Mosteller's body surface area, in square inches. */
    private static double surfaceArea(double heightCm, double weightKg) {
        return Math.sqrt(heightCm * weightKg / 3600.0) * 1550.0031;
    }

    private static float round(double value) {
        return Math.round(value * 10) / 10f;
    }
}

/*
 * A user standing in front of the stand-in camera: draws a figure in the front or the side pose
 * that the capture guide asks for, with each body point marked by a dot in its landmark's colour
 * (PoseDetector.markerColor, the pose stand-in finds them), and saves it as a PNG for
 * StandInCamera.picture. Points are given on a 360 x 640 upright frame.
 */
package com.ralrivan.driver

import android.graphics.PointF
import com.google.mlkit.vision.pose.PoseDetector
import com.google.mlkit.vision.pose.PoseLandmark
import java.awt.BasicStroke
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

object Poses {

    /** Facing the phone: arms 45 degrees out and down, feet under the shoulders, toes level. */
    val FRONT: Map<Int, PointF> = mapOf(
        PoseLandmark.NOSE to PointF(180f, 100f),
        PoseLandmark.RIGHT_SHOULDER to PointF(150f, 160f), PoseLandmark.LEFT_SHOULDER to PointF(210f, 160f),
        PoseLandmark.RIGHT_ELBOW to PointF(110f, 200f), PoseLandmark.LEFT_ELBOW to PointF(250f, 200f),
        PoseLandmark.RIGHT_WRIST to PointF(70f, 240f), PoseLandmark.LEFT_WRIST to PointF(290f, 240f),
        PoseLandmark.RIGHT_INDEX to PointF(55f, 255f), PoseLandmark.LEFT_INDEX to PointF(305f, 255f),
        PoseLandmark.RIGHT_HIP to PointF(160f, 330f), PoseLandmark.LEFT_HIP to PointF(200f, 330f),
        PoseLandmark.RIGHT_KNEE to PointF(152f, 440f), PoseLandmark.LEFT_KNEE to PointF(208f, 440f),
        PoseLandmark.RIGHT_ANKLE to PointF(150f, 540f), PoseLandmark.LEFT_ANKLE to PointF(210f, 540f),
        PoseLandmark.RIGHT_HEEL to PointF(150f, 562f), PoseLandmark.LEFT_HEEL to PointF(210f, 562f),
        PoseLandmark.RIGHT_FOOT_INDEX to PointF(138f, 575f), PoseLandmark.LEFT_FOOT_INDEX to PointF(222f, 575f)
    )

    /** Turned to the side: arms down along the body, feet together, the body over the feet. */
    val SIDE: Map<Int, PointF> = mapOf(
        PoseLandmark.NOSE to PointF(168f, 100f),
        PoseLandmark.LEFT_SHOULDER to PointF(184f, 158f), PoseLandmark.RIGHT_SHOULDER to PointF(176f, 170f),
        PoseLandmark.LEFT_ELBOW to PointF(186f, 240f), PoseLandmark.RIGHT_ELBOW to PointF(176f, 252f),
        PoseLandmark.LEFT_WRIST to PointF(184f, 338f), PoseLandmark.RIGHT_WRIST to PointF(174f, 350f),
        PoseLandmark.LEFT_INDEX to PointF(182f, 366f), PoseLandmark.RIGHT_INDEX to PointF(172f, 378f),
        PoseLandmark.LEFT_HIP to PointF(186f, 300f), PoseLandmark.RIGHT_HIP to PointF(176f, 312f),
        PoseLandmark.LEFT_KNEE to PointF(184f, 430f), PoseLandmark.RIGHT_KNEE to PointF(174f, 442f),
        PoseLandmark.LEFT_ANKLE to PointF(188f, 532f), PoseLandmark.RIGHT_ANKLE to PointF(178f, 544f),
        PoseLandmark.LEFT_HEEL to PointF(196f, 556f), PoseLandmark.RIGHT_HEEL to PointF(186f, 568f),
        PoseLandmark.LEFT_FOOT_INDEX to PointF(160f, 562f), PoseLandmark.RIGHT_FOOT_INDEX to PointF(150f, 574f)
    )

    private val BONES = listOf(
        PoseLandmark.LEFT_SHOULDER to PoseLandmark.RIGHT_SHOULDER, PoseLandmark.LEFT_HIP to PoseLandmark.RIGHT_HIP,
        PoseLandmark.LEFT_SHOULDER to PoseLandmark.LEFT_ELBOW, PoseLandmark.LEFT_ELBOW to PoseLandmark.LEFT_WRIST,
        PoseLandmark.RIGHT_SHOULDER to PoseLandmark.RIGHT_ELBOW, PoseLandmark.RIGHT_ELBOW to PoseLandmark.RIGHT_WRIST,
        PoseLandmark.LEFT_SHOULDER to PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_SHOULDER to PoseLandmark.RIGHT_HIP,
        PoseLandmark.LEFT_HIP to PoseLandmark.LEFT_KNEE, PoseLandmark.LEFT_KNEE to PoseLandmark.LEFT_ANKLE,
        PoseLandmark.RIGHT_HIP to PoseLandmark.RIGHT_KNEE, PoseLandmark.RIGHT_KNEE to PoseLandmark.RIGHT_ANKLE,
        PoseLandmark.LEFT_ANKLE to PoseLandmark.LEFT_HEEL, PoseLandmark.LEFT_HEEL to PoseLandmark.LEFT_FOOT_INDEX,
        PoseLandmark.RIGHT_ANKLE to PoseLandmark.RIGHT_HEEL, PoseLandmark.RIGHT_HEEL to PoseLandmark.RIGHT_FOOT_INDEX
    )

    /** A PNG of a figure with [points] (front or side) in a grey room, in a new temporary file. */
    fun picture(points: Map<Int, PointF>): File {
        val image = BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF)
        g.color = Color(96, 96, 96)
        g.fillRect(0, 0, 360, 640)
        g.color = Color(200, 200, 200)
        g.stroke = BasicStroke(3f)
        for ((a, b) in BONES) {
            val p = points[a] ?: continue
            val q = points[b] ?: continue
            g.drawLine(p.x.toInt(), p.y.toInt(), q.x.toInt(), q.y.toInt())
        }
        points[PoseLandmark.NOSE]?.let { g.drawOval(it.x.toInt() - 16, it.y.toInt() - 22, 32, 40) }
        for ((type, p) in points) {
            g.color = Color(PoseDetector.markerColor(type))
            g.fillOval(p.x.toInt() - 4, p.y.toInt() - 4, 9, 9)
        }
        g.dispose()
        val file = Files.createTempFile("pose-", ".png").toFile().apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        return file
    }
}

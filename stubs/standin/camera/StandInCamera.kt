/*
 * Stand-in for the phone's camera (this machine has none; Robolectric hosts the app). CameraX 1.5.3
 * runs as it is; only the device under it is replaced: one front camera (id "0", sensor turned
 * 270 degrees like a phone's front camera) that sees the picture a user names in `picture`. While a
 * CameraX ImageAnalysis use case is attached it receives that picture as a YUV_420_888 frame every
 * FRAME_INTERVAL_MS of the main looper's clock; each still capture that ImageCapture asks for
 * receives it as a JPEG. Preview use cases are accepted but get no frames. Without a picture the
 * camera sees a plain grey scene.
 *
 * CameraX finds this device through cameraXConfig: the app's manifest names Provider as CameraX's
 * default config provider (meta-data androidx.camera.core.impl.MetadataHolderService
 * .DEFAULT_CONFIG_PROVIDER), or a caller passes the config to ProcessCameraProvider.configureInstance.
 */
package standin.camera

import android.content.Context
import android.view.Surface
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory
import androidx.camera.core.CameraXConfig
import java.io.File

object StandInCamera {

    /** The picture in front of the camera, any PNG or JPEG file; null for a grey scene. */
    @Volatile
    var picture: File? = null

    const val CAMERA_ID = "0"
    const val SENSOR_ORIENTATION = 270
    const val FRAME_INTERVAL_MS = 100L

    /** The readers that CameraX created over this device, by the surface each one stands for. */
    internal val readers = HashMap<Surface, StandInImageReader>()

    fun cameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInCameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { context: Context ->
            StandInUseCaseConfigFactory(Camera2UseCaseConfigFactory(context))
        }
        .build()

    /** Named in the manifest so that CameraX initialises over this device. */
    class Provider : CameraXConfig.Provider {
        override fun getCameraXConfig(): CameraXConfig = cameraXConfig()
    }

    internal fun readerFor(surface: Surface): StandInImageReader? = synchronized(readers) { readers[surface] }
}

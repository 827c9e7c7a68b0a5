/*
 * The stand-in camera as CameraX's device layer: the factory that lists the one camera, the camera
 * itself (CameraInternal) with its info and control, the surface manager that picks stream sizes
 * and the use case config factory that points the analysis and capture use cases at
 * StandInImageReader. The camera streams frames to the attached analysis use cases on the main
 * looper and answers still capture requests with one JPEG each.
 */
package standin.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.CameraOrientationUtil
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.util.Collections
import java.util.concurrent.Executor

internal class StandInCameraFactory : CameraFactory {
    private val camera = StandInCameraInternal()
    private val coordinator = StandInCameraCoordinator()

    override fun getCamera(cameraId: String): CameraInternal {
        if (cameraId != StandInCamera.CAMERA_ID) throw CameraUnavailableException(CameraUnavailableException.CAMERA_ERROR)
        return camera
    }

    override fun getAvailableCameraIds(): Set<String> = setOf(StandInCamera.CAMERA_ID)
    override fun getCameraCoordinator(): CameraCoordinator = coordinator
    /**
     * Returns null where Camera2's factory hands out its camera manager.
     */
    override fun getCameraManager(): Any? = null
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}

    override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
        object : Observable<List<CameraIdentifier>> {
            private val present = listOf(CameraIdentifier.create(listOf(StandInCamera.CAMERA_ID)))
            override fun fetchData(): ListenableFuture<List<CameraIdentifier>> = Futures.immediateFuture(present)
            override fun addObserver(executor: Executor, observer: Observable.Observer<in List<CameraIdentifier>>) {
                // The camera list is fixed. Observers get it once on their executor and never hear
                // of a change.
                executor.execute { observer.onNewData(present) }
            }
            override fun removeObserver(observer: Observable.Observer<in List<CameraIdentifier>>) {}
        }
}

internal class StandInCameraCoordinator : CameraCoordinator {
    private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
    private var active: List<CameraInfo> = emptyList()
    /**
     * Reports no concurrent camera pairs and keeps no listeners. A change of operating mode is
     * stored, but nobody is told, unlike Camera2's coordinator.
     */
    override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
    override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = active
    override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {
        active = cameraInfos
    }
    override fun getPairedConcurrentCameraId(cameraId: String): String? = null
    override fun getCameraOperatingMode(): Int = mode
    override fun setCameraOperatingMode(cameraOperatingMode: Int) {
        mode = cameraOperatingMode
    }
    override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun onCamerasUpdated(cameraIds: List<String>) {}
    override fun shutdown() {}
}

internal class StandInCameraInternal : CameraInternal {
    private val info = StandInCameraInfo()
    private val control = StandInCameraControl(this)
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val attached = LinkedHashSet<UseCase>()
    private val handler = Handler(Looper.getMainLooper())
    private var streaming = false

    private val frameTick = object : Runnable {
        override fun run() {
            if (!streaming) return
            streamFrame()
            handler.postDelayed(this, StandInCamera.FRAME_INTERVAL_MS)
        }
    }

    override fun open() {
        // Goes straight to OPEN, without the OPENING state that Camera2 reports first.
        state.postValue(CameraInternal.State.OPEN)
        handler.post {
            if (!streaming) {
                streaming = true
                handler.postDelayed(frameTick, StandInCamera.FRAME_INTERVAL_MS)
            }
        }
    }

    override fun close() {
        state.postValue(CameraInternal.State.CLOSED)
        handler.post {
            streaming = false
            handler.removeCallbacks(frameTick)
        }
    }

    /**
     * Ends in CLOSED rather than RELEASED, and the future is already complete, so nothing stops
     * this camera from being opened again.
     */
    override fun release(): ListenableFuture<Void> {
        close()
        return Futures.immediateFuture(null)
    }

    override fun getCameraState(): Observable<CameraInternal.State> = state

    override fun attachUseCases(useCases: Collection<UseCase>) {
        synchronized(attached) {
            useCases.forEach {
                if (attached.add(it)) {
                    it.onSessionStart()
                    it.onCameraControlReady()
                }
            }
        }
        open()
    }

    override fun detachUseCases(useCases: Collection<UseCase>) {
        synchronized(attached) {
            useCases.forEach {
                if (attached.remove(it)) it.onSessionStop()
            }
        }
    }

    override fun getCameraControlInternal(): CameraControlInternal = control
    override fun getCameraInfoInternal(): CameraInfoInternal = info
    /**
     * Use case activity and updates are ignored, where Camera2 rebuilds its capture session on
     * them. Here each frame simply looks up the current surfaces of every attached analysis.
     */
    override fun onUseCaseActive(useCase: UseCase) {}
    override fun onUseCaseInactive(useCase: UseCase) {}
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}

    /** The readers behind the surfaces of one session or capture config. */
    private fun readersOf(surfaces: List<androidx.camera.core.impl.DeferrableSurface>): List<StandInImageReader> =
        surfaces.mapNotNull { deferrable ->
            val future = deferrable.surface
            if (future.isDone) runCatching { future.get() }.getOrNull()?.let { StandInCamera.readerFor(it) } else null
        }

    private fun streamFrame() {
        val analyses = synchronized(attached) { attached.filterIsInstance<ImageAnalysis>() }
        val timestamp = SystemClock.elapsedRealtimeNanos()
        analyses.forEach { analysis ->
            readersOf(analysis.sessionConfig.surfaces).forEach { reader ->
                reader.deliver { onClose ->
                    StandInImageProxy(StandInImage.yuv(reader.width, reader.height, timestamp), TagBundle.emptyBundle(), onClose)
                }
            }
        }
    }

    /** One JPEG for each capture config, sent to the config's reader, with its capture callbacks. */
    fun capture(configs: List<CaptureConfig>) {
        handler.post {
            configs.forEach { config ->
                val timestamp = SystemClock.elapsedRealtimeNanos()
                config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
                readersOf(config.surfaces).forEach { reader ->
                    reader.deliver { onClose ->
                        StandInImageProxy(StandInImage.jpeg(reader.width, reader.height, timestamp), config.tagBundle, onClose)
                    }
                }
                // Callbacks receive an empty result with no capture metadata, where Camera2 passes
                // the real result of the capture.
                val result: CameraCaptureResult = CameraCaptureResult.EmptyCameraCaptureResult.create()
                config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, result) }
            }
        }
    }
}

internal class StandInCameraInfo : CameraInfoInternal {
    /**
     * Every format gets the same three sizes, where Camera2 reads each format's sizes from the
     * device's stream configurations.
     */
    private val resolutions = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480))

    override fun getCameraId(): String = StandInCamera.CAMERA_ID
    /**
     * A bare object, not the CameraCharacteristics that Camera2 returns, so code that casts it
     * fails.
     */
    override fun getCameraCharacteristics(): Any = Any()
    override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
    override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
    override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
    override fun getCameraQuirks(): Quirks = Quirks(emptyList())
    override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
    override fun getTimebase(): Timebase = Timebase.UPTIME
    override fun getSupportedOutputFormats(): Set<Int> =
        setOf(ImageFormat.YUV_420_888, ImageFormat.JPEG, ImageFormat.PRIVATE)
    override fun getSupportedResolutions(format: Int): List<Size> = resolutions
    override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
    override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
    override fun isHighSpeedSupported(): Boolean = false
    override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
    override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
    override fun getSensorRect(): Rect = Rect(0, 0, 1920, 1080)
    override fun isPreviewStabilizationSupported(): Boolean = false
    override fun isVideoStabilizationSupported(): Boolean = false

    override fun getSensorRotationDegrees(): Int = getSensorRotationDegrees(Surface.ROTATION_0)
    override fun getSensorRotationDegrees(relativeRotation: Int): Int =
        CameraOrientationUtil.getRelativeImageRotation(
            CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation),
            StandInCamera.SENSOR_ORIENTATION,
            false
        )

    override fun hasFlashUnit(): Boolean = false
    /**
     * These values are fixed: torch off, zoom 1x with no range, and the camera state always OPEN,
     * even after close. Camera2 updates them as the camera changes.
     */
    override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
    override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
    override fun getExposureState(): ExposureState = object : ExposureState {
        override fun getExposureCompensationIndex() = 0
        override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
        override fun getExposureCompensationStep(): Rational = Rational.ZERO
        override fun isExposureCompensationSupported() = false
    }
    override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
    override fun getImplementationType(): String = "standin"
    override fun getCameraSelector(): CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    override fun getLensFacing(): Int = CameraSelector.LENS_FACING_FRONT
}

internal class StandInCameraControl(private val camera: StandInCameraInternal) : CameraControlInternal {
    private var flashMode = 0
    private var zslDisabled = false

    override fun getFlashMode(): Int = flashMode
    override fun setFlashMode(flashMode: Int) {
        this.flashMode = flashMode
    }
    override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) {}
    override fun clearZslConfig() {}
    override fun setZslDisabledByUserCaseConfig(disabled: Boolean) {
        zslDisabled = disabled
    }
    override fun isZslDisabledByByUserCaseConfig(): Boolean = zslDisabled

    override fun submitStillCaptureRequests(
        captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int
    ): ListenableFuture<List<Void>> {
        // The returned future is complete before the posted capture has delivered its JPEG,
        // whereas Camera2 completes it only when the capture ends.
        camera.capture(captureConfigs)
        return Futures.immediateFuture(Collections.nCopies<Void>(captureConfigs.size, null))
    }

    override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
    override fun addInteropConfig(config: Config) {}
    override fun clearInteropConfig() {}
    override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
    /**
     * Torch, focus, zoom and exposure requests succeed and change nothing. Camera2 fails the torch
     * on a camera without a flash unit, and fails zoom or exposure values outside their range;
     * here exposure always answers 0.
     */
    override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
        Futures.immediateFuture(FocusMeteringResult.emptyInstance())
    override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(0)
}

internal class StandInSurfaceManager : CameraDeviceSurfaceManager {
    override fun onCamerasUpdated(cameraIds: List<String>) {}

    /**
     * Every stream is classed as PREVIEW size whatever its actual size, where Camera2 picks the
     * class from the size.
     */
    override fun transformSurfaceConfig(
        cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase
    ): SurfaceConfig = SurfaceConfig(
        when (imageFormat) {
            ImageFormat.YUV_420_888 -> SurfaceConfig.ConfigType.YUV
            ImageFormat.JPEG -> SurfaceConfig.ConfigType.JPEG
            else -> SurfaceConfig.ConfigType.PRIV
        },
        SurfaceConfig.ConfigSize.PREVIEW,
        streamUseCase
    )

    /** Each use case gets the first size it can take, or 640 x 480. */
    override fun getSuggestedStreamSpecs(
        cameraMode: Int,
        cameraId: String,
        existingSurfaces: List<AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        isPreviewStabilizationOn: Boolean,
        hasVideoCapture: Boolean,
        isFeatureComboInvocation: Boolean,
        findMaxSupportedFrameRate: Boolean
    ): SurfaceStreamSpecQueryResult = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.mapValues { (_, sizes) ->
            StreamSpec.builder(sizes.firstOrNull() ?: Size(640, 480)).build()
        },
        existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
        30
    )
}

/**
 * Camera2's defaults for each use case, plus the stand-in readers for image analysis and capture.
 */
internal class StandInUseCaseConfigFactory(private val base: UseCaseConfigFactory) : UseCaseConfigFactory {
    /**
     * The last argument, the usage flags, is dropped.
     */
    private val readerProvider = ImageReaderProxyProvider { width, height, format, maxImages, _ ->
        StandInImageReader(width, height, format, maxImages)
    }

    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config? {
        val config = MutableOptionsBundle.from(base.getConfig(captureType, captureMode) ?: OptionsBundle.emptyBundle())
        when (captureType) {
            UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS ->
                config.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readerProvider)
            UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE ->
                config.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readerProvider)
            else -> {}
        }
        return OptionsBundle.from(config)
    }
}

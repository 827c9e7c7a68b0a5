/*
 * Hands out CameraX's process camera provider as LiveData. The provider is requested once, when
 * processCameraProvider is first read, and posted on the main thread as soon as CameraX has
 * initialised; if initialisation fails, the failure is logged and nothing is posted.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException

class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    val processCameraProvider: LiveData<ProcessCameraProvider> by lazy {
        val providerLiveData = MutableLiveData<ProcessCameraProvider>()
        val providerFuture = ProcessCameraProvider.getInstance(getApplication())
        providerFuture.addListener(
            Runnable {
                try {
                    providerLiveData.value = providerFuture.get()
                } catch (e: ExecutionException) {
                    Log.e(TAG, "Camera provider could not be obtained", e)
                } catch (e: InterruptedException) {
                    Log.e(TAG, "Camera provider could not be obtained", e)
                }
            },
            ContextCompat.getMainExecutor(getApplication())
        )
        providerLiveData
    }

    companion object {
        private const val TAG = "CameraXViewModel"
    }
}

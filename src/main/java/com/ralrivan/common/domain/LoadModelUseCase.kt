/*
 * Starts loading a scan's body model with the loader task that matches the file extension, then
 * returns a subject for the result. ModelManager supplies the model path for the scan id, and the
 * file's parent folder becomes ContentUtils' current directory before the task is started. The
 * caller's LoaderTask.Callback is handed to the task, so the loaded objects reach the caller
 * through that callback.
 */
package com.ralrivan.common.domain

import android.net.Uri
import android.util.Log

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ModelManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.io.File

import javax.inject.Inject

import org.andresoviedo.android_3d_model_engine.model.Object3DData
import org.andresoviedo.android_3d_model_engine.services.LoaderTask
import org.andresoviedo.android_3d_model_engine.services.collada.ColladaLoaderTask
import org.andresoviedo.android_3d_model_engine.services.stl.STLLoaderTask
import org.andresoviedo.android_3d_model_engine.services.wavefront.WavefrontLoaderTask
import org.andresoviedo.util.android.ContentUtils

class LoadModelUseCase @Inject constructor(
    private val modelManager: ModelManager
) : UseCaseRx2LiveData<LoadModelUseCase.Parameter, List<Object3DData>>() {

    /**
     * Pairs the scan to load with the callback the loader task reports to.
     */
    data class Parameter(val scanId: String, val callback: LoaderTask.Callback)

    private val TAG = javaClass.simpleName
    /**
     * One BehaviorSubject per use case instance, returned by every observable call whatever the
     * scan id.
     */
    private val subject = BehaviorSubject.create<List<Object3DData>>()

    override fun observable(parameter: Parameter): Observable<List<Object3DData>> {

        val objFile = File(modelManager.getBodyObjModelPath(parameter.scanId))

        val currentDir = objFile.parent
        val scanId = parameter.scanId

        // Set before execute so the task starts with this scan's folder as the current directory.
        ContentUtils.setCurrentDir(File(currentDir))

        val fileUri = Uri.parse(objFile.toURI().toString())
        // The extension test lowercases the whole URI string, so a path ending in ".OBJ" still
        // picks the Wavefront loader. Only that loader also receives the scan id.
        if (fileUri.toString().toLowerCase().endsWith(".obj")) {
            Log.i(TAG, "observable: loading Wavefront object from: $fileUri")
            WavefrontLoaderTask(fileUri, parameter.callback, scanId).execute()
        } else if (fileUri.toString().toLowerCase().endsWith(".stl")) {
            Log.i(TAG, "observable: loading STL object from: $fileUri")
            STLLoaderTask(fileUri, parameter.callback).execute()
        } else if (fileUri.toString().toLowerCase().endsWith(".dae")) {
            Log.i(TAG, "observable: loading Collada object from: $fileUri")
            ColladaLoaderTask(fileUri, parameter.callback).execute()
        } else {
            // Any other extension throws right away from observable, before a stream is returned.
            throw UnsupportedOperationException("unknown uri=$fileUri")
        }

        return subject
    }


}

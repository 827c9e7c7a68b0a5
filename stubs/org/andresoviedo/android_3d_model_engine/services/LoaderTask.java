/*
 * Stand-in for the org.andresoviedo 3D engine fork (not served): loads a model file in the
 * background. execute() tells the callback onStart, builds the models off the main thread and
 * reports there onLoadComplete, or onLoadError with the exception the build threw.
 */
package org.andresoviedo.android_3d_model_engine.services;

import android.net.Uri;
import android.os.AsyncTask;

import org.andresoviedo.android_3d_model_engine.model.Object3DData;
import org.andresoviedo.util.android.ContentUtils;

import java.io.InputStream;
import java.util.List;

public abstract class LoaderTask extends AsyncTask<Void, Integer, List<Object3DData>> {

    public interface Callback {
        void onStart();

        void onLoadError(Exception ex);

        void onLoadComplete(List<Object3DData> datas);
    }

    protected final Uri uri;
    private final Callback callback;

    public LoaderTask(Uri uri, Callback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    /** Parses the model file into one or more models. */
    protected abstract List<Object3DData> build() throws Exception;

    protected InputStream openModel() throws Exception {
        InputStream stream = ContentUtils.getInputStream(uri);
        if (stream == null) {
            throw new java.io.FileNotFoundException("no model at " + uri);
        }
        return stream;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected List<Object3DData> doInBackground(Void... params) {
        // The result is reported from the loading thread: the callback posts its LiveData and
        // reads texture and database data there.
        try {
            List<Object3DData> result = build();
            callback.onLoadComplete(result);
            return result;
        } catch (Exception e) {
            callback.onLoadError(e);
            return null;
        }
    }
}

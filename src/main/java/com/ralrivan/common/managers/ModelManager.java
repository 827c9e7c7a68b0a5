/*
 * Downloads a body-mesh OBJ for a blob id and writes it into that blob's folder in app storage. It
 * also answers path, existence and delete queries on those folders. The constructor takes app and
 * commonApp from the DI component first, then uses the shared AmplifyNetworkAdapterImpl instance
 * for the REST lookup. The download's fetch-and-write step and deleteObj both lock on this manager
 * instance, so a file write and a folder delete by the same manager never overlap. Deletions are
 * announced as ObjModelEvent values on a PublishSubject before the files are removed.
 */
package com.ralrivan.common.managers;

import android.app.Application;

import androidx.annotation.IntDef;

import com.amplifyframework.api.rest.RestResponse;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.DiComponentManager;
import com.ralrivan.common.R;
import com.ralrivan.common.networking.AmplifyNetworkAdapter;
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl;
import com.ralrivan.common.utils.FileUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

public class ModelManager {
    @Inject
    protected Application app;
    @Inject
    protected CommonApp commonApp;

    private AtomicLong mIsModelInProcess = new AtomicLong(0);

    protected AmplifyNetworkAdapter amplifyNetworkAdapter;
    /**
     * A PublishSubject replays nothing, so a subscriber only receives events emitted after it
     * subscribed.
     */
    private final Subject<ObjModelEvent> mCreateObjModelEventSubject = PublishSubject.create();

    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
    }

    /**
     * Plain int codes 0, 1 and 2, placed next to the Gender annotation type.
     */
    public static final int WOMAN = 0, MAN = 1, UNKNOWN = 2;


    public ModelManager() {
        // Must run before anything else, because every path, copy and delete method below reads
        // the injected app field.
        DiComponentManager.appComponent.inject(this);
        amplifyNetworkAdapter = AmplifyNetworkAdapterImpl.INSTANCE ;
        Timber.i("ModelManager init");
    }

    // Resolves the mesh URL for the blob, downloads the OBJ and stores it under the blob's folder.
    public Single<Boolean> downloadModelObj(String blobId) {
            // An error from getBlobPath itself reaches the caller as a Single error and not as
            // false. Everything inside apply turns its failures into Single.just(false).
            return amplifyNetworkAdapter.getBlobPath(blobId).flatMap(new Function<RestResponse, SingleSource<? extends Boolean>>() {
                @Override
                public SingleSource<? extends Boolean> apply(@NonNull RestResponse restResponse) throws Exception {
                    Timber.i("body-mesh response = %s", restResponse.getData().asString());

                    try {
                        // Expects a body shaped like {"output":{"url":"..."}}. A missing key
                        // throws JSONException, which the outer catch turns into false.
                        JSONObject jsonObject = restResponse.getData().asJSONObject();
                        jsonObject = jsonObject.getJSONObject("output");
                        String url = jsonObject.getString("url");
                        // For blobId "abc" this gives "/abc/3d_file.obj", which
                        // FileUtils.getObjFile resolves against app storage.
                        String filename = "/" + blobId + "/" + "3d_file.obj";
                        // A new client is built on every call, with 300-second connect and read
                        // timeouts.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(300, TimeUnit.SECONDS)
                                .readTimeout(300, TimeUnit.SECONDS)
                                .build();
                        Request request = new Request.Builder().url(url).build();
                        // Holds the same monitor as deleteObj, so writing a blob's file cannot
                        // overlap a delete on this manager.
                        synchronized (ModelManager.this) {
                            try {
                                // Runs before every download, inside the lock, so the bundled raw
                                // resources are in storage by the time the model file is written.
                                copyAvatarFilesIntoStorageIfNotExists();
                                // Blocking execute on whatever thread runs this flatMap, which is
                                // the thread getBlobPath emits on. The FirebasePerfOkHttpClient
                                // wrapper records the call for Firebase Performance.
                                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                                // A non-2xx status returns false and writes no file.
                                if (!response.isSuccessful()) {
                                    response.close();
                                    return Single.just(false);
                                }
                                // The whole body is held in memory. For a ByteArrayInputStream,
                                // available() equals the byte count, so the log shows the full
                                // size.
                                byte[] bytes = response.body().bytes();
                                InputStream is = new ByteArrayInputStream(bytes);
                                Timber.i("(Model) file size = %s", is.available());
                                File objFile = FileUtils.getObjFile(app, filename);
                                FileUtils.copyInputStreamToFile(is, objFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Timber.e("(Model) Error: %s", e.getMessage());
                                return Single.just(false);
                            }
                        }
                    } catch (Exception e) {
                        Timber.e("(Model) Error Getting Model URL: %s", e.getMessage());
                        return Single.just(false);
                    }
                    // Reached only after the OBJ bytes were copied to objFile without an
                    // exception.
                    return Single.just(true);
                }
            });
    }

    /**
     * Builds the same string as getObjPath: the folder for the name plus "/3d_file.obj".
     */
    public String getBodyObjModelPath(String filename) {
        String path = FileUtils.getFilesDirPath(app, filename);
        return path + "/3d_file.obj";
    }

    public String getObjPath(String fileName) {
        return FileUtils.getFilesDirPath(app, fileName) + "/3d_file.obj";
    }

    /**
     * Checks only that the file exists, not that it holds a complete model.
     */
    public boolean isObjModelCreated(String name) {
        return new File(getObjPath(name)).exists();
    }

    public void deleteAllObjects() {
        Timber.i("deleteAllObjects");
        // Deletes the root files directory that getFilesDirPath(app) returns, not a single blob
        // folder.
        File file = new File(FileUtils.getFilesDirPath(app));
        FileUtils.deleteDirOrFile(file);
    }

    public void deleteObj(long dateCreate) {
        // Same monitor as the download's write step. The DELETE event is emitted before the folder
        // is removed, so subscribers react while the files still exist.
        synchronized (this) {
            Timber.i("deleteObj: " + dateCreate);
            // Uses the long overload of getFilesDirPath, keyed by dateCreate rather than by a blob
            // id string.
            String path = FileUtils.getFilesDirPath(app, dateCreate);
            mCreateObjModelEventSubject.onNext(new ObjModelEvent(ObjModelEvent.DELETE_EVENT_TYPE, dateCreate));
            FileUtils.deleteDirOrFile(new File(path));
        }
    }

    /**
     * Copies nine raw resources into storage under fixed file names: the FEMALE and MALE OBJ and
     * bin sets, plus test_blob.bin.
     */
    private void copyAvatarFilesIntoStorageIfNotExists() {
        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.female, "FEMALE.obj");
        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.binfemale, "FEMALE_B.bin");
        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.wtsfemale, "FEMALE_wts.bin");
        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.xyzfemale, "FEMALE_xyz.bin");

        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.male, "MALE.obj");
        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.binmale, "MALE_B.bin");
        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.wtsmale, "MALE_wts.bin");
        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.xyzmale, "MALE_xyz.bin");
        FileUtils.copyRawResourceIntoFileIfNotExists(app, R.raw.test_blob, "test_blob.bin");
    }

    /**
     * Message published on mCreateObjModelEventSubject. It carries an event type
     * (CREATE_EVENT_TYPE or DELETE_EVENT_TYPE) and the dateCreate key of the affected folder.
     */
    public static class ObjModelEvent {

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({CREATE_EVENT_TYPE, DELETE_EVENT_TYPE})
        public @interface ObjModelEventType {
        }

        public static final int CREATE_EVENT_TYPE = 0;
        public static final int DELETE_EVENT_TYPE = 1;
        private int mEventType;
        long dateCreate;

        /**
         * eventType is expected to be 0 or 1. Any other value makes both isCreteEvent and
         * isDeleteEvent return false.
         */
        public ObjModelEvent(@ObjModelEventType int eventType, long dateCreate) {
            mEventType = eventType;
            this.dateCreate = dateCreate;
        }

        public boolean isCreteEvent() {
            return mEventType == CREATE_EVENT_TYPE;
        }

        public boolean isDeleteEvent() {
            return mEventType == DELETE_EVENT_TYPE;
        }

        @ObjModelEventType
        public int getEventType() {
            return mEventType;
        }

        public long getDateCreate() {
            return dateCreate;
        }
    }

}

/*
 * Manages files under the app's private files directory. These are an avatar subfolder holding
 * model and data files copied from assets or raw resources, per-id and named subfolders, and
 * deletion helpers. The copy helpers only write when the target is missing, so a copied file stays
 * until it is deleted. deleteDirOrFile clears stored data while sparing the top folders,
 * remote-config files and future-self data files; deleteRecursive removes everything under a path.
 */
package com.ralrivan.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtils {

    private static final String AVATAR_FOLDER = "AvatarFiles";

    private static final String FILES_FOLDER = "files";

    private static final String FIREBASE_REMOTE_CONFIG_PREFIX = "frc_";
    private static final String FUTURE_SELF_FILE_EXTENSION = ".dat";

    public static final String OBJ_FILE_NAME = "3d_file.obj";
    public static final String MALE_OBJ_NAME = "MALE.obj";
    public static final String MALE_XYZ_NAME = "MALE_xyz.bin";
    public static final String MALE_WTS_NAME = "MALE_wts.bin";
    public static final String MALE_BIN_NAME = "MALE_B.bin";
    public static final String FEMALE_OBJ_NAME = "FEMALE.obj";
    public static final String FEMALE_XYZ_NAME = "FEMALE_xyz.bin";
    public static final String FEMALE_WTS_NAME = "FEMALE_wts.bin";
    public static final String FEMALE_BIN_NAME = "FEMALE_B.bin";
    public static final String TEST_BLOB_NAME = "test_blob.bin";

    public static final String MALE_DAT = "male_myfutureself_aspirational.dat";
    public static final String FEMALE_DAT = "female_myfutureself_aspirational.dat";
    public static final String MALE_FUTURE_SELF_LANDMARKS_DAT = "male_myfutureself_landmark.dat";
    public static final String FEMALE_FUTURE_SELF_LANDMARKS_DAT = "female_myfutureself_landmark.dat";

    /**
     * Copies the four future-self data assets into the avatar folder; each one is independent, so
     * a failure on one does not stop the rest.
     */
    public static void prepareFutureSelfFiles(Context context) {
        copyDatAssetIntoFileIfNotExists(context, MALE_DAT);
        copyDatAssetIntoFileIfNotExists(context, FEMALE_DAT);
        copyDatAssetIntoFileIfNotExists(context, MALE_FUTURE_SELF_LANDMARKS_DAT);
        copyDatAssetIntoFileIfNotExists(context, FEMALE_FUTURE_SELF_LANDMARKS_DAT);
    }

    /**
     * A missing asset or a copy error is printed and swallowed. An existing target is left
     * untouched, so a changed asset never replaces a file that was copied earlier.
     */
    public static void copyDatAssetIntoFileIfNotExists(Context context, String fileName) {
        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(fileName);
            File file = getFile(context, fileName);
            if (!file.exists()) {
                copyInputStreamToFile(is, file);
            } else {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same copy-if-missing rule for a raw resource, but without a catch; when the file is missing,
     * an unknown id surfaces as the resources' own exception.
     */
    public static void copyRawResourceIntoFileIfNotExists(Context context, int id, String fileName) {
        File file = getFile(context, fileName);
        if (!file.exists()) {
            InputStream is = context.getResources().openRawResource(id);
            copyInputStreamToFile(is, file);
        }
    }

    /**
     * Calls mkdirs on every call, so the folder exists before any file path inside it is used.
     */
    public static File getAvatarFolder(Context context) {
        File avatarFolder = new File(getFilesDirPath(context), AVATAR_FOLDER);
        avatarFolder.mkdirs();
        return avatarFolder;
    }

    public static File getFile(Context context, String fileName) {
        return new File(getAvatarFolder(context).getPath() + File.separator + fileName);
    }

    /**
     * Resolves the name against the files directory root, creating parent folders and an empty
     * file when missing. On IOException it falls back to a path in the avatar folder without
     * creating that file.
     */
    public static File getObjFile(Context context, String fileName) {
        try {
            File fileObj = new File(getFilesDirPath(context) + File.separator + fileName);
            if (!fileObj.exists()) {
                fileObj.getParentFile().mkdirs();
                fileObj.createNewFile();
            }
            return fileObj;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(getAvatarFolder(context).getPath() + File.separator + fileName);
    }

    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getPath();
    }

    /**
     * Recurses into children first, then deletes the item unless it is named files or AvatarFiles,
     * starts with frc_, or ends with .dat. A directory that still holds a spared file stays,
     * because File.delete does not remove a non-empty directory.
     */
    public static void deleteDirOrFile(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                if (file.listFiles() != null)
                    for (File child : file.listFiles()) {
                        Timber.i("Deleting subfile %s", child.getAbsolutePath());
                        deleteDirOrFile(child);
                    }
            }
        }
        if (!file.getName().equals(FILES_FOLDER) && !file.getName().equals(AVATAR_FOLDER)
                && !file.getName().startsWith(FIREBASE_REMOTE_CONFIG_PREFIX)
                && !file.getName().endsWith(FUTURE_SELF_FILE_EXTENSION))
            file.delete();
    }

    /**
     * mkdir creates only the last level, so the files directory itself must already exist.
     */
    public static String getFilesDirPath(Context context, long id) {
        File file = new File(getFilesDirPath(context), String.valueOf(id));
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }

    public static String getFilesDirPath(Context context, String relativePathWithoutSlash) {
        File file = new File(getFilesDirPath(context), relativePathWithoutSlash);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }

    /**
     * Streams in 1024-byte chunks until read returns no more bytes, then closes both streams, the
     * input included. Errors are printed, not thrown; a failed copy removes the partial file so a
     * later copy can write it again.
     */
    public static void copyInputStreamToFile(InputStream in, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When true, deleteResultArchive keeps the archive and reports false.
     */
    public static boolean SAVE_RESULT_PACKAGE_ALWAYS;

    public static boolean deleteResultArchive(String file) {
        if (FileUtils.SAVE_RESULT_PACKAGE_ALWAYS) {
            return false;
        } else {
            return deleteRecursive(new File(file));
        }
    }

    /**
     * Returns only the top-level delete result; failures on children are ignored, and they make
     * the final delete of a non-empty directory fail.
     */
    public static boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursive(child);
            }
        }

        return file.delete();
    }
}

/*
 * Stand-in for the org.andresoviedo 3D engine fork's utilities (not served): where model files
 * and the files they name are read from. A name is read from the current directory, an absolute
 * path or file: URI from the file system, any other URI through the context's content resolver.
 */
package org.andresoviedo.util.android;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentUtils {
    private static Context context;
    private static File currentDir;

    private ContentUtils() {
    }

    public static synchronized void setContext(Context value) {
        context = value;
    }

    public static synchronized void setCurrentDir(File dir) {
        currentDir = dir;
    }

    public static synchronized File getCurrentDir() {
        return currentDir;
    }

    /** A stream for the name, or null when there is no such file. */
    public static InputStream getInputStream(String name) throws IOException {
        File file = new File(name);
        if (!file.isAbsolute() && getCurrentDir() != null) {
            file = new File(getCurrentDir(), name);
        }
        return file.isFile() ? new FileInputStream(file) : null;
    }

    public static InputStream getInputStream(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return getInputStream(uri.getPath());
        }
        Context ctx;
        synchronized (ContentUtils.class) {
            ctx = context;
        }
        return ctx == null ? null : ctx.getContentResolver().openInputStream(uri);
    }
}

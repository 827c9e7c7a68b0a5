/*
 * Stand-in for the org.andresoviedo 3D engine fork's utilities (not served). Uploading a texture
 * is OpenGL work, which these machines lack: this plain stand-in decodes the image to check it
 * and hands out a new texture number for it.
 */
package org.andresoviedo.util.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public final class GLUtil {
    private static final AtomicInteger nextTextureId = new AtomicInteger(1);

    private GLUtil() {
    }

    public static int loadTexture(InputStream is) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        if (bitmap == null) {
            throw new IOException("texture is not an image");
        }
        bitmap.recycle();
        return nextTextureId.getAndIncrement();
    }
}

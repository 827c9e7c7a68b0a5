/*
 * Stand-in for android-gif-drawable's GifImageView: the library decodes GIFs in native code that
 * the host (Robolectric) cannot load, so its view fails to inflate. This one is a plain image view
 * that shows its drawable (android:src, setImageResource) as a still picture.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

/*
 * Stand-in for the GIF image view: the served library decodes in native code that does not load on
 * the JVM, so this shows its image as a plain drawable.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike the library's view, this stub adds no GIF decoding to ImageView.
 */
public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the GIF's first frame, with its loop count kept.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    /** 0 loops forever; the stand-in shows a still first frame either way. */
    private int loopCount = 0;

    GifDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}

// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an ImageView whose image is always held as a GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Also reached for android:src, which ImageView's constructor sets through here. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        // Unlike the library's GifImageView, which shows a drawable as given, this wraps any other
        // drawable in a still GifDrawable of its image.
        if (drawable == null || drawable instanceof GifDrawable) {
            super.setImageDrawable(drawable);
        } else {
            super.setImageDrawable(new GifDrawable(getResources(), firstFrame(drawable)));
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (resId == 0) {
            setImageDrawable(null);
            return;
        }
        // The library animates a GIF resource, but here BitmapFactory decodes only its first frame
        // as one still bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        setImageDrawable(bitmap != null
                ? new GifDrawable(getResources(), bitmap)
                : getContext().getDrawable(resId));
    }

    private static Bitmap firstFrame(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}

/*
 * Wraps a GifDrawable as a Glide resource: its size is the drawable's reported size, initialize
 * prepares the first frame for drawing, and recycle stops the animation before recycling the
 * drawable.
 */
package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public int getSize() {
        return this.drawable.getSize();
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public void initialize() {
        // Prepares the first frame's bitmap ahead of its first draw.
        this.drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        this.drawable.stop();
        this.drawable.recycle();
    }
}

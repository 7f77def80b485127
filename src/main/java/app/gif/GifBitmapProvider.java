/*
 * Supplies a GIF decoder with frame bitmaps and working arrays from Glide's pools, so buffers can
 * be reused across frames. Bitmaps always come from and return to bitmapPool. Arrays come from
 * arrayPool when one was given; without it, new arrays are allocated and the release calls drop
 * them.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class GifBitmapProvider implements GifDecoder.BitmapProvider {
    public final BitmapPool bitmapPool;
    @Nullable
    public final ArrayPool arrayPool;

    public GifBitmapProvider(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return this.bitmapPool.get(width, height, config);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        ArrayPool arrayPool = this.arrayPool;
        // Without a pool, each call allocates a fresh array of exactly size elements.
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        ArrayPool arrayPool = this.arrayPool;
        return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        ArrayPool arrayPool = this.arrayPool;
        // Without a pool the array is not kept, and it is left to garbage collection.
        if (arrayPool != null) {
            arrayPool.put(bytes);
        }
    }

    @Override
    public void release(@NonNull int[] array) {
        ArrayPool arrayPool = this.arrayPool;
        if (arrayPool != null) {
            arrayPool.put(array);
        }
    }
}

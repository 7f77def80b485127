/*
 * Loads a remote image with Glide into an ImageView. When the view sits in a ConstraintLayout, it
 * also resizes the view to span the app width minus a side margin on each side, with a height that
 * keeps the image's aspect ratio. loadImageInto builds a DrawableImageTarget holding the view and
 * the application context. Glide calls its onResourceReady when the drawable arrives, and that
 * method sizes the view before setting the drawable.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velsario.carlicense.R;

public class ImageLoader {
    /**
     * Built with CustomTarget's no-argument constructor, so Glide loads the image at its original
     * size instead of measuring the view. The view is then fitted to that image here.
     */
    public static class DrawableImageTarget extends CustomTarget<Drawable> {

        public final Context context;
        public final ImageView imageView;

        public DrawableImageTarget(ImageView imageView, Context context) {
            this.imageView = imageView;
            this.context = context;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            // Width over height as a double, so it assumes both intrinsic sizes are positive; a
            // 1600 by 900 image gives about 1.778.
            double ratio = (1.0 * resource.getIntrinsicWidth()) / resource.getIntrinsicHeight();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Only ConstraintLayout params are resized; in any other parent the view keeps its
            // current size and just receives the drawable.
            if(layoutParams instanceof ConstraintLayout.LayoutParams){
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                int appScreenWidth = ScreenUtils.getAppScreenWidth(context);
                int phoneMargin =  context.getResources().getDimensionPixelOffset(R.dimen.image_side_margin);
                // For example, an app width of 1080 px and a margin of 48 px give a width of 1080
                // - 96 = 984.
                params.width = (appScreenWidth - phoneMargin * 2);
                // 984 / 1.778 is about 553.5, and the int cast truncates it to 553.
                params.height = (int) (params.width / ratio);
                imageView.setLayoutParams(params);
            }
            imageView.setImageDrawable(resource);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }

    /**
     * 加载图片，宽度撑满屏幕（减去两侧边距），高度按图片比例计算
     */

    public static void loadImageInto(final ImageView imageView, final String url) {
        // The Glide request is tied to the view's lifecycle (its activity or fragment). The
        // application context is used for the screen width lookup.
        Context viewContext = imageView.getContext();
        // Glide refuses a destroyed activity, so an answer that arrives after the screen closed
        // loads nothing.
        if (viewContext instanceof Activity && ((Activity) viewContext).isDestroyed()) {
            return;
        }
        Context appContext = viewContext.getApplicationContext();
        DrawableImageTarget imageTarget = new DrawableImageTarget(imageView, appContext);
        // Glide.with(imageView) scopes the request to the view's host, so the request stops when
        // that host is destroyed.
        Glide.with(imageView).load(url).into(imageTarget);

    }

    public static void resetView(View view) {
    }


}

/*
 * Shows a list of image URLs one page at a time in a black full-screen ViewPager built in code,
 * with no layout file. start() packs the URLs, the start position and an optional size into the
 * intent, and onCreate reads them back. The adapter makes one ImageView per page, loads it with
 * Glide and removes it when the pager drops the page. Tapping any image closes the screen.
 */
package com.velsario.carlicense.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Full-screen pager over a list of image URLs, opened at the given position. The image size gives
 * the layout width and height of each image view (-1 match parent, -2 wrap content).
 */
public class ImagePagerActivity extends AppCompatActivity {

    public static void start(Activity activity, ArrayList<String> urls, int position, ImageSize imageSize) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra("image_urls", urls);
        intent.putExtra("position", position);
        // ImageSize is Serializable so it can travel as an extra. Null is allowed and means match
        // parent in both directions.
        intent.putExtra("image_size", imageSize);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        final ImageSize size = (ImageSize) getIntent().getSerializableExtra("image_size");
        ViewPager pager = new ViewPager(this);
        // A generated id lets the pager's state, such as the current page, be saved and restored
        // with the activity.
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(0xFF000000);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, so the pager matches a view to
                // its page by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // Example: ImageSize(-1, -2) makes each image match the pager's width and wrap its
                // content's height.
                ViewGroup.LayoutParams params = size == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        : new ViewGroup.LayoutParams(size.width, size.height);
                container.addView(imageView, params);
                // urls is non-null here, because with a null list getCount is 0 and no page is
                // ever created.
                Glide.with(imageView).load(urls.get(position)).into(imageView);
                imageView.setOnClickListener(v -> finish());
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager clamps a position past the last page, and the default 0 opens the first image.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    public static class ImageSize implements Serializable {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

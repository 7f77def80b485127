/*
 * Supplies banner pages that show a remote image with rounded corners and, when tapped, send the
 * user to the login screen or the VIP center. The banner library calls onCreateHolder to inflate
 * an ImageView and onBindView to load the image and attach the tap handler. The context given to
 * the constructor is the one used to start the activity.
 */
package ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsUtil;

import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.LoginActivity;
import com.velsario.carlicense.activity.VipCenterActivity;
import com.velsario.carlicense.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerBean, BannerImageAdapter.BannerImageHolder> {
    public Context context;

    public BannerImageAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * If the URL fails, Glide falls back to the img_none drawable. The memory cache stays on, and
     * both source and transformed images are cached on disk.
     */
    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        //图片加载
        Glide.with(holder.itemView)
                .load(data.imageUrl)
                .error(Glide.with(holder.itemView).load(R.drawable.img_none))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent vipIntent;
                // The login flag is read when the tap happens, not at bind time, so logging in
                // after the banner is shown takes effect on the next tap.
                if (!PrefsUtil.getBoolean("isUserLogin")) {
                    vipIntent = new Intent(context, LoginActivity.class);
                } else {
                    vipIntent = new Intent(context, VipCenterActivity.class);
                }
                context.startActivity(vipIntent);
            }
        });
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        //通过裁剪实现圆角
        BannerUtils.setBannerRound(imageView, 20);
        return new BannerImageHolder(imageView);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        /**
         * The holder casts its root view, so the root of the banner_image layout must be an
         * ImageView.
         */
        public BannerImageHolder(@NonNull View view) {
            super(view);
            this.image = (ImageView) view;
        }
    }
}

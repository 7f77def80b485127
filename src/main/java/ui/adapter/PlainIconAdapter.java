/*
 * Shows icon-label pairs from the vip_icon_item layout with no selection or click handling. Item i
 * pairs labels.get(i) with the drawable resource iconIds.get(i). The count follows labels, so
 * iconIds must be at least as long, or binding throws IndexOutOfBoundsException.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;

import java.util.List;

public class PlainIconAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> labels;
    public List<Integer> iconIds;

    public PlainIconAdapter(Context context, List<String> labels, List<Integer> iconIds) {
        this.context = context;
        this.labels = labels;
        this.iconIds = iconIds;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlainIconHolder myHolder = (PlainIconHolder) holder;
        myHolder.icon.setImageDrawable(context.getResources().getDrawable(iconIds.get(position)));
        myHolder.label.setText(labels.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The stored context, not the parent's, drives inflation, and a null context makes the
        // method return null instead of a holder.
        if (context != null){
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.vip_icon_item, parent, false);
            return new PlainIconHolder(v);
        }
        return null;
    }

    public class PlainIconHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public TextView subtitle;

        /**
         * Views are looked up once per holder and reused on every rebind of a recycled row.
         */
        public PlainIconHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
            subtitle = itemView.findViewById(R.id.subtitle);
        }
    }
}

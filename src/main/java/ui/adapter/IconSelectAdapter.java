/*
 * Shows icon-label pairs where one item is marked through the view's selected state.
 * selectedPosition is shared by all bound rows. Each tap stores the tapped position and rebinds
 * every row with notifyDataSetChanged so only that row stays selected. It then reports the
 * position to an optional OnIconClickListener.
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

public class IconSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> labels;
    public List<Integer> iconIds;
    public int selectedPosition;
    public boolean firstLoad = true;
    public OnIconClickListener listener;

    public IconSelectAdapter(Context context, List<String> labels, List<Integer> iconIds) {
        this.context = context;
        this.labels = labels;
        this.iconIds = iconIds;
    }

    public void setListener(OnIconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IconItemHolder myHolder = (IconItemHolder) holder;
        myHolder.icon.setImageDrawable(context.getResources().getDrawable(iconIds.get(position)));
        myHolder.label.setText(labels.get(position));

        // firstLoad makes only the adapter's first bind reset the selection to item 0; later binds
        // keep whatever a tap stored.
        if (firstLoad) {
            selectedPosition = 0;
            firstLoad = false;
        }
        holder.itemView.setSelected(position == selectedPosition);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping the third row sets selectedPosition to 2, and the full rebind
                // clears row 0's selected state and sets row 2's. The listener runs after the
                // rebind is requested, so it sees the new value.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();

                if (listener != null){
                    listener.onItemClick(v, selectedPosition);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context != null){
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.icon_item3, parent, false);
            return new IconItemHolder(v);
        }
        return null;
    }

    public class IconItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public TextView subtitle;

        public IconItemHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
            subtitle = itemView.findViewById(R.id.subtitle);
        }
    }

    /**
     * Receives the tapped row view and its newly selected position.
     */
    public interface OnIconClickListener{
        void onItemClick(View view, int position);
    }
}

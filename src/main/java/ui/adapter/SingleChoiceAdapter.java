/*
 * Shows a set of text options where one is highlighted, starting with the first. A tap stores the
 * holder's position in the shared selectedPosition, tells the optional OnItemSelectedListener,
 * then rebinds every row so the highlight moves. onBindViewHolder picks text color and background
 * by whether its row matches selectedPosition.
 */
package ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;

import java.util.List;

public class SingleChoiceAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> labels;
    /**
     * Starts at 0, so the first option is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public OnItemSelectedListener listener;

    public SingleChoiceAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextItemHolder myHolder = (TextItemHolder) holder;
        myHolder.title.setText(labels.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getBindingAdapterPosition();
                // The listener is called before notifyDataSetChanged, so it reads the new
                // selection while the rows still show the old highlight.
                if (SingleChoiceAdapter.this.listener != null){
                    SingleChoiceAdapter.this.listener.onItemClick(v, selectedPosition);
                }
                notifyDataSetChanged();
                Log.e("Morgan", "mCurPosition = " + selectedPosition);
            }
        });

        // Both branches set color and background because holders are recycled; otherwise an
        // unselected row reused from a selected one would keep the highlight. Example: after
        // tapping row 1, row 1 gets c_32 text on the rec_corner10_32_bg background, and every
        // other row gets c_31 on rec_corner10_f2_bg.
        if(selectedPosition == position) {
            myHolder.title.setTextColor(context.getResources().getColor(R.color.c_32));
            myHolder.frame.setBackground(context.getResources().getDrawable(com.velsario.carlicense.R.drawable.rec_corner10_32_bg));
        }
        else {
            myHolder.title.setTextColor(context.getResources().getColor(com.velsario.carlicense.R.color.c_31));
            myHolder.frame.setBackground(context.getResources().getDrawable(com.velsario.carlicense.R.drawable.rec_corner10_f2_bg));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context != null){
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(com.velsario.carlicense.R.layout.single_choice_btn_item, parent, false);
            return new TextItemHolder(contactView);
        }
        return null;
    }

    public class TextItemHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView frame;

        /**
         * frame is the TextView with id subtitle, and its background carries the highlight.
         */
        public TextItemHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(com.velsario.carlicense.R.id.title);
            frame = itemView.findViewById(com.velsario.carlicense.R.id.subtitle);
        }
    }

    public interface OnItemSelectedListener{
        void onItemClick(View view, int position);
    }
}

/*
 * A digit picker: NumberAdapter fills a grid with ten cells, tags each cell with its digit as a
 * string, and sends every tap to the dialog's own onClick. That one onClick handles three kinds of
 * view. Close dismisses, OK reports the current selection to the InputListener, and any view with
 * a String tag becomes the new selection shown in tvQuote. The selected field is the state shared
 * between grid taps and OK.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.databinding.DialogCarNumberBinding;

import listener.InputListener;

/**
 * Plate-digit dialog on the dialog_car_number layout: a grid of the digits 0-9; the chosen digit
 * replaces the hint line, and OK reports it (empty when none was chosen). Closing is left to the
 * listener.
 */
public class PlateInputDialog extends Dialog implements View.OnClickListener {

    public DialogCarNumberBinding binding;
    /**
     * Starts empty, so OK before any tap reports "" with changed set to false.
     */
    public String selected = "";
    public InputListener listener;

    public PlateInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCarNumberBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // 5 columns over 10 items gives two rows, 0-4 above 5-9.
        binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        binding.numberRecyclerView.setAdapter(new NumberAdapter());
        binding.ivClose.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    public void setHint(String hint) {
        binding.tvQuote.setHint(hint);
    }

    public void setTips(String tips) {
        binding.tvTips.setText(tips);
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivClose) {
            dismiss();
        } else if (v == binding.tvOk && listener != null) {
            // The second argument is true once any digit was picked; it is not compared with an
            // earlier value. The dialog stays open.
            listener.onInput(selected, !selected.isEmpty());
        } else if (v.getTag() instanceof String) {
            selected = (String) v.getTag();
            // Each tap replaces the previous pick, so only one digit is kept.
            binding.tvQuote.setText(selected);
        }
    }

    public class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The click listener is set once, when the cell is created. onBindViewHolder only
            // changes the text and tag, so recycled cells stay clickable.
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(20);
            // 10 dp of padding; at density 3.0 it is 30 px.
            int pad = (int) (parent.getResources().getDisplayMetrics().density * 10);
            textView.setPadding(pad, pad, pad, pad);
            textView.setOnClickListener(PlateInputDialog.this);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(position));
            // onClick reads this tag; position 7 gives "7".
            holder.itemView.setTag(String.valueOf(position));
        }

        @Override
        public int getItemCount() {
            // Fixed at ten, so positions 0-9 map directly to the digits.
            return 10;
        }
    }
}

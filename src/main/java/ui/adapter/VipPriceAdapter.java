/*
 * Lists VIP price plans, each with a duration, a current fee, either an original fee or a
 * no-discount note, and a mark on the selected plan. All rows share selectedPosition. A tap stores
 * the tapped position, rebinds every row so only that row shows the mark, then reports it to an
 * optional OnPriceClickListener. setPrices swaps the list that the item count and binding read
 * from.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.VipPriceBean;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<VipPriceBean> prices;
    public int selectedPosition;
    public boolean firstLoad = true;
    public OnPriceClickListener listener;

    public VipPriceAdapter(Context context, List<VipPriceBean> prices) {
        this.context = context;
        this.prices = prices;
    }

    /**
     * Only the reference changes; the rows show the new list once the adapter is notified.
     */
    public void setPrices(List<VipPriceBean> prices) {
        this.prices = prices;
    }

    public void setListener(OnPriceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PriceViewHolder myHolder = (PriceViewHolder) holder;
        myHolder.timeText.setText(prices.get(position).getTime());
        myHolder.currentFeeText.setText(prices.get(position).getCurrentFee());

        // A nonzero crossFee shows the original fee struck through. A crossFee of 0 shows the
        // no_discount string in color_808080 instead.
        if (prices.get(position).getCrossFee() != 0) {
            myHolder.originFeeText.setText(prices.get(position).getOriginFee());
            myHolder.originFeeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            myHolder.originFeeText.setVisibility(View.VISIBLE);
        } else {
            myHolder.originFeeText.setText(context.getResources().getString(R.string.no_discount));
            myHolder.originFeeText.setTextColor(context.getResources().getColor(R.color.color_808080));
        }

        // The adapter's first bind sets the selection to plan 0, so the first plan is marked
        // before any tap.
        if (firstLoad) {
            selectedPosition = 0;
            firstLoad = false;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping the second plan sets selectedPosition to 1. The rebind hides
                // the mark on plan 0 and shows it on plan 1, and then the listener receives 1.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onItemClick(v, selectedPosition);
                }
            }
        });

        if (selectedPosition == position) {
            myHolder.selectedMarkView.setVisibility(View.VISIBLE);
        } else {
            myHolder.selectedMarkView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.vip_price_item, parent, false);
            return new PriceViewHolder(v);
        }
        return null;
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView currentFeeText;
        public TextView originFeeText;
        public TextView selectedMarkView;

        public PriceViewHolder(@NonNull View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.vip_time);
            currentFeeText = itemView.findViewById(R.id.vip_current_fee);
            originFeeText = itemView.findViewById(R.id.vip_origin_fee);
            // The selected mark is the TextView with id subtitle in vip_price_item.
            selectedMarkView = itemView.findViewById(R.id.subtitle);
        }
    }

    public interface OnPriceClickListener {
        void onItemClick(View view, int position);
    }
}

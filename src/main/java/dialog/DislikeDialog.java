/*
 * Builds the dialog's content once, when it is created, from the DislikeInfo passed in: a vertical
 * list with one padded text row per filter word. Tapping a row hands that FilterWord to the
 * listener set through setOnFilterWordListener, if one is set, and then dismisses. The listener
 * field is read at tap time, so it can be set before or after the dialog is shown.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * Custom dislike dialog for an express ad (the Pangle demo's DislikeDialog): lists the ad's filter
 * words; tapping one reports it to the listener and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    public final DislikeInfo dislikeInfo;
    public FilterWordListener filterWordListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, applied to all four sides of each row; at density 2.0 it is 32 px.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        // With no info or no word list, the loop is skipped and an empty layout is still set as
        // the content.
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            for (FilterWord word : dislikeInfo.getFilterWords()) {
                TextView item = new TextView(getContext());
                item.setText(word.getName());
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss runs even when no listener is set, so a tap on any row closes
                        // the dialog.
                        if (filterWordListener != null) {
                            filterWordListener.onFilterWordClick(word);
                        }
                        dismiss();
                    }
                });
                list.addView(item);
            }
        }
        setContentView(list);
    }

    public void setOnFilterWordListener(FilterWordListener listener) {
        this.filterWordListener = listener;
    }

    public interface FilterWordListener {
        void onFilterWordClick(FilterWord filterWord);
    }
}

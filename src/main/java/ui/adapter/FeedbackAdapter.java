/*
 * Lists feedback entries, each showing the poster's id, a time, the question, an optional reply
 * and a delete button. onCreateViewHolder inflates feedback_item into a FeedbackViewHolder that
 * looks up its views once. onBindViewHolder fills those views from the list item and decides
 * whether delete is shown. Taps on the action area go, with the current adapter position, to an
 * optional OnReplyClickListener set through setListener.
 */
package ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.FeedbackBean;

import java.util.List;

import user.UserManager;

public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FeedbackBean> feedbacks;
    public OnReplyClickListener listener;

    public FeedbackAdapter(Context context, List<FeedbackBean> feedbacks) {
        this.context = context;
        this.feedbacks = feedbacks;
    }

    public void setListener(OnReplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedbackViewHolder) {
            FeedbackViewHolder myHolder = (FeedbackViewHolder) holder;
            FeedbackBean feedback = feedbacks.get(myHolder.getBindingAdapterPosition());

            myHolder.getUserIdView().setText("用户Id：" + feedback.getUserId());
            // Delete is visible only for an entry with valid 0 whose userId equals the logged-in
            // user's. valid 1, any other valid value, a null userId or another user's entry all
            // hide it. The null check comes first so equals is never called on null, and
            // UserManager.getUser() is consulted only when the first two tests pass.
            if (feedback.getValid() == 1) {
                myHolder.getDeleteView().setVisibility(View.GONE);
            } else if (feedback.getValid() == 0 && feedback.getUserId()!=null && feedback.getUserId().equals(UserManager.getUser().getUserId())) {
                myHolder.getDeleteView().setVisibility(View.VISIBLE);
            } else {
                myHolder.getDeleteView().setVisibility(View.GONE);
            }

            myHolder.getTimeView().setText(feedback.getPublishTime());
            myHolder.getQuestionView().setText("问：" + feedback.getContent());
            // An empty or null reply hides the reply row. The explicit GONE is needed because
            // holders are recycled, and an earlier item's reply row would otherwise stay visible.
            if (!TextUtils.isEmpty(feedback.getReply())) {
                myHolder.getReplyView().setText("答：" + feedback.getReply());
                myHolder.getReplyView().setVisibility(View.VISIBLE);
            } else {
                myHolder.getReplyView().setVisibility(View.GONE);
            }

            // The position is read when the tap happens, so it reflects any inserts or removals
            // made since binding.
            myHolder.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, myHolder.getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_item, parent, false);
        return new FeedbackViewHolder(v);
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public View actionView;

        public TextView userIdView;
        public TextView deleteView;
        public TextView timeView;
        public TextView questionView;
        public TextView replyView;


        /**
         * Views are resolved once here and reused on every rebind; an id absent from the layout
         * leaves its field null.
         */
        public FeedbackViewHolder(View itemView) {
            super(itemView);

            actionView = itemView.findViewById(R.id.contact_action_holder);

            userIdView = itemView.findViewById(R.id.userId);
            deleteView = itemView.findViewById(R.id.delete_btn);
            timeView = itemView.findViewById(R.id.message_content_time);
            questionView = itemView.findViewById(R.id.message_content);
            replyView = itemView.findViewById(R.id.reply);
        }

        public TextView getUserIdView() {
            return userIdView;
        }

        public TextView getDeleteView() {
            return deleteView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getQuestionView() {
            return questionView;
        }

        public TextView getReplyView() {
            return replyView;
        }

        public View getActionView() {
            return actionView;
        }
    }

    /**
     * Receives the tapped view and the entry's adapter position.
     */
    public interface OnReplyClickListener{
        void onItemClick(View view, int position);
    }
}

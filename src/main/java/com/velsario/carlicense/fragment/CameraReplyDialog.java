/*
 * Implements a reply input dialog. Callers chain setContent, setQuote and setListener before
 * showing it, and onViewCreated runs setupViews. setupViews shows either a quote line or the radio
 * group, pre-fills the text and installs either a length filter with a counter or an unlimited
 * watcher. Cancelability follows the field: while it holds text, back and outside taps cannot
 * close the dialog. Confirm sends the trimmed text, the radio choice, a changed flag and the quote
 * back through ReplyListener.
 */
package com.velsario.carlicense.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.DialogCameraReviewBinding;

/*
 *    回复输入对话框
 * */
public class CameraReplyDialog extends BaseDialogFragment implements View.OnClickListener {

    public DialogCameraReviewBinding binding;
    public CharSequence hint;
    public String text, quote, quoteId;
    public int maxLength;
    public CharSequence initialText;

    public CameraReplyDialog() {
        super();
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dimAmount = 0.6f;
    }

    /**
     * The values are read only in setupViews, so this must be called before the view is created.
     */
    public CameraReplyDialog setContent(CharSequence hint, String text, int maxLength) {
        this.hint = hint;
        this.text = text;
        this.maxLength = maxLength;//<=0 不限制
        return this;
    }

    public CameraReplyDialog setQuote(String quote, String quoteId) {
        this.quote = quote;
        this.quoteId = quoteId;
        return this;
    }

    public ReplyListener listener;

    public CameraReplyDialog setListener(ReplyListener listener) {
        this.listener = listener;
        return this;
    }

    public final void setupViews() {

        // An empty or null quote selects the mode with the radio group; a quote hides the group
        // and shows the quote line instead.
        if (TextUtils.isEmpty(quote)) {
            binding.tvBtnRight.setVisibility(View.VISIBLE);
            binding.radioGroup.setVisibility(View.VISIBLE);
        } else {
            binding.tvQuote.setVisibility(View.VISIBLE);
            binding.tvQuote.setText("回复：" + quote);
            binding.radioGroup.setVisibility(View.GONE);
        }
        binding.etEditText.setHint(hint);
        // Normalised to "" so the length and equals calls below never see null.
        this.initialText = text == null ? "" : text;

        //设置文本默认显示
        if (!TextUtils.isEmpty(initialText)) {
            binding.etEditText.setText(initialText);
            binding.etEditText.setSelection(initialText.length());
            // The watchers react only to later edits, so pre-filled text has to make the dialog
            // non-cancelable here.
            setCancelable(false);
        }

        //设置文本输入限制
        if (maxLength <= 0) {
            binding.tvInputCountHint.setVisibility(View.GONE);
            binding.etEditText.addTextChangedListener(new EmptyTextWatcher());

        } else {
            // For example, maxLength 140 with initial text "abc" shows "3/140", and the filter
            // stops input past 140 characters.
            binding.etEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            binding.tvInputCountHint.setVisibility(View.VISIBLE);
            binding.tvInputCountHint.setText(initialText.length() + "/" + maxLength);
            binding.etEditText.addTextChangedListener(new CountTextWatcher());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_common_btn_left) {
            dismiss();
        } else if (id == R.id.tv_common_btn_right) {
            // 1 for radioOptionGoOk, -1 for radioOptionPaiPai, 0 when neither is checked, as in
            // quote mode where the group is hidden.
            int option = 0;
            if (binding.radioOptionGoOk.isChecked()) {
                option = 1;
            } else if (binding.radioOptionPaiPai.isChecked()) {
                option = -1;
            }
            if (null == listener) {
                // This branch never dismisses, so the dialog stays open unless the listener closes
                // it.
                return;
            }
            String text = binding.etEditText.getText().toString().trim();//返回用户输入值的字符串形式
            // With initial text "ok", an untouched field gives changed false; clearing it gives ""
            // and changed true.
            listener.onReply(text, option, !text.equals(initialText == null ? "" : initialText), quote, quoteId);//editText修改了value
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_camera_review, null, false);
        // Exposes this fragment to the layout's binding expressions.
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews reads the binding, so it runs here, after onCreateView has assigned it.
        setupViews();
    }


    /**
     * 文本改变监听器
     */
    public class CountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int curLength = s.length();
            binding.tvInputCountHint.setText(curLength + "/" + maxLength);
            // Any text makes the dialog non-cancelable; clearing the field makes it cancelable
            // again.
            setCancelable(curLength == 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 文本改变监听器【无限制】
     */
    public class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same cancelability rule as CountTextWatcher, without the counter.
            setCancelable(s.length() == 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public interface ReplyListener {

        /**
         * option is 1, -1 or 0, and changed is true when the trimmed text differs from the initial
         * text.
         */
        void onReply(String text, int option, boolean changed, String quote, String quoteId);

    }
}

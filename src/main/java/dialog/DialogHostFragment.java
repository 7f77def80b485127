package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velsario.carlicense.databinding.DialogEditBinding;

import listener.InputListener;

/**
 * Text input dialog on the dialog_edit layout: a title, one edit field, cancel and OK. OK reports
 * the trimmed text and whether it differs from the text the dialog was opened with; closing is
 * left to the listener.
 */
public class DialogHostFragment extends Dialog implements View.OnClickListener {

    public DialogEditBinding binding;
    public String initialText = "";
    public InputListener listener;

    public DialogHostFragment(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogEditBinding.inflate(LayoutInflater.from(context));
        binding.setFragment(this);
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    public void setContent(String title, String text, int gravity) {
        setContent(title, null, text, gravity);
    }

    /**
     * gravity places the window (Gravity.BOTTOM = 80); 0 keeps it centred.
     */
    public void setContent(String title, String hint, String text, int gravity) {
        binding.tvTopTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvTopTitle.setText(title);
        binding.etEditText.setHint(hint);
        initialText = text == null ? "" : text;
        binding.etEditText.setText(initialText);
        binding.etEditText.setSelection(initialText.length());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity == 0 ? Gravity.CENTER : gravity);
        }
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivClose) {
            dismiss();
        } else if (v == binding.tvOk && listener != null) {
            String text = binding.etEditText.getText().toString().trim();
            listener.onInput(text, !text.equals(initialText));
        }
    }
}

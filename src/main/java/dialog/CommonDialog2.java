package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velsario.carlicense.R;

import listener.CameraActionListener;

/**
 * Confirm dialog on the dialog_common layout (the views of fragment/CommonDialog). The views exist
 * from the constructor on, so the texts can be set before or after show().
 */
public class CommonDialog2 extends Dialog implements View.OnClickListener {

    public TextView titleView, messageView, negativeButton, positiveButton;
    public View divider;
    public CameraActionListener listener;
    public boolean dismissOnClick = true;

    public CommonDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        titleView = findViewById(R.id.tv_common_title);
        messageView = findViewById(R.id.tv_message);
        negativeButton = findViewById(R.id.tv_common_btn_left);
        positiveButton = findViewById(R.id.tv_common_btn_right);
        divider = findViewById(R.id.v_divider);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    /**
     * An empty title or cancel text hides that view. cancelable: Back and outside taps close the
     * dialog; dismissOnClick: either button closes it before the listener is called;
     * centerContent: the message is centred, otherwise left-aligned.
     */
    public void setContent(String title, CharSequence content, String cancel, String confirm,
                           boolean cancelable, boolean dismissOnClick, boolean centerContent) {
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        messageView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        messageView.setText(content);
        messageView.setGravity(centerContent ? Gravity.CENTER : Gravity.START);
        // Lets clickable spans in the message react to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        negativeButton.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        divider.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        negativeButton.setText(cancel);
        positiveButton.setText(confirm);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        this.dismissOnClick = dismissOnClick;
    }

    public void setContent(String title, CharSequence content, String cancel, String confirm,
                           boolean cancelable, boolean dismissOnClick) {
        setContent(title, content, cancel, confirm, cancelable, dismissOnClick, false);
    }

    public void setTexts(String title, CharSequence content, String cancel, String confirm, boolean cancelable, boolean dismissOnClick, boolean centerContent) { setContent(title, content, cancel, confirm, cancelable, dismissOnClick, centerContent); }

    public void configure(String title, CharSequence content, String cancel, String confirm, boolean cancelable, boolean dismissOnClick, boolean centerContent) { setContent(title, content, cancel, confirm, cancelable, dismissOnClick, centerContent); }

    public void setListener(CameraActionListener listener) {
        this.listener = listener;
    }

    public void setCallback(CameraActionListener listener) { setListener(listener); }

    public void setActionListener(CameraActionListener listener) { setListener(listener); }

    public void setOnActionListener(CameraActionListener listener) { setListener(listener); }

    /** The layout is complete from the constructor on; kept for callers that ask for it. */
    public void initLayout() {
    }

    public void resetState() { initLayout(); }

    public void setCompactStyle() { initLayout(); }

    @Override
    public void onClick(View v) {
        if (dismissOnClick) {
            dismiss();
        }
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_common_btn_left) {
            listener.onCancel();
        } else if (v.getId() == R.id.tv_common_btn_right) {
            listener.onConfirm();
        }
    }
}

/*
 * Opens an empty screen and shows an alert dialog with the title, message and optional thumbnail
 * passed in the intent extras.
 */
package com.velsario.carlicense.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.velsario.carlicense.R;

public class ShowFromWXActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_empty);
        showWeChatMessage();
    }

    public final void showWeChatMessage() {
        String title = getIntent().getStringExtra("showmsg_title");
        String message = getIntent().getStringExtra("showmsg_message");
        byte[] extInfo = getIntent().getByteArrayExtra("showmsg_thumb_data");

        // 显示消息内容
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // The image view is added only for a non-empty byte array; null or empty data shows text
        // only.
        if (extInfo != null && extInfo.length > 0) {
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(extInfo, 0, extInfo.length));
            builder.setView(imageView);
        }

        builder.show();
    }

}

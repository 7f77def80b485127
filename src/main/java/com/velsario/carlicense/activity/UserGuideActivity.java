/*
 * Shows the user guide screen with the up arrow and home button enabled in the action bar.
 */
package com.velsario.carlicense.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class UserGuideActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}

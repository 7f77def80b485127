package com.velsario.carlicense.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain base of the screens that set their own content view.
 */
public class BaseActivity extends AppCompatActivity {
}

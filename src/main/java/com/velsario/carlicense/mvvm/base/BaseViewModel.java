package com.velsario.carlicense.mvvm.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * View model of a data-binding screen. The screen sets lifecycleOwner (the activity or fragment)
 * and calls onCreate, onStop and onDestroy from its own lifecycle.
 */
public abstract class BaseViewModel extends ViewModel {

    public LifecycleOwner lifecycleOwner;

    /**
     * Called once the view model is bound to the layout, after the screen's initView.
     */
    public void onCreate() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}

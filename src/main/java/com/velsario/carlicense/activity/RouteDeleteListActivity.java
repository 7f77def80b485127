/*
 * A data-bound screen for deleting routes, backed by RouteDeleteViewModel. It closes itself
 * whenever the view model posts to finishLiveData. Each time it starts, it puts a save label on
 * the title bar and gives it the view model's clickListener, so the save logic lives in the view
 * model.
 */
package com.velsario.carlicense.activity;

import android.os.Bundle;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ActivityRouteDeleteListBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.viewmodel.RouteDeleteViewModel;

public class RouteDeleteListActivity extends BaseAppMVVMActivity<ActivityRouteDeleteListBinding,RouteDeleteViewModel>{

    public CustomerTitleBar titleBar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_route_delete_list;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any emitted value ends the activity, and the value itself is ignored.
        viewModel.finishLiveData.observe(this, o -> finish());
    }

    @Override
    public RouteDeleteViewModel createViewModel() {
        return new RouteDeleteViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Looked up in onStart, after the layout is in place, and reassigned on each start.
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightText(getString(R.string.text_save),viewModel.clickListener);
    }
}

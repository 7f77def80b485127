/*
 * Screen built on the shared MVVM base, which gets the layout id, the data-binding variable id and
 * the view model from the overrides below. The layout is bound to a RoutePathViewModel. The title
 * bar gets a right-hand action that opens RouteDeleteListActivity.
 */
package com.velsario.carlicense.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ActivityRoutePathBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.viewmodel.RoutePathViewModel;

public class HistoryCollectActivity extends BaseAppMVVMActivity<ActivityRoutePathBinding, RoutePathViewModel> implements View.OnClickListener {

    public CustomerTitleBar titleBar;
    public RoutePathViewModel routePathViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_path;
    }

    @Override
    public int getVariableId() {
        // data-binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.titleBar);
        // The title bar action only launches the delete-list screen. It expects no result, so this
        // screen does not refresh itself when that screen closes.
        titleBar.setRightText(getString(R.string.delete_all), v -> {
            startActivity(new Intent(HistoryCollectActivity.this, RouteDeleteListActivity.class));
        });
    }

    @Override
    public RoutePathViewModel createViewModel() {
        // The instance is also kept in routePathViewModel so the activity can reach it by its
        // concrete type.
        routePathViewModel = new RoutePathViewModel();
        return routePathViewModel;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

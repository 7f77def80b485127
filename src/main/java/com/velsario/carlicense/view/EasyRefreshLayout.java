/*
 * Preconfigures the SmartRefreshLayout container so that each instance inflated from XML starts
 * with refresh, load-more and auto load-more switched on, plus a classic header and footer. It
 * also exposes the listeners that the superclass keeps in protected fields.
 */
package com.velsario.carlicense.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class EasyRefreshLayout extends SmartRefreshLayout {

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    // Default refresh options plus a material header and classic footer
    public final void initLayout(Context context) {
        // These calls run after the superclass constructor, so they override any of these settings
        // made through XML attributes.
        setEnableRefresh(true);
        setEnableLoadMore(true);
        setEnableAutoLoadMore(true);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return mLoadMoreListener;
    }

    public OnRefreshListener getOnRefreshListener() {
        return mRefreshListener;
    }
}

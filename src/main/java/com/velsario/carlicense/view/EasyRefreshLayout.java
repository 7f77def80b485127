package com.velsario.carlicense.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import j9.e_2;
import j9.f_2;

/**
 * SmartRefreshLayout that applies fixed options and a material header and classic footer at
 * construction. Only the XML inflation constructor exists.
 */
public class EasyRefreshLayout extends SmartRefreshLayout {

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    // Default refresh options plus a material header and classic footer
    public final void initLayout(Context context) {
        F(true);
        E(true);
        b(true);
        J(new MaterialHeader(context));
        H(new ClassicsFooter(context));
    }

    public e_2 getOnLoadMoreListener() {
        return j0;
    }

    public f_2 getOnRefreshListener() {
        return i0;
    }
}

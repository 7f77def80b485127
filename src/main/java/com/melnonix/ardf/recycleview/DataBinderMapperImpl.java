/*
 * Resolves the ardf_base_item layout and its root tag to an ArdfBaseItemBindingImpl. getLayoutId
 * turns the tag "layout/ardf_base_item_0" into the layout resource id. getDataBinder converts that
 * id through INTERNAL_LAYOUT_ID_LOOKUP into local case 1, requires a matching tag on the view, and
 * then constructs the binding. collectDependencies adds the library base adapter mapper, and
 * convertBrIdToString looks up names in VariableNames.
 */
package com.melnonix.ardf.recycleview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnonix.ardf.recycleview.databinding.ArdfBaseItemBindingImpl;
import com.velsario.carlicense.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A missing key reads as 0, so only values above 0 count as layouts this mapper knows.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ardf_base_item, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, including null, yields 0, because the literal's equals returns false for
        // null.
        return "layout/ardf_base_item_0".equals(tag) ? R.layout.ardf_base_item : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return VariableNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // An untagged root for a known layout throws. An unknown layout id skips this
                // block and returns null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/ardf_base_item_0".equals(tag)) {
                        return new ArdfBaseItemBindingImpl(bindingComponent, view);
                    }
                    // For example, the tag "layout/other_0" on a view passed with this layout id
                    // ends here instead of returning null.
                    throw new IllegalArgumentException("The tag for ardf_base_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for a known layout id; every path then
        // returns null.
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class VariableNames {
        /**
         * Index 0 is "_all", 1 "handler", 2 "item" and 3 "position"; any other id gives null.
         */
        public static final SparseArray<String> names = new SparseArray<String>(4);

        static {
            names.put(0, "_all");
            names.put(1, "handler");
            names.put(2, "item");
            names.put(3, "position");
        }
    }
}

/*
 * Maps the ardf_base_activity layout and its root-view tag to a data-binding object. getLayoutId
 * turns the tag "layout/ardf_base_activity_0" into the layout resource id. getDataBinder converts
 * that resource id through INTERNAL_LAYOUT_ID_LOOKUP into local case 1, checks the view's tag and
 * then builds ArdfBaseActivityBindingImpl. collectDependencies chains the library's base adapter
 * mapper, and convertBrIdToString reads variable names from the nested VariableNames table.
 */
package com.melnonix.ardf.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnonix.ardf.base.databinding.ArdfBaseActivityBindingImpl;
import com.velsario.carlicense.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local case number. SparseIntArray.get returns 0 for a missing
     * key, so a value above 0 means the layout belongs to this mapper.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ardf_base_activity, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/ardf_base_activity_0".equals(tag) ? R.layout.ardf_base_activity : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry, for example 5.
        return VariableNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // The tag selects the layout variant, so an untagged root cannot be matched and
                // this fails before the switch.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/ardf_base_activity_0".equals(tag)) {
                        return new ArdfBaseActivityBindingImpl(bindingComponent, view);
                    }
                    // A known layout with a wrong tag throws here instead of falling through to
                    // null.
                    throw new IllegalArgumentException("The tag for ardf_base_activity is invalid. Received: " + tag);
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
         * Index 0 holds "_all" and index 1 holds "vm".
         */
        public static final SparseArray<String> names = new SparseArray<String>(2);

        static {
            names.put(0, "_all");
            names.put(1, "vm");
        }
    }
}

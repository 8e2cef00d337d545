/*
 * Holds typed references to six views of the activity_my_works_list layout and offers static
 * factories that inflate that layout or attach to an existing view. It declares no bindable
 * variables, so callers only read the view fields after creating the binding. Every inflate
 * overload resolves to ViewDataBinding.inflateInternal with the activity_my_works_list layout id.
 * Every bind overload casts the result of ViewDataBinding.bind for that same id.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeButton;
import com.fenrizo.kgdq.R;

public abstract class ActivityMyWorksListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton btnDelete;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvSongList;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvSelectAll;

    /**
     * Stores the six views in the parameter order the subclass supplies. _localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    protected ActivityMyWorksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeButton btnDelete, ImageView ivBack, RecyclerView rvSongList, LinearLayout titleLayout,
        TextView tvEdit, TextView tvSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.ivBack = ivBack;
        this.rvSongList = rvSongList;
        this.titleLayout = titleLayout;
        this.tvEdit = tvEdit;
        this.tvSelectAll = tvSelectAll;
    }

    @NonNull
    public static ActivityMyWorksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyWorksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root may be null. attachToRoot decides whether the inflated tree is added to it.
        return ViewDataBinding.<ActivityMyWorksListBinding>inflateInternal(inflater, R.layout.activity_my_works_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyWorksListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyWorksListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree.
        return ViewDataBinding.<ActivityMyWorksListBinding>inflateInternal(inflater, R.layout.activity_my_works_list, null, false, component);
    }

    public static ActivityMyWorksListBinding bind(@NonNull View view) {
        // view must be the root of a tree inflated from activity_my_works_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWorksListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base bind result, which is looked up by layout id, to this type.
        return (ActivityMyWorksListBinding)bind(component, view, R.layout.activity_my_works_list);
    }
}

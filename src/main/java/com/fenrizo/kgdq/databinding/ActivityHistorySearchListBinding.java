/*
 * Holds typed references to the views of the activity_history_search_list layout and to one
 * bindable HistorySearchListViewModel, and offers static factories that inflate that layout or
 * attach to an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload ends in ViewDataBinding.bind, each with the same layout id. The object
 * returned is a concrete subclass that implements setViewModel. The view fields are assigned once
 * in the constructor and are final, so they always point at the views found when the binding was
 * created.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.module.activty.home.HistorySearchListViewModel;

/**
 * The class is abstract so a subclass can supply setViewModel; callers obtain instances only
 * through the inflate and bind methods below.
 */
public abstract class ActivityHistorySearchListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;


    public final FlexboxLayout flHistoryTags;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivClearHistory;
    public final LinearLayout rlHistoryHeader;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSearchResults;


    public final TextView tvSearch;

    /**
     * getViewModel returns this field, and the subclass's setViewModel writes it; it stays null
     * until a view model is set.
     */
    @Bindable
    protected HistorySearchListViewModel mViewModel;

    /**
     * Receives views that the subclass has already located, in this exact parameter order.
     * _localFieldCount is handed unchanged to ViewDataBinding, which sizes its observer slots from
     * it.
     */
    protected ActivityHistorySearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               EditText etSearch, FlexboxLayout flHistoryTags, ImageView ivBack,
                                               ImageView ivClear, ImageView ivClearHistory, LinearLayout rlHistoryHeader,
                                               LinearLayout rootView, RecyclerView rvSearchResults, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.flHistoryTags = flHistoryTags;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivClearHistory = ivClearHistory;
        this.rlHistoryHeader = rlHistoryHeader;
        this.rootView = rootView;
        this.rvSearchResults = rvSearchResults;
        this.tvSearch = tvSearch;
    }

    /**
     * The subclass decides whether setting the view model triggers any view update.
     */
    public abstract void setViewModel(@Nullable HistorySearchListViewModel viewModel);

    @Nullable
    public HistorySearchListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Supplies the process-wide default binding component and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ActivityHistorySearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHistorySearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // root may be null. attachToRoot decides whether the inflated tree is added to root or
        // only uses root for layout parameters.
        return ViewDataBinding.<ActivityHistorySearchListBinding>inflateInternal(inflater, R.layout.activity_history_search_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHistorySearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHistorySearchListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated tree comes back detached.
        return ViewDataBinding.<ActivityHistorySearchListBinding>inflateInternal(inflater, R.layout.activity_history_search_list, null, false, component);
    }

    /**
     * view must be the root of a tree inflated from activity_history_search_list for the base bind
     * to succeed.
     */
    public static ActivityHistorySearchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHistorySearchListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding for the layout id, and this line narrows it to
        // this type with a cast.
        return (ActivityHistorySearchListBinding)bind(component, view, R.layout.activity_history_search_list);
    }
}

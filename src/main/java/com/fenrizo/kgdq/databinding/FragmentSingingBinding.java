/*
 * Abstract binding for the singing layout. It exposes two RecyclerViews, for hot and today's
 * items, and the root LinearLayout as public fields. It also holds a SingingFragment page and a
 * SingingViewModel as bindable properties, which the concrete subclass's setters fill in. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_singing.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.module.fragment.sing.SingingFragment;
import com.fenrizo.kgdq.module.fragment.sing.SingingViewModel;

public abstract class FragmentSingingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotSingRecyclerView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView todaySingRecyclerView;

  /**
   * Read through getPage; only the subclass's setPage writes it.
   */
  @Bindable
  protected SingingFragment mPage;

  /**
   * Read through getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected SingingViewModel mViewModel;

  /**
   * The subclass passes the views already cast from its bindings array, in this parameter order;
   * _localFieldCount is the number of observed fields it tracks.
   */
  protected FragmentSingingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView hotSingRecyclerView, LinearLayout llRoot, RecyclerView todaySingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSingRecyclerView = hotSingRecyclerView;
    this.llRoot = llRoot;
    this.todaySingRecyclerView = todaySingRecyclerView;
  }

  public abstract void setPage(@Nullable SingingFragment page);

  @Nullable
  public SingingFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SingingViewModel viewModel);

  @Nullable
  public SingingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent(); with
    // attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSingingBinding>inflateInternal(inflater, R.layout.fragment_singing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied to the root view.
    return ViewDataBinding.<FragmentSingingBinding>inflateInternal(inflater, R.layout.fragment_singing, null, false, component);
  }

  public static FragmentSingingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_singing, the layout id passed
    // to bind.
    return (FragmentSingingBinding)bind(component, view, R.layout.fragment_singing);
  }
}

/*
 * Inflates or binds the layout_empty_state layout and returns a binding of this abstract type.
 * Every overload ends in a ViewDataBinding helper called with that one layout id. The layout
 * declares no named views, so callers reach its content only through the root view.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public abstract class LayoutEmptyStateBinding extends ViewDataBinding {
  protected LayoutEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyStateBinding>inflateInternal(inflater, R.layout.layout_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout params from the XML are not applied and the caller must
    // attach the returned root itself.
    return ViewDataBinding.<LayoutEmptyStateBinding>inflateInternal(inflater, R.layout.layout_empty_state, null, false, component);
  }

  public static LayoutEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast assumes the
    // view came from layout_empty_state.
    return (LayoutEmptyStateBinding)bind(component, view, R.layout.layout_empty_state);
  }
}

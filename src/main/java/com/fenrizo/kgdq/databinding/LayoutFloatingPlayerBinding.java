/*
 * Inflates or binds layout_floating_player and returns a binding of this abstract type; all
 * overloads converge on ViewDataBinding helpers given that one layout id. No child view fields are
 * declared, so the container is reached through the root view alone.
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

public abstract class LayoutFloatingPlayerBinding extends ViewDataBinding {
  protected LayoutFloatingPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, possibly null, and forwards to the deprecated
    // overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated view
    // is also added to it.
    return ViewDataBinding.<LayoutFloatingPlayerBinding>inflateInternal(inflater, R.layout.layout_floating_player, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so attaching the returned root is up to the caller.
    return ViewDataBinding.<LayoutFloatingPlayerBinding>inflateInternal(inflater, R.layout.layout_floating_player, null, false, component);
  }

  public static LayoutFloatingPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatingPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating; the cast holds only if the view was inflated
    // from layout_floating_player.
    return (LayoutFloatingPlayerBinding)bind(component, view, R.layout.layout_floating_player);
  }
}

/*
 * Gives typed access to the activity_singing_details layout, whose only named view is a
 * FrameLayout exposed as rootContainer. The static inflate methods build the view tree and its
 * binding in one step, while bind wraps a tree that already exists. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * twin, so every path ends in a ViewDataBinding helper keyed by R.layout.activity_singing_details,
 * which chooses the concrete class.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public abstract class ActivitySingingDetailsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed, so it can be read right after inflate or
   * bind returns.
   */
  @NonNull
  public final FrameLayout rootContainer;

  protected ActivitySingingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static ActivitySingingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingingDetailsBinding>inflateInternal(inflater, R.layout.activity_singing_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySingingDetailsBinding>inflateInternal(inflater, R.layout.activity_singing_details, null, false, component);
  }

  public static ActivitySingingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the runtime builds the binding class registered for this layout
    // id.
    return (ActivitySingingDetailsBinding)bind(component, view, R.layout.activity_singing_details);
  }
}

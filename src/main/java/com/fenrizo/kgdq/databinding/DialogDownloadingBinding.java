/*
 * Typed holder for the dialog_downloading layout, exposing a cancel TextView and a ProgressBar.
 * inflate builds a fresh tree for the layout and bind wraps one that is already inflated. Each
 * non-deprecated overload supplies DataBindingUtil's default component and delegates, so all four
 * inflate paths and both bind paths reach ViewDataBinding with R.layout.dialog_downloading. The
 * two views are final fields set once by the constructor.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public abstract class DialogDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Subclasses must pass the views found in the inflated tree in this order: cancel text first,
   * then the progress bar.
   */
  protected DialogDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<DialogDownloadingBinding>inflateInternal(inflater, R.layout.dialog_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the returned tree is detached until the caller adds getRoot() somewhere.
    return ViewDataBinding.<DialogDownloadingBinding>inflateInternal(inflater, R.layout.dialog_downloading, null, false, component);
  }

  public static DialogDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime uses the layout id to choose which binding class to construct.
    return (DialogDownloadingBinding)bind(component, view, R.layout.dialog_downloading);
  }
}

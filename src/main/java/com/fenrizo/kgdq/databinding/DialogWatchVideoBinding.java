/*
 * Holds the close image and watch button of the dialog_watch_video layout and offers ways to
 * create or attach that binding. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls inflateInternal with
 * the layout id, and bind does the same for a view that is already inflated.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.fenrizo.kgdq.R;

public abstract class DialogWatchVideoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnWatch;

  @NonNull
  public final ImageView ivClose;

  protected DialogWatchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnWatch, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatch = btnWatch;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<DialogWatchVideoBinding>inflateInternal(inflater, R.layout.dialog_watch_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root view detached and without layout parameters from
    // any container, leaving it to the caller to place.
    return ViewDataBinding.<DialogWatchVideoBinding>inflateInternal(inflater, R.layout.dialog_watch_video, null, false, component);
  }

  public static DialogWatchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWatchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_watch_video, the layout id
    // passed to the lookup.
    return (DialogWatchVideoBinding)bind(component, view, R.layout.dialog_watch_video);
  }
}

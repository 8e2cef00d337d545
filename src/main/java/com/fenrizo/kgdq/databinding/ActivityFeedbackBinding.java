/*
 * Holds typed references to the id-bearing views of the feedback layout and offers factory methods
 * that inflate that layout or bind an existing view to it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_feedback. The overloads that take no
 * component fill in DataBindingUtil's default component. The layout declares no variables, so the
 * binding exposes only views, and ActivityFeedbackBindingImpl, which extends it, supplies the
 * rebind cycle.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyView;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etFeedbackPhone;

  @NonNull
  public final ShapeTextView tvFeedbackNext;

  /**
   * The views arrive already located in the inflated tree; _localFieldCount tells the base class
   * how many observable fields it has to track.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bodyView, EditText etFeedbackContent, EditText etFeedbackPhone, ShapeTextView tvFeedbackNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyView = bodyView;
    this.etFeedbackContent = etFeedbackContent;
    this.etFeedbackPhone = etFeedbackPhone;
    this.tvFeedbackNext = tvFeedbackNext;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the layout's root element gets no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a view inflated from activity_feedback for the cast to this
    // type to hold.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}

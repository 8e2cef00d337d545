/*
 * Typed holder for the dialog_common layout: a LinearLayout background container, title and
 * content text views, and cancel and confirm buttons that are plain TextViews. Callers either
 * inflate the layout with one of the static inflate methods or attach to an existing tree with
 * bind. Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated versions, which pass R.layout.dialog_common to the ViewDataBinding helpers. The view
 * fields are final and set once in the constructor.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llBgImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order, not layout order; since four of them are TextViews,
   * only the argument position tells them apart.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, LinearLayout llBgImg, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llBgImg = llBgImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built for the inflated top view; attachToRoot decides whether that view
    // is added to root.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller adds getRoot() to its dialog or window itself.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to construct for view.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}

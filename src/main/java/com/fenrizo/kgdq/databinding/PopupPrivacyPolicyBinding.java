/*
 * Binds popup_privacy_policy to three TextView fields for content, confirm and cancel. An
 * implementation passes the located views to the protected constructor, and the static inflate and
 * bind overloads reach ViewDataBinding with this layout id.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public abstract class PopupPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Arguments arrive alphabetically (cancel, confirm, content). All three are TextViews, so
   * swapping two would compile and attach the wrong view.
   */
  protected PopupPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static PopupPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPrivacyPolicyBinding>inflateInternal(inflater, R.layout.popup_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the popup's root stays detached until the caller adds it.
    return ViewDataBinding.<PopupPrivacyPolicyBinding>inflateInternal(inflater, R.layout.popup_privacy_policy, null, false, component);
  }

  public static PopupPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view inflated from popup_privacy_policy; the cast
    // relies on that layout.
    return (PopupPrivacyPolicyBinding)bind(component, view, R.layout.popup_privacy_policy);
  }
}

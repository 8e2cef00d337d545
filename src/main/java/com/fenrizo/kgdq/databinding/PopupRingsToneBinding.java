/*
 * Binds popup_rings_tone to three TextViews, tvPhoneRingtone, tvAlarmRingtone and tvCancel, which
 * the protected constructor stores. Every inflate and bind overload ends in a ViewDataBinding
 * helper with this layout id and returns this abstract type.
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

public abstract class PopupRingsToneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlarmRingtone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoneRingtone;

  /**
   * Parameters are in alphabetical order; all three are TextViews, so only position tells them
   * apart.
   */
  protected PopupRingsToneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAlarmRingtone, TextView tvCancel, TextView tvPhoneRingtone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlarmRingtone = tvAlarmRingtone;
    this.tvCancel = tvCancel;
    this.tvPhoneRingtone = tvPhoneRingtone;
  }

  @NonNull
  public static PopupRingsToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, possibly null, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRingsToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to the parent; with false the parent is used
    // only for layout params.
    return ViewDataBinding.<PopupRingsToneBinding>inflateInternal(inflater, R.layout.popup_rings_tone, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRingsToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRingsToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupRingsToneBinding>inflateInternal(inflater, R.layout.popup_rings_tone, null, false, component);
  }

  public static PopupRingsToneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRingsToneBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from popup_rings_tone; the cast relies on
    // that.
    return (PopupRingsToneBinding)bind(component, view, R.layout.popup_rings_tone);
  }
}

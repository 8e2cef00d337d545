/*
 * Typed holder for the dialog_ringtone_options layout, exposing a ShapeTextView cancel button and
 * two TextViews for setting the alarm ringtone and the phone ringtone. Static inflate builds a new
 * tree for the layout, and bind attaches to one already built. Overloads that take no component
 * pass DataBindingUtil's default component to their deprecated counterparts, which give
 * R.layout.dialog_ringtone_options to the ViewDataBinding helpers. The three view fields are final
 * and set once by the constructor.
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
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogRingtoneOptionsBinding extends ViewDataBinding {
  /**
   * Unlike the other two buttons, this one is a ShapeTextView; code treating all three alike can
   * still use it as a TextView.
   */
  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final TextView btnSetAlarmRingtone;

  @NonNull
  public final TextView btnSetPhoneRingtone;

  /**
   * The two TextViews share a type, so their order here (alarm before phone) decides which view
   * lands in which field.
   */
  protected DialogRingtoneOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView btnCancel, TextView btnSetAlarmRingtone, TextView btnSetPhoneRingtone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSetAlarmRingtone = btnSetAlarmRingtone;
    this.btnSetPhoneRingtone = btnSetPhoneRingtone;
  }

  @NonNull
  public static DialogRingtoneOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRingtoneOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogRingtoneOptionsBinding>inflateInternal(inflater, R.layout.dialog_ringtone_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRingtoneOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRingtoneOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must add getRoot() to a window or dialog.
    return ViewDataBinding.<DialogRingtoneOptionsBinding>inflateInternal(inflater, R.layout.dialog_ringtone_options, null, false, component);
  }

  public static DialogRingtoneOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRingtoneOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id; the cast holds only for views
    // inflated from that layout.
    return (DialogRingtoneOptionsBinding)bind(component, view, R.layout.dialog_ringtone_options);
  }
}

/*
 * Binding for a history tag row that shows one keyword string and has no view handles of its own.
 * The subclass implements setKeyword to store the text and schedule a rebind, while getKeyword
 * returns the stored field. The static overloads inflate the history tag layout or attach to an
 * existing view through the parent's inflateInternal and bind.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public abstract class ItemHistoryTagBinding extends ViewDataBinding {
  /**
   * Null is allowed here and is passed on to the text view unchanged.
   */
  @Bindable
  protected String mKeyword;

  /**
   * No views are passed up, because the only bound view is the root, which the subclass keeps
   * itself.
   */
  protected ItemHistoryTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  @NonNull
  public static ItemHistoryTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTagBinding>inflateInternal(inflater, R.layout.item_history_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTagBinding>inflateInternal(inflater, R.layout.item_history_tag, null, false, component);
  }

  public static ItemHistoryTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is the history tag row, since that layout id
    // picks the binding class.
    return (ItemHistoryTagBinding)bind(component, view, R.layout.item_history_tag);
  }
}

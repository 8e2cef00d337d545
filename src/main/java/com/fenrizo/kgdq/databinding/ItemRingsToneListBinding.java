/*
 * Declares the ringtone list row binding: one ImageView handle, ivRingsSet, and the SongList the
 * row shows. The subclass implements setViewModel, and getViewModel returns the stored field.
 * Every static inflate or bind overload passes the ringtone row layout to the parent's
 * inflateInternal or bind, using the default component when none is given, and casts the result to
 * this type.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.data.SongList;

public abstract class ItemRingsToneListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRingsSet;

  /**
   * Marked bindable so that change events can be raised for it; it stays null until a song is set
   * through the subclass.
   */
  @Bindable
  protected SongList mViewModel;

  protected ItemRingsToneListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRingsSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRingsSet = ivRingsSet;
  }

  public abstract void setViewModel(@Nullable SongList viewModel);

  @Nullable
  public SongList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRingsToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingsToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRingsToneListBinding>inflateInternal(inflater, R.layout.item_rings_tone_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRingsToneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingsToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent container and with attach false, so the view is returned detached.
    return ViewDataBinding.<ItemRingsToneListBinding>inflateInternal(inflater, R.layout.item_rings_tone_list, null, false, component);
  }

  public static ItemRingsToneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRingsToneListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the parent which concrete binding to create, and the cast relies on the
    // view coming from the ringtone row layout.
    return (ItemRingsToneListBinding)bind(component, view, R.layout.item_rings_tone_list);
  }
}

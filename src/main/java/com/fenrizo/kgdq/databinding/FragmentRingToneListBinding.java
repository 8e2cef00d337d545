/*
 * Abstract binding for the ringtone list layout. It gives code direct access to a "hot"
 * RecyclerView and a "like" RecyclerView and declares no bindable variables. The inflate and bind
 * overloads all resolve to R.layout.fragment_ring_tone_list.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.kgdq.R;

public abstract class FragmentRingToneListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotListRecyclerView;

  @NonNull
  public final RecyclerView likeListRecyclerView;

  /**
   * Parameter order is hot list, then like list; the subclass must pass its array entries in this
   * order.
   */
  protected FragmentRingToneListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView hotListRecyclerView, RecyclerView likeListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotListRecyclerView = hotListRecyclerView;
    this.likeListRecyclerView = likeListRecyclerView;
  }

  @NonNull
  public static FragmentRingToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRingToneListBinding>inflateInternal(inflater, R.layout.fragment_ring_tone_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingToneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentRingToneListBinding>inflateInternal(inflater, R.layout.fragment_ring_tone_list, null, false, component);
  }

  public static FragmentRingToneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRingToneListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_ring_tone_list.
    return (FragmentRingToneListBinding)bind(component, view, R.layout.fragment_ring_tone_list);
  }
}

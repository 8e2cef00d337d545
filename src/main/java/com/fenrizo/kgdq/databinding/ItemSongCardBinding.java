/*
 * Gives callers a typed handle on the item_song_card layout. The static inflate and bind methods
 * create a binding for that layout or attach one to an existing view. The SongList kept in
 * mViewModel is what a subclass's setViewModel pushes onto the views. The shorter overloads pass
 * DataBindingUtil's default component on to the deprecated ones, which do the work.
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
import com.fenrizo.kgdq.data.SongList;

public abstract class ItemSongCardBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel. getViewModel returns it, and it is null until a
   * model is given.
   */
  @Bindable
  protected SongList mViewModel;

  protected ItemSongCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SongList viewModel);

  @Nullable
  public SongList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSongCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Following LayoutInflater's rules, root supplies layout parameters and is the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSongCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSongCardBinding>inflateInternal(inflater, R.layout.item_song_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSongCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSongCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ItemSongCardBinding>inflateInternal(inflater, R.layout.item_song_card, null, false, component);
  }

  public static ItemSongCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSongCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of an item_song_card
    // layout.
    return (ItemSongCardBinding)bind(component, view, R.layout.item_song_card);
  }
}

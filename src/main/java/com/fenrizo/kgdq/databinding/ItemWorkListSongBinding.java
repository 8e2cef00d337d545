/*
 * Gives typed access to the item_work_list_song layout. Static inflate and bind methods produce a
 * binding for that layout, ivFavorite is exposed as a public final field, and the SongList is kept
 * in mViewModel. A subclass fills ivFavorite through the protected constructor and implements
 * setViewModel to copy model values onto the views. The overloads without a component forward to
 * the deprecated ones using DataBindingUtil's default component.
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

public abstract class ItemWorkListSongBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the implementing subclass writes an icon into it during each
   * rebind.
   */
  @NonNull
  public final ImageView ivFavorite;

  /**
   * Null until setViewModel is called. getViewModel exposes the last model stored.
   */
  @Bindable
  protected SongList mViewModel;

  /**
   * The ImageView passed here becomes ivFavorite, taken by the subclass from its bindings array.
   */
  protected ItemWorkListSongBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavorite = ivFavorite;
  }

  public abstract void setViewModel(@Nullable SongList viewModel);

  @Nullable
  public SongList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWorkListSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkListSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.item_work_list_song and attaches it to root only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemWorkListSongBinding>inflateInternal(inflater, R.layout.item_work_list_song, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkListSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkListSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the result is detached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<ItemWorkListSongBinding>inflateInternal(inflater, R.layout.item_work_list_song, null, false, component);
  }

  public static ItemWorkListSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkListSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_work_list_song layout.
    return (ItemWorkListSongBinding)bind(component, view, R.layout.item_work_list_song);
  }
}

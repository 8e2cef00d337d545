/*
 * Describes the item_song_list layout for callers. It exposes ivLike, ivPlay and tvGoSing as final
 * fields, holds the SongList in mViewModel, and provides static inflate and bind entry points.
 * Subclasses set the fields through the protected constructor and implement setViewModel to copy
 * model data onto the views. The inflate and bind overloads without a component forward to the
 * deprecated ones using DataBindingUtil's default component.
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
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemSongListBinding extends ViewDataBinding {
  /**
   * Fixed at construction and never reassigned, so these references stay valid for the life of the
   * binding.
   */
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeTextView tvGoSing;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected SongList mViewModel;

  /**
   * The argument order ivLike, ivPlay, tvGoSing must match what subclasses pass, since two of them
   * share the ImageView type and a swap would still compile.
   */
  protected ItemSongListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLike, ImageView ivPlay, ShapeTextView tvGoSing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.tvGoSing = tvGoSing;
  }

  public abstract void setViewModel(@Nullable SongList viewModel);

  @Nullable
  public SongList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_song_list, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSongListBinding>inflateInternal(inflater, R.layout.item_song_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ItemSongListBinding>inflateInternal(inflater, R.layout.item_song_list, null, false, component);
  }

  public static ItemSongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSongListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_song_list.
    return (ItemSongListBinding)bind(component, view, R.layout.item_song_list);
  }
}

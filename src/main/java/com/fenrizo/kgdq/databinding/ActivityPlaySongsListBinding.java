/*
 * Exposes the play-songs list screen's back button, select-all and edit labels, song list, button
 * bar and delete button. It creates the binding by inflating activity_play_songs_list or by
 * binding an existing root. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout. The overloads without a component use DataBindingUtil's default component. No
 * variables exist, so callers drive these views directly.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.kgdq.R;
import com.hjq.shape.view.ShapeButton;

public abstract class ActivityPlaySongsListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvSongList;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * The views are passed in alphabetical order of field name, and ActivityPlaySongsListBindingImpl
   * casts its array slots to match this order.
   */
  protected ActivityPlaySongsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeButton btnDelete, ImageView ivBack, LinearLayout llBtn, RecyclerView rvSongList, TextView tvEdit, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivBack = ivBack;
    this.llBtn = llBtn;
    this.rvSongList = rvSongList;
    this.tvEdit = tvEdit;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivityPlaySongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the new tree to root; false uses root only to build layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaySongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaySongsListBinding>inflateInternal(inflater, R.layout.activity_play_songs_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaySongsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaySongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root element gets no layout params from a container.
    return ViewDataBinding.<ActivityPlaySongsListBinding>inflateInternal(inflater, R.layout.activity_play_songs_list, null, false, component);
  }

  public static ActivityPlaySongsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaySongsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view inflated from activity_play_songs_list can be bound and cast to this type.
    return (ActivityPlaySongsListBinding)bind(component, view, R.layout.activity_play_songs_list);
  }
}

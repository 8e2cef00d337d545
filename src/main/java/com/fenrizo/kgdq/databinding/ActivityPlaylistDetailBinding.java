/*
 * Abstract binding for the playlist detail screen: six views with ids plus a bindable
 * PlaylistDetailViewModel held in mViewModel. Factory methods inflate activity_playlist_detail
 * through ViewDataBinding.inflateInternal or bind an existing root. They use DataBindingUtil's
 * default component when none is passed. setViewModel is left abstract:
 * ActivityPlaylistDetailBindingImpl stores the model and flags a rebind, while getViewModel only
 * reads the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.module.fragment.home.PlaylistDetailViewModel;

public abstract class ActivityPlaylistDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyView;

  @NonNull
  public final TextView btnPlayAll;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavoriteHeader;

  @NonNull
  public final RecyclerView rvSongList;

  /**
   * Written by the subclass's setViewModel; it stays null until setViewModel has run.
   */
  @Bindable
  protected PlaylistDetailViewModel mViewModel;

  /**
   * The views come in alphabetical field order, and the Impl passes bindings slots 0, 6, 7, 4, 5
   * and 8 to match.
   */
  protected ActivityPlaylistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bodyView, TextView btnPlayAll, TextView btnUnlock, ImageView ivBack, ImageView ivFavoriteHeader, RecyclerView rvSongList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyView = bodyView;
    this.btnPlayAll = btnPlayAll;
    this.btnUnlock = btnUnlock;
    this.ivBack = ivBack;
    this.ivFavoriteHeader = ivFavoriteHeader;
    this.rvSongList = rvSongList;
  }

  /**
   * Implemented in ActivityPlaylistDetailBindingImpl, which also accepts the model through
   * setVariable with id 4.
   */
  public abstract void setViewModel(@Nullable PlaylistDetailViewModel viewModel);

  @Nullable
  public PlaylistDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaylistDetailBinding>inflateInternal(inflater, R.layout.activity_playlist_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaylistDetailBinding>inflateInternal(inflater, R.layout.activity_playlist_detail, null, false, component);
  }

  public static ActivityPlaylistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaylistDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from activity_playlist_detail can be bound here.
    return (ActivityPlaylistDetailBinding)bind(component, view, R.layout.activity_playlist_detail);
  }
}

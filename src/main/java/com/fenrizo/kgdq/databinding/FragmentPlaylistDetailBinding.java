/*
 * Abstract binding for the playlist detail layout. It exposes the play-all button, more button and
 * song list as public fields, and holds a WorkListFragment page and a WorklistViewModel as
 * bindable properties that the concrete subclass's setters fill in. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_playlist_detail.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.module.fragment.home.WorkListFragment;
import com.fenrizo.kgdq.module.fragment.home.WorklistViewModel;

public abstract class FragmentPlaylistDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPlayAll;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final RecyclerView rvSongList;

  /**
   * Read through getPage; only the subclass's setPage writes it.
   */
  @Bindable
  protected WorkListFragment mPage;

  @Bindable
  protected WorklistViewModel mViewModel;

  /**
   * The subclass passes views already cast from its bindings array; _localFieldCount is the number
   * of observed fields it tracks.
   */
  protected FragmentPlaylistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPlayAll, TextView moreBtn, RecyclerView rvSongList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayAll = btnPlayAll;
    this.moreBtn = moreBtn;
    this.rvSongList = rvSongList;
  }

  public abstract void setPage(@Nullable WorkListFragment page);

  @Nullable
  public WorkListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WorklistViewModel viewModel);

  @Nullable
  public WorklistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent(); with
    // attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaylistDetailBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied to the root view.
    return ViewDataBinding.<FragmentPlaylistDetailBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail, null, false, component);
  }

  public static FragmentPlaylistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_playlist_detail, the layout
    // id passed to bind.
    return (FragmentPlaylistDetailBinding)bind(component, view, R.layout.fragment_playlist_detail);
  }
}

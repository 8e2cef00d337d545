/*
 * Holds the handles for a collectable playlist song row, made up of a select CheckBox plus
 * favorite and play icons, and the SongList the row shows. The subclass implements setViewModel,
 * which stores the song, records the change and schedules a rebind, while getViewModel simply
 * returns the stored field. The static inflate and bind overloads all resolve to the parent's
 * inflateInternal or bind with the row layout resource and cast the result.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.data.SongList;

public abstract class ItemCollectPlaylistSongBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Marked bindable so that change events can be raised for it; it is null until the subclass
   * setter stores a song.
   */
  @Bindable
  protected SongList mViewModel;

  protected ItemCollectPlaylistSongBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, ImageView ivFavorite, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivFavorite = ivFavorite;
    this.ivPlay = ivPlay;
  }

  public abstract void setViewModel(@Nullable SongList viewModel);

  @Nullable
  public SongList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCollectPlaylistSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectPlaylistSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectPlaylistSongBinding>inflateInternal(inflater, R.layout.item_collect_playlist_song, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectPlaylistSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectPlaylistSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectPlaylistSongBinding>inflateInternal(inflater, R.layout.item_collect_playlist_song, null, false, component);
  }

  public static ItemCollectPlaylistSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectPlaylistSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the collect playlist row layout, because the layout id decides which
    // binding class the parent builds and the cast depends on it.
    return (ItemCollectPlaylistSongBinding)bind(component, view, R.layout.item_collect_playlist_song);
  }
}

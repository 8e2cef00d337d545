/*
 * Gives typed access to the views of the item_playlist_song layout (cover, play and favorite
 * icons, song name and artist) and holds the SongList shown in the row. The static inflate and
 * bind methods resolve that layout resource and defer to ViewDataBinding, which supplies the
 * concrete subclass. A caller then passes a SongList to setViewModel. The five view fields are
 * assigned once in the constructor, and mViewModel is the state a subclass reads when it refreshes
 * the row.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeImageView;
import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.data.SongList;

public abstract class ItemPlaylistSongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ShapeImageView ivPlay;

  @NonNull
  public final ShapeImageView ivSongCover;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvSongName;

  /**
   * Null until setViewModel is called; getViewModel returns the last value set, null included.
   */
  @Bindable
  protected SongList mViewModel;

  protected ItemPlaylistSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavorite, ShapeImageView ivPlay, ShapeImageView ivSongCover, TextView tvArtist,
      TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavorite = ivFavorite;
    this.ivPlay = ivPlay;
    this.ivSongCover = ivSongCover;
    this.tvArtist = tvArtist;
    this.tvSongName = tvSongName;
  }

  /**
   * Left to a subclass, which decides how the new value reaches the views; null is accepted.
   */
  public abstract void setViewModel(@Nullable SongList viewModel);

  @Nullable
  public SongList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only root and attachToRoot vary here; with attachToRoot false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistSongBinding>inflateInternal(inflater, R.layout.item_playlist_song, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the row is returned detached and without layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistSongBinding>inflateInternal(inflater, R.layout.item_playlist_song, null, false, component);
  }

  public static ItemPlaylistSongBinding bind(@NonNull View view) {
    // Uses the default binding component before delegating to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_playlist_song.
    return (ItemPlaylistSongBinding)bind(component, view, R.layout.item_playlist_song);
  }
}

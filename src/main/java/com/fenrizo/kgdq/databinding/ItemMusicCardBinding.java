/*
 * Gives typed access to the views of the item_music_card layout (a cover container, vinyl
 * background, cover image, play icon and song name) and holds the SongList the card shows. The
 * static inflate and bind methods resolve that layout resource and defer to ViewDataBinding, which
 * supplies the concrete subclass. A caller then hands in a SongList through setViewModel. The view
 * fields are fixed after construction, while mViewModel is the state the subclass reads when it
 * refreshes the title and cover.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeImageView;
import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.data.SongList;

public abstract class ItemMusicCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCoverContainer;

  @NonNull
  public final ShapeImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final View vVinylBg;

  @Bindable
  protected SongList mViewModel;

  protected ItemMusicCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCoverContainer, ShapeImageView ivCover, ImageView ivPlay,
      TextView tvSongName, View vVinylBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoverContainer = clCoverContainer;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvSongName = tvSongName;
    this.vVinylBg = vVinylBg;
  }

  /**
   * The subclass records the value, flags it dirty and schedules a rebind rather than writing
   * views directly.
   */
  public abstract void setViewModel(@Nullable SongList viewModel);

  @Nullable
  public SongList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMusicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only root and attachToRoot vary here; with attachToRoot false the parent just supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicCardBinding>inflateInternal(inflater, R.layout.item_music_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the card comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root view gets no layout parameters from one; the caller must attach it.
    return ViewDataBinding.<ItemMusicCardBinding>inflateInternal(inflater, R.layout.item_music_card, null, false, component);
  }

  public static ItemMusicCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_music_card.
    return (ItemMusicCardBinding)bind(component, view, R.layout.item_music_card);
  }
}

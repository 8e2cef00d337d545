/*
 * Gives the popup_left_to_right layout seventeen typed view fields: ten ImageViews, two
 * LinearLayouts, three TextViews, a SeekBar and a GlowLyricBoardView. An implementation locates
 * each view and hands it to the protected constructor, which stores it in a final field. Callers
 * get the binding through the static inflate or bind methods, all of which use
 * R.layout.popup_left_to_right.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.module.activty.sing.GlowLyricBoardView;

public abstract class PopupLeftToRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumArt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLyricsPanel;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivRingsTone;

  /**
   * The field types vary, so an implementation must cast each slot to the exact type declared
   * here, or construction fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Typed as GlowLyricBoardView, so its own methods can be called without a cast; the layout must
   * declare that class for this id.
   */
  @NonNull
  public final GlowLyricBoardView lyricBoardView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Parameters are in alphabetical field order. With seventeen views of only a few types, swapping
   * two arguments of the same type would still compile but wire the wrong view, so the order must
   * match the implementation exactly.
   */
  protected PopupLeftToRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAlbumArt, ImageView ivBack, ImageView ivDownload, ImageView ivLike, ImageView ivLyricsPanel, ImageView ivNext, ImageView ivPlayPause, ImageView ivPlaylist, ImageView ivPrevious, ImageView ivRingsTone, LinearLayout llDownload, LinearLayout llLike, GlowLyricBoardView lyricBoardView, SeekBar seekBar, TextView tvDownload, TextView tvLike, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumArt = ivAlbumArt;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivLyricsPanel = ivLyricsPanel;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaylist = ivPlaylist;
    this.ivPrevious = ivPrevious;
    this.ivRingsTone = ivRingsTone;
    this.llDownload = llDownload;
    this.llLike = llLike;
    this.lyricBoardView = lyricBoardView;
    this.seekBar = seekBar;
    this.tvDownload = tvDownload;
    this.tvLike = tvLike;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static PopupLeftToRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the binding component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeftToRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout params; attachToRoot decides whether the new root is
    // also added to it.
    return ViewDataBinding.<PopupLeftToRightBinding>inflateInternal(inflater, R.layout.popup_left_to_right, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLeftToRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeftToRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // window or container.
    return ViewDataBinding.<PopupLeftToRightBinding>inflateInternal(inflater, R.layout.popup_left_to_right, null, false, component);
  }

  public static PopupLeftToRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLeftToRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes that
    // layout.
    return (PopupLeftToRightBinding)bind(component, view, R.layout.popup_left_to_right);
  }
}

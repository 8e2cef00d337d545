/*
 * Exposes the global bottom player layout as five named views: a cover image, title and artist
 * texts, and play and heart images. The protected constructor stores the views an implementation
 * passes in. The static inflate and bind overloads all resolve through ViewDataBinding with
 * layout_global_bottom_player.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public abstract class LayoutGlobalBottomPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order, not layout order, so an implementation must pass
   * each view in the matching position.
   */
  protected LayoutGlobalBottomPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, ImageView ivHeart, ImageView ivPlay, TextView tvArtist, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivHeart = ivHeart;
    this.ivPlay = ivPlay;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutGlobalBottomPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGlobalBottomPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGlobalBottomPlayerBinding>inflateInternal(inflater, R.layout.layout_global_bottom_player, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGlobalBottomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGlobalBottomPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent; the returned root must be attached before it can be
    // displayed.
    return ViewDataBinding.<LayoutGlobalBottomPlayerBinding>inflateInternal(inflater, R.layout.layout_global_bottom_player, null, false, component);
  }

  public static LayoutGlobalBottomPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGlobalBottomPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view; the view must be the root of
    // layout_global_bottom_player.
    return (LayoutGlobalBottomPlayerBinding)bind(component, view, R.layout.layout_global_bottom_player);
  }
}

/*
 * Declares the typed view handles for the song list layout, a refresh TextView and the song item
 * RecyclerView, along with static entry points that inflate that layout or attach to an already
 * inflated view. Every inflate and bind overload ends in the parent's inflateInternal or bind with
 * the song list layout resource, using the default binding component when none is given, and
 * returns the result cast to this type.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.kgdq.R;

public abstract class FragmentSongListBinding extends ViewDataBinding {
  @NonNull
  public final TextView refresh;

  @NonNull
  public final RecyclerView songItemRecyclerView;

  /**
   * The views arrive already looked up by the subclass; this class only keeps them in final fields
   * so callers can reach them directly.
   */
  protected FragmentSongListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView refresh, RecyclerView songItemRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.songItemRecyclerView = songItemRecyclerView;
  }

  @NonNull
  public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSongListBinding>inflateInternal(inflater, R.layout.fragment_song_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated view is returned without being attached to any
    // container.
    return ViewDataBinding.<FragmentSongListBinding>inflateInternal(inflater, R.layout.fragment_song_list, null, false, component);
  }

  public static FragmentSongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSongListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the parent which binding class to build, and the cast relies on the view
    // having come from the song list layout.
    return (FragmentSongListBinding)bind(component, view, R.layout.fragment_song_list);
  }
}

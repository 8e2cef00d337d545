/*
 * Gives typed access to the views of the item_mine_playlist layout, including a SwipeLayout with a
 * delete button, and holds the PlaylistItem the row shows. The static inflate and bind methods
 * resolve that layout resource and defer to ViewDataBinding, which supplies the concrete subclass.
 * A caller then passes a PlaylistItem to setViewModel. The five view fields are set once in the
 * constructor, while mViewModel is the state the subclass reads each time it refreshes the name
 * and count.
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

import com.daimajia.swipe.SwipeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.module.fragment.mine.PlaylistItem;

public abstract class ItemMinePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ShapeImageView ivCover;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last set, null included.
   */
  @Bindable
  protected PlaylistItem mViewModel;

  protected ItemMinePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, ShapeImageView ivCover, SwipeLayout swipeLayout, TextView tvCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivCover = ivCover;
    this.swipeLayout = swipeLayout;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  /**
   * The subclass marks this value dirty and requests a rebind instead of updating the name and
   * count immediately.
   */
  public abstract void setViewModel(@Nullable PlaylistItem viewModel);

  @Nullable
  public PlaylistItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMinePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only root and attachToRoot vary here; with attachToRoot false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMinePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id; root and attachToRoot pass through
    // unchanged.
    return ViewDataBinding.<ItemMinePlaylistBinding>inflateInternal(inflater, R.layout.item_mine_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMinePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMinePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached and its root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemMinePlaylistBinding>inflateInternal(inflater, R.layout.item_mine_playlist, null, false, component);
  }

  public static ItemMinePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMinePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mine_playlist.
    return (ItemMinePlaylistBinding)bind(component, view, R.layout.item_mine_playlist);
  }
}

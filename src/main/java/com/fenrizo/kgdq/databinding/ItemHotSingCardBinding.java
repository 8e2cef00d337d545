/*
 * Gives typed access to the views of the item_hot_sing_card layout and holds the SongList the card
 * shows. Callers get an instance through inflate or bind; each resolves that layout resource and
 * defers to ViewDataBinding, which supplies the concrete subclass. The caller then hands in a
 * SongList through setViewModel. The four view fields are set once in the constructor and never
 * change, while mViewModel is the shared state the subclass reads whenever it pushes values into
 * the views.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.data.SongList;

public abstract class ItemHotSingCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView ivCover;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final ShapeTextView tvGoSing;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SongList mViewModel;

  protected ItemHotSingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView ivCover, TextView tvArtist, ShapeTextView tvGoSing, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvArtist = tvArtist;
    this.tvGoSing = tvGoSing;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind rather than writing the
   * views at once; null is accepted.
   */
  public abstract void setViewModel(@Nullable SongList viewModel);

  @Nullable
  public SongList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHotSingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only root and attachToRoot vary here; with attachToRoot false the parent just supplies
    // layout parameters and the item is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotSingCardBinding>inflateInternal(inflater, R.layout.item_hot_sing_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false are passed, so the item comes back detached and without layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotSingCardBinding>inflateInternal(inflater, R.layout.item_hot_sing_card, null, false, component);
  }

  public static ItemHotSingCardBinding bind(@NonNull View view) {
    // Expects a view inflated from item_hot_sing_card, since the overload below casts the result
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSingCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotSingCardBinding)bind(component, view, R.layout.item_hot_sing_card);
  }
}

/*
 * Abstract binding for the recommend list layout. It gives code direct access to its two
 * RecyclerViews, one for song cards and one for the song list, and declares no bindable variables.
 * The inflate and bind overloads all resolve to R.layout.fragment_recommend_list.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.kgdq.R;

public abstract class FragmentRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView songCardRecyclerView;

  @NonNull
  public final RecyclerView songListRecyclerView;

  /**
   * Receives the two RecyclerViews already located and cast by the concrete subclass.
   */
  protected FragmentRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView songCardRecyclerView, RecyclerView songListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.songCardRecyclerView = songCardRecyclerView;
    this.songListRecyclerView = songListRecyclerView;
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendListBinding>inflateInternal(inflater, R.layout.fragment_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentRecommendListBinding>inflateInternal(inflater, R.layout.fragment_recommend_list, null, false, component);
  }

  public static FragmentRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_recommend_list.
    return (FragmentRecommendListBinding)bind(component, view, R.layout.fragment_recommend_list);
  }
}

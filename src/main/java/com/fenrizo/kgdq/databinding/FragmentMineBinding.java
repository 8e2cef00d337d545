/*
 * Declares the view fields and two bindable variables for the fragment_mine layout: an avatar
 * ShapeImageView, several ShapeLinearLayout rows, a RecyclerView and text views. A concrete
 * subclass passes the views to the constructor and supplies setViewModel and setPage, which fill
 * the protected mViewModel and mPage fields that the getters return. The static inflate and bind
 * methods create or attach a binding for R.layout.fragment_mine, using DataBindingUtil's default
 * component unless one is given.
 */
package com.fenrizo.kgdq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.module.fragment.mine.MineFragment;
import com.fenrizo.kgdq.module.fragment.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView ivAvatar;

  /**
   * ivSetting holds a TextView, not an image view.
   */
  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final ShapeLinearLayout llContact;

  @NonNull
  public final ShapeLinearLayout llFeedback;

  @NonNull
  public final ShapeLinearLayout llLike;

  @NonNull
  public final ShapeLinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShapeLinearLayout llUserAgreement;

  @NonNull
  public final ShapeLinearLayout llVersion;

  @NonNull
  public final ShapeLinearLayout llWork;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvPlaylistTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Set through the subclass's setPage and returned by getPage as stored.
   */
  @Bindable
  protected MineFragment mPage;

  /**
   * Parameters follow the field names in alphabetical order. Several share the type
   * ShapeLinearLayout, so a subclass that passes them in the wrong order still compiles but binds
   * the wrong views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView ivAvatar, TextView ivSetting, ShapeLinearLayout llContact,
      ShapeLinearLayout llFeedback, ShapeLinearLayout llLike, ShapeLinearLayout llPrivacyPolicy,
      LinearLayout llRoot, ShapeLinearLayout llUserAgreement, ShapeLinearLayout llVersion,
      ShapeLinearLayout llWork, RecyclerView rvPlaylist, TextView tvContact,
      TextView tvPlaylistTitle, TextView tvUserName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.llContact = llContact;
    this.llFeedback = llFeedback;
    this.llLike = llLike;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRoot = llRoot;
    this.llUserAgreement = llUserAgreement;
    this.llVersion = llVersion;
    this.llWork = llWork;
    this.rvPlaylist = rvPlaylist;
    this.tvContact = tvContact;
    this.tvPlaylistTitle = tvPlaylistTitle;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is returned
    // detached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_mine, since the cast to this type relies on that
    // layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

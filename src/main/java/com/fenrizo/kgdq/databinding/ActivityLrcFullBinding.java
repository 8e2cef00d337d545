/*
 * Holds typed references to the twenty-two views of the activity_lrc_full layout and to two
 * bindable variables: a SingingDetailsViewModel and the LrcFullActivity page. It also offers
 * static factories that inflate that layout or attach to an existing view. A subclass passes the
 * views to the constructor and implements setViewModel and setPage; the getters return whatever
 * those setters last stored. Every inflate overload resolves to ViewDataBinding.inflateInternal,
 * and every bind overload resolves to ViewDataBinding.bind, both with the activity_lrc_full layout
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;
import com.fenrizo.kgdq.module.activty.sing.LrcFullActivity;
import com.fenrizo.kgdq.module.activty.sing.SingingDetailsViewModel;

/**
 * The class is abstract so the subclass can decide how setting each variable marks views for
 * rebinding.
 */
public abstract class ActivityLrcFullBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnComplete;
    @NonNull
    public final LinearLayout btnRecord;
    @NonNull
    public final TextView btnSing;
    @NonNull
    public final ImageView imgFinish;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ConstraintLayout llCountdown;
    @NonNull
    public final LinearLayout lyricContainer;
    @NonNull
    public final LinearLayout recordPlay;
    @NonNull
    public final LinearLayout recordView;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvArtist;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvSongName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalTime;

    /**
     * The subclass reads this field in its binding pass to fill the song views. It is null until
     * setViewModel runs.
     */
    @Bindable
    protected SingingDetailsViewModel mViewModel;
    /**
     * The subclass reads this field to build the sing button's click action. It is null until
     * setPage runs.
     */
    @Bindable
    protected LrcFullActivity mPage;

    /**
     * Stores each view exactly as the subclass located it, in this parameter order.
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
     */
    protected ActivityLrcFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout btnComplete, LinearLayout btnRecord, TextView btnSing, ImageView imgFinish,
        ImageView ivBack, ImageView ivCover, ImageView ivPlay, ConstraintLayout llCountdown,
        LinearLayout lyricContainer, LinearLayout recordPlay, LinearLayout recordView,
        LinearLayout rootContainer, SeekBar seekBar, TextView tvArtist, TextView tvCountdown,
        TextView tvCurrentTime, TextView tvFinish, TextView tvPlay, TextView tvRecord,
        TextView tvSongName, TextView tvTitle, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComplete = btnComplete;
        this.btnRecord = btnRecord;
        this.btnSing = btnSing;
        this.imgFinish = imgFinish;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.llCountdown = llCountdown;
        this.lyricContainer = lyricContainer;
        this.recordPlay = recordPlay;
        this.recordView = recordView;
        this.rootContainer = rootContainer;
        this.seekBar = seekBar;
        this.tvArtist = tvArtist;
        this.tvCountdown = tvCountdown;
        this.tvCurrentTime = tvCurrentTime;
        this.tvFinish = tvFinish;
        this.tvPlay = tvPlay;
        this.tvRecord = tvRecord;
        this.tvSongName = tvSongName;
        this.tvTitle = tvTitle;
        this.tvTotalTime = tvTotalTime;
    }

    /**
     * Implementations are expected to record the new value so the next binding pass sees it.
     */
    public abstract void setViewModel(@Nullable SingingDetailsViewModel viewModel);

    @Nullable
    public SingingDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The page is read during binding, so it should be set before that pass if the sing button
     * needs its action.
     */
    public abstract void setPage(@Nullable LrcFullActivity page);

    /**
     * Returns whatever setPage last stored, possibly null.
     */
    @Nullable
    public LrcFullActivity getPage() {
        return mPage;
    }

    /**
     * Fills in the default binding component from DataBindingUtil and delegates to the deprecated
     * four-argument overload.
     */
    @NonNull
    public static ActivityLrcFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLrcFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root may be null. attachToRoot decides whether the new tree is added to root.
        return ViewDataBinding.<ActivityLrcFullBinding>inflateInternal(inflater, R.layout.activity_lrc_full, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLrcFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLrcFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned tree is not attached
        // anywhere.
        return ViewDataBinding.<ActivityLrcFullBinding>inflateInternal(inflater, R.layout.activity_lrc_full, null, false, component);
    }

    /**
     * view must be the root of a tree inflated from activity_lrc_full.
     */
    public static ActivityLrcFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLrcFullBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind works by layout id, and the cast narrows its result to this type.
        return (ActivityLrcFullBinding)bind(component, view, R.layout.activity_lrc_full);
    }
}

/*
 * Concrete binding for activity_lrc_full. It shows the view model's current song and wires the
 * sing button to the page. Both setters, and the observed currentSong LiveData, set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, then updates only
 * the views whose inputs changed. The page is wrapped in a reusable Function0Impl and passed to
 * bindClick, while the picture, title and artist come from currentSong's current value. The cover
 * radius is applied only on passes that include the initial-pass bit.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

import kotlin.Unit;

public class ActivityLrcFullBindingImpl extends ActivityLrcFullBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 21. Slots 0 to 5 hold views that have no entry in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.lyricContainer, 7);
        sViewsWithIds.put(R.id.llCountdown, 8);
        sViewsWithIds.put(R.id.tvCountdown, 9);
        sViewsWithIds.put(R.id.record_view, 10);
        sViewsWithIds.put(R.id.tvCurrentTime, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.tvTotalTime, 13);
        sViewsWithIds.put(R.id.btnRecord, 14);
        sViewsWithIds.put(R.id.tv_record, 15);
        sViewsWithIds.put(R.id.recordPlay, 16);
        sViewsWithIds.put(R.id.ivPlay, 17);
        sViewsWithIds.put(R.id.tvPlay, 18);
        sViewsWithIds.put(R.id.btnComplete, 19);
        sViewsWithIds.put(R.id.imgFinish, 20);
        sViewsWithIds.put(R.id.tvFinish, 21);
    }
    /**
     * Kept between passes so one listener object is reused. It is created the first time a
     * non-null page is bound.
     */
    private Function0Impl mPageStartPreparePlayKotlinJvmFunctionsFunction0;

    public ActivityLrcFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 22 slots, matching the highest index, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLrcFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the currentSong LiveData. The
        // casts read fixed slots; for example, rootContainer is slot 0 and tvTitle is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the six views held in slots 0 to 5, which have no id entry in
        // sViewsWithIds.
        this.btnSing.setTag(null);
        this.ivCover.setTag(null);
        this.rootContainer.setTag(null);
        this.tvArtist.setTag(null);
        this.tvSongName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the initial-pass bit. Because 0x8 lies within both 0xa
                // and 0xd, the next pass refreshes the click, the song views and the radius.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setPage and id 4 routes to setViewModel. Any other id returns false.
        if (3 == variableId) {
            setPage((com.fenrizo.kgdq.module.activty.sing.LrcFullActivity) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.module.activty.sing.SingingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, so the next pass rebinds only the sing button's click: 0x2 & 0xa is non-zero,
     * while 0x2 & 0xd is zero.
     */
    public void setPage(@Nullable com.fenrizo.kgdq.module.activty.sing.LrcFullActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which lies within 0xd. The next pass therefore re-reads currentSong,
     * re-registers its observer and refreshes the cover, artist and titles, but leaves the click
     * as it was.
     */
    public void setViewModel(@Nullable com.fenrizo.kgdq.module.activty.sing.SingingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers the currentSong LiveData
        // there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentSong((androidx.lifecycle.MutableLiveData<com.fenrizo.kgdq.data.SongList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSong(androidx.lifecycle.MutableLiveData<com.fenrizo.kgdq.data.SongList> ViewModelCurrentSong, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true tells the base class
        // that the change needs a rebind.
        if (fieldId == com.fenrizo.kgdq.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock. A change that arrives during this
        // pass then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model, the LiveData or its value is null: a
        // pic of 0 and null texts.
        int viewModelCurrentSongPic = 0;
        java.lang.String viewModelCurrentSongTitle = null;
        com.fenrizo.kgdq.module.activty.sing.LrcFullActivity page = mPage;
        Function0Impl pageStartPreparePlayKotlinJvmFunctionsFunction0 = null;
        java.lang.String viewModelCurrentSongArtist = null;
        androidx.lifecycle.MutableLiveData<com.fenrizo.kgdq.data.SongList> viewModelCurrentSong = null;
        com.fenrizo.kgdq.module.activty.sing.SingingDetailsViewModel viewModel = mViewModel;
        com.fenrizo.kgdq.data.SongList viewModelCurrentSongGetValue = null;

        // 0xa covers the page bit (0x2) and the initial-pass bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {


                // With a null page the listener stays null.
                if (page != null) {
                    // read page::startPreparePlay
                    pageStartPreparePlayKotlinJvmFunctionsFunction0 = (((mPageStartPreparePlayKotlinJvmFunctionsFunction0 == null) ? (mPageStartPreparePlayKotlinJvmFunctionsFunction0 = new Function0Impl()) : mPageStartPreparePlayKotlinJvmFunctionsFunction0).setValue(page));
                }
        }
        // 0xd covers currentSong (0x1), viewModel (0x4) and the initial pass (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentSong
                    viewModelCurrentSong = viewModel.getCurrentSong();
                }
                // Runs even when the value is null. It moves slot 0's observer to the current
                // LiveData or removes it, so a LiveData that has been replaced no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, viewModelCurrentSong);


                if (viewModelCurrentSong != null) {
                    // read viewModel.currentSong.getValue()
                    viewModelCurrentSongGetValue = viewModelCurrentSong.getValue();
                }


                // A LiveData holding no value leaves the defaults above in place.
                if (viewModelCurrentSongGetValue != null) {
                    // read viewModel.currentSong.getValue().pic
                    viewModelCurrentSongPic = viewModelCurrentSongGetValue.getPic();
                    // read viewModel.currentSong.getValue().title
                    viewModelCurrentSongTitle = viewModelCurrentSongGetValue.getTitle();
                    // read viewModel.currentSong.getValue().artist
                    viewModelCurrentSongArtist = viewModelCurrentSongGetValue.getArtist();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // bindClick receives null whenever the page is null.
            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindClick(this.btnSing, pageStartPreparePlayKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A pic of 0 is passed through unchanged when there is no current song.
            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindImgSrc(this.ivCover, viewModelCurrentSongPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtist, viewModelCurrentSongArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, viewModelCurrentSongTitle);
            // The same title fills both tvSongName and tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelCurrentSongTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when 0x8 is set, which happens after invalidateAll and not after later
            // song or page changes.
            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.radius(this.ivCover, 28f);
        }
    }
    /**
     * Adapts the page's startPreparePlay to a Kotlin Function0 so that bindClick can hold it as a
     * value.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<Unit> {
        private com.fenrizo.kgdq.module.activty.sing.LrcFullActivity value;
        public kotlin.Unit invoke() {
            value.startPreparePlay();
            return null;
        }
        public Function0Impl setValue(com.fenrizo.kgdq.module.activty.sing.LrcFullActivity value) {
            this.value = value;
            // Returns null for a null page, so callers pass no listener instead of one that would
            // call through a null reference.
            return value == null ? null : this;
        }
    }
    // 0x1L: viewModel.currentSong, 0x2L: page, 0x4L: viewModel, 0x8L: initial binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

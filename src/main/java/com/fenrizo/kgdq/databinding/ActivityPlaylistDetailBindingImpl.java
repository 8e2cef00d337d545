/*
 * Drives the playlist detail views from a PlaylistDetailViewModel: the current song's picture and
 * title, and the song count. Four dirty bits record what changed: 0x1 the currentSong LiveData,
 * 0x2 the count LiveData, 0x4 the model and 0x8 a full invalidate. Setters and LiveData callbacks
 * OR bits in and request a rebind. executeBindings takes and clears the bits under the lock, then
 * re-reads and re-registers only the LiveData whose masks match before writing the views. Views
 * without ids sit in slots 1 to 3 of the array from mapBindings.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class ActivityPlaylistDetailBindingImpl extends ActivityPlaylistDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 belong to the bound views without ids and slot 0 to the root, so the ids
        // start at 4 and the array size is 9.
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivFavoriteHeader, 5);
        sViewsWithIds.put(R.id.btnPlayAll, 6);
        sViewsWithIds.put(R.id.btnUnlock, 7);
        sViewsWithIds.put(R.id.rvSongList, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityPlaylistDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPlaylistDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, currentSong at id 0 and count at id 1, matching the
        // updateLiveDataRegistration calls below.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // mapBindings needed each bound view's tag only to locate it, and clearing the tags leaves
        // them free.
        this.bodyView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is part of both masks 0xd and 0xe, so every view
                // is rewritten.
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
        // 4 is BR.viewModel; any other id returns false, and a value that is not a
        // PlaylistDetailViewModel throws ClassCastException on the cast.
        if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.module.fragment.home.PlaylistDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenrizo.kgdq.module.fragment.home.PlaylistDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, so a new model re-reads both LiveData and rewrites all
            // three views.
            mDirtyFlags |= 0x4L;
        }
        // Tells the property-change callbacks registered on this binding that viewModel changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which LiveData fired, and a true return makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelCurrentSong((androidx.lifecycle.MutableLiveData<com.fenrizo.kgdq.data.SongList>) object, fieldId);
            case 1 :
                return onViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelCurrentSong(androidx.lifecycle.MutableLiveData<com.fenrizo.kgdq.data.SongList> ViewModelCurrentSong, int fieldId) {
        // LiveData changes arrive with field id BR._all, so any change to currentSong marks bit
        // 0x1.
        if (fieldId == com.fenrizo.kgdq.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == com.fenrizo.kgdq.BR._all) {
            synchronized(this) {
                    // Marks only 0x2, so the next pass rewrites the count text and leaves the
                    // picture and title alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means flags set during this pass trigger a
            // later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrizo.kgdq.module.fragment.home.PlaylistDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.fenrizo.kgdq.data.SongList> viewModelCurrentSong = null;
        com.fenrizo.kgdq.data.SongList viewModelCurrentSongGetValue = null;
        int viewModelCurrentSongPic = 0;
        java.lang.String viewModelCurrentSongTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        java.lang.String javaLangStringViewModelCount = null;

        // 0xd is 0x8, 0x4 and 0x1, that is a full refresh, a new model or a currentSong change;
        // flags of only 0x2, for example, skip this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentSong
                    viewModelCurrentSong = viewModel.getCurrentSong();
                }
                // Re-registered on every pass so the observer moves to a new model's LiveData; a
                // null here drops the old registration.
                updateLiveDataRegistration(0, viewModelCurrentSong);


                if (viewModelCurrentSong != null) {
                    // read viewModel.currentSong.getValue()
                    viewModelCurrentSongGetValue = viewModelCurrentSong.getValue();
                }

                // With no model, LiveData or song, pic stays 0 and title stays null, so the image
                // is cleared and the title emptied.
                if (viewModelCurrentSongGetValue != null) {
                    // read viewModel.currentSong.getValue().pic
                    viewModelCurrentSongPic = viewModelCurrentSongGetValue.getPic();
                    // read viewModel.currentSong.getValue().title
                    viewModelCurrentSongTitle = viewModelCurrentSongGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                updateLiveDataRegistration(1, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing count shows as 0首, while a
                // value of 12 becomes "12" and then 12首.
                javaLangStringViewModelCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindImgSrc(this.mboundView1, viewModelCurrentSongPic);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrentSongTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            com.fenrizo.kgdq.adpater.ViewBindingAdapterKt.bindSingTextStr(this.mboundView3, javaLangStringViewModelCount);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelCurrentSong
        flag 1 (0x2L): viewModelCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}

/*
 * Binds the "mine" screen layout to a MineFragment page and a MineViewModel. Setters and LiveData
 * changes record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The page supplies
 * click handlers for three views through reusable listener wrappers, while the view model's like
 * and work counts are observed as LiveData and shown as text. Bit 0x10 is the "refresh everything"
 * bit set by invalidateAll, and every update block's mask includes it.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map gives each view with an id a fixed index from 6 to 16 in the bindings array;
        // indices 0 to 5 are absent because those views are located through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.ivSetting, 8);
        sViewsWithIds.put(R.id.rvPlaylist, 9);
        sViewsWithIds.put(R.id.llPrivacyPolicy, 10);
        sViewsWithIds.put(R.id.llUserAgreement, 11);
        sViewsWithIds.put(R.id.llContact, 12);
        sViewsWithIds.put(R.id.tvContact, 13);
        sViewsWithIds.put(R.id.llFeedback, 14);
        sViewsWithIds.put(R.id.llVersion, 15);
        sViewsWithIds.put(R.id.tvVersion, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the work count, while the TextView at index 2 just above shows the like count; neither
     * is exposed by the base class, so only executeBindings writes them.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Each wrapper is created on the first bind that has a page and then reused, with only its
     * target page replaced on later rebinds.
     */
    private OnClickListenerImpl mPageGoMineCollectAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageGoMineWorksAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageGoMineSonsListAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array with slot 0 holding the root; 17 is one more than the
        // highest index (16) in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the like count (slot 0) and work
        // count (slot 1) handled in onFieldChange; the casts hand the base class its views in its
        // parameter order, not in index order.
        super(bindingComponent, root, 2
            , (com.hjq.shape.view.ShapeImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[12]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[14]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[11]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[15]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // The tag-located views (indices 0 to 5) have their binding tags cleared once captured,
        // and setRootTag then links the root view to this binding.
        this.llRoot.setTag(null);
        this.llLike.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.llWork.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPlaylistTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet it makes every block in executeBindings run, because
                // each mask (0x18, 0x15 and 0x16) contains it.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row end up in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or LiveData change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids come from the BR constants: 4 goes to setViewModel and 3 to setPage. Any
        // other id returns false, telling the caller the variable does not belong to this layout.
        // A wrongly typed object throws ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.module.fragment.mine.MineViewModel) variable);
        }
        else if (3 == variableId) {
            setPage((com.fenrizo.kgdq.module.fragment.mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenrizo.kgdq.module.fragment.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both count masks (0x15 and 0x16), so a new view model re-reads both
            // LiveData fields and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells anything observing this binding's bindable properties that
        // the view model was replaced.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setPage(@Nullable com.fenrizo.kgdq.module.fragment.mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x18, so swapping the page rebuilds the three click
            // listeners and leaves the count text untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the like count and 1
        // for the work count. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onViewModelLikeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onViewModelWorkCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelLikeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLikeCount, int fieldId) {
        // A LiveData change arrives with fieldId BR._all; bit 0x1 then wakes only the like-count
        // block (mask 0x15), so the work-count text is not recomputed.
        if (fieldId == com.fenrizo.kgdq.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelWorkCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWorkCount, int fieldId) {
        if (fieldId == com.fenrizo.kgdq.BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0x16, so a work-count change refreshes that text
                    // alone.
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
            // The snapshot and clear happen under the same lock, so a change that lands during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrizo.kgdq.module.fragment.mine.MineFragment page = mPage;
        android.view.View.OnClickListener pageGoMineCollectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageGoMineWorksAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageGoMineSonsListAndroidViewViewOnClickListener = null;
        com.fenrizo.kgdq.module.fragment.mine.MineViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLikeCount = null;
        java.lang.Integer viewModelLikeCountGetValue = null;
        java.lang.String javaLangStringViewModelLikeCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWorkCount = null;
        java.lang.Integer viewModelWorkCountGetValue = null;
        java.lang.String javaLangStringViewModelWorkCount = null;

        // Example: after setPage alone, dirtyFlags is 0x8. Then 0x8 & 0x18 is nonzero, while 0x8 &
        // 0x15 and 0x8 & 0x16 are both zero, so only the listeners are rebuilt.
        if ((dirtyFlags & 0x18L) != 0) {



                // With no page the three listener variables stay null, so the setOnClickListener
                // calls below remove any earlier listeners.
                if (page != null) {
                    // read page::goMineCollect
                    pageGoMineCollectAndroidViewViewOnClickListener = (((mPageGoMineCollectAndroidViewViewOnClickListener == null) ? (mPageGoMineCollectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageGoMineCollectAndroidViewViewOnClickListener).setValue(page));
                    // read page::goMineWorks
                    pageGoMineWorksAndroidViewViewOnClickListener = (((mPageGoMineWorksAndroidViewViewOnClickListener == null) ? (mPageGoMineWorksAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageGoMineWorksAndroidViewViewOnClickListener).setValue(page));
                    // read page::goMineSongsList
                    pageGoMineSonsListAndroidViewViewOnClickListener = (((mPageGoMineSonsListAndroidViewViewOnClickListener == null) ? (mPageGoMineSonsListAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageGoMineSonsListAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {



                // A null view model leaves viewModelLikeCount null, which flows on to registration
                // and display below.
                if (viewModel != null) {
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.getLikeCount();
                }
                // Registration runs even when the LiveData is null, so a LiveData from an earlier
                // view model is released and slot 0 always follows the current one.
                updateLiveDataRegistration(0, viewModelLikeCount);


                if (viewModelLikeCount != null) {
                    // read viewModel.likeCount.getValue()
                    viewModelLikeCountGetValue = viewModelLikeCount.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing view model or an unset
                // LiveData shows "0"; a stored value of 12 shows "12".
                javaLangStringViewModelLikeCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeCountGetValue));
        }
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.workCount
                    viewModelWorkCount = viewModel.getWorkCount();
                }
                // Same pattern as the like count, using slot 1; changes to this LiveData come back
                // as onFieldChange(1, ...).
                updateLiveDataRegistration(1, viewModelWorkCount);


                if (viewModelWorkCount != null) {
                    // read viewModel.workCount.getValue()
                    viewModelWorkCountGetValue = viewModelWorkCount.getValue();
                }
                javaLangStringViewModelWorkCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelWorkCountGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.llLike.setOnClickListener(pageGoMineCollectAndroidViewViewOnClickListener);
            this.llWork.setOnClickListener(pageGoMineWorksAndroidViewViewOnClickListener);
            this.tvPlaylistTitle.setOnClickListener(pageGoMineSonsListAndroidViewViewOnClickListener);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // re-applying the same count does not reset the TextView.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringViewModelLikeCount);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringViewModelWorkCount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page that clicks are forwarded to; it is replaced on every rebind that has a page.
         */
        private com.fenrizo.kgdq.module.fragment.mine.MineFragment value;
        public OnClickListenerImpl setValue(com.fenrizo.kgdq.module.fragment.mine.MineFragment value) {
            this.value = value;
            // Returns null for a null page so the caller ends up with no listener, and otherwise
            // returns this so the chained assignment in executeBindings gets the wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goMineCollect; setValue always runs before the listener
            // is attached, so value is set by the time a click arrives.
            this.value.goMineCollect(arg0); 
        }
    }
    /**
     * Same wrapper shape, attached to llWork.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrizo.kgdq.module.fragment.mine.MineFragment value;
        public OnClickListenerImpl1 setValue(com.fenrizo.kgdq.module.fragment.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goMineWorks on the stored page.
            this.value.goMineWorks(arg0); 
        }
    }
    /**
     * Same wrapper shape, attached to tvPlaylistTitle.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenrizo.kgdq.module.fragment.mine.MineFragment value;
        public OnClickListenerImpl2 setValue(com.fenrizo.kgdq.module.fragment.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goMineSongsList on the stored page.
            this.value.goMineSongsList(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelLikeCount
        flag 1 (0x2L): viewModelWorkCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): page
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}

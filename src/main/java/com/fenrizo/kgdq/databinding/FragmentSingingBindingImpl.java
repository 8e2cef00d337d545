/*
 * Connects the singing fragment's layout to a SingingFragment page, so that two clickable views
 * forward taps to the page's goSearch and goMineWorks methods. The constructor looks up each view
 * once, by position tag for slots 0–2 or by id through sViewsWithIds for slots 3–4, and hands the
 * recycler views and root to the parent binding. Setters record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings later consumes those bits and installs the listeners. The two
 * listener objects are kept across rebinds and only have their page swapped.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class FragmentSingingBindingImpl extends FragmentSingingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two recycler view ids to slots 3 and 4 of the bindings array; mapBindings fills
        // the remaining slots from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hotSingRecyclerView, 3);
        sViewsWithIds.put(R.id.todaySingRecyclerView, 4);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private OnClickListenerImpl mPageGoSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageGoMineWorksAndroidViewViewOnClickListener;

    public FragmentSingingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slots 0 through 4, which the private constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSingingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing the tags after lookup means these views are no longer carrying layout tags, and
        // setRootTag then marks the root as belonging to this binding.
        this.llRoot.setTag(null);
        this.mboundView1 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and overwrites any other pending bits. Because
                // executeBindings tests mask 0x5, this bit alone is enough for the listeners to be
                // installed on the next pass.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 4 are the same numbers the setters pass to notifyPropertyChanged; any other id
        // leaves state unchanged and returns false.
        if (3 == variableId) {
            setPage((com.fenrizo.kgdq.module.fragment.sing.SingingFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.module.fragment.sing.SingingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.fenrizo.kgdq.module.fragment.sing.SingingFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The bit is set under the same lock executeBindings takes to read and clear flags, so
            // a change made while a rebind runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.fenrizo.kgdq.module.fragment.sing.SingingViewModel ViewModel) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it, so setting it changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; setters that run during the view updates
        // below re-mark their bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrizo.kgdq.module.fragment.sing.SingingFragment page = mPage;
        android.view.View.OnClickListener pageGoSearchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageGoMineWorksAndroidViewViewOnClickListener = null;

        // Mask 0x5 joins the page bit 0x1 and the refresh bit 0x4, so bit 0x2 alone would skip
        // both blocks. With a null page both listeners stay null, which clears any earlier click
        // handling on the two views.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each listener object is created on first use and then reused; setValue points it
                // at the current page and returns it.
                if (page != null) {
                    // read page::goSearch
                    pageGoSearchAndroidViewViewOnClickListener = (((mPageGoSearchAndroidViewViewOnClickListener == null) ? (mPageGoSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageGoSearchAndroidViewViewOnClickListener).setValue(page));
                    // read page::goMineWorks
                    pageGoMineWorksAndroidViewViewOnClickListener = (((mPageGoMineWorksAndroidViewViewOnClickListener == null) ? (mPageGoMineWorksAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageGoMineWorksAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(pageGoSearchAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(pageGoMineWorksAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fenrizo.kgdq.module.fragment.sing.SingingFragment value;
        /**
         * Returns null for a null page, so a listener whose value is null is never handed out. In
         * executeBindings it is only ever called with a non-null page, which onClick relies on.
         */
        public OnClickListenerImpl setValue(com.fenrizo.kgdq.module.fragment.sing.SingingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page stored by the most recent executeBindings
            // pass.
            this.value.goSearch(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrizo.kgdq.module.fragment.sing.SingingFragment value;
        public OnClickListenerImpl1 setValue(com.fenrizo.kgdq.module.fragment.sing.SingingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goMineWorks(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

/*
 * Binds the home fragment layout so that a tap on its search bar calls goSearch on the
 * HomeFragment set as the page variable. setPage, or setVariable with id 3, stores the fragment,
 * sets dirty bit 0x1, announces property 3 and asks for a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings acts when either bit is set. It reuses one OnClickListenerImpl that
 * forwards clicks to the current page and clears the click listener when the page is null.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 2 to 4; slot 0 is the root FrameLayout and slot 1 a
        // ShapeLinearLayout, giving the five slots passed to mapBindings.
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager2, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mPageGoSearchAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run the listener step even before any setPage, so the
        // search bar has no click listener until a page arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 3 is the page variable; any other id returns false so the caller knows the value was
        // not applied.
        if (3 == variableId) {
            setPage((com.fenrizo.kgdq.module.fragment.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.fenrizo.kgdq.module.fragment.home.HomeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable accepts for the page.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrizo.kgdq.module.fragment.home.HomeFragment page = mPage;
        android.view.View.OnClickListener pageGoSearchAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers both the page bit and the invalidateAll bit. Example: after construction
        // the flags are 0x2; setPage(fragment) makes them 0x3; this pass sees a non-zero result
        // and installs the listener for that fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            if (page != null) {
                // read page::goSearch
                if (mPageGoSearchAndroidViewViewOnClickListener == null) {
                    // Created on first need and kept, so later passes only swap the fragment it
                    // points to.
                    mPageGoSearchAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                pageGoSearchAndroidViewViewOnClickListener = mPageGoSearchAndroidViewViewOnClickListener.setValue(page);
            }
            // With a null page the listener stays null, which removes any listener set by an
            // earlier pass.
            this.searchBar.setOnClickListener(pageGoSearchAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fenrizo.kgdq.module.fragment.home.HomeFragment value;
        public OnClickListenerImpl setValue(com.fenrizo.kgdq.module.fragment.home.HomeFragment value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the click listener instead of
            // installing one with no fragment to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSearch(arg0); 
        }
    }
}

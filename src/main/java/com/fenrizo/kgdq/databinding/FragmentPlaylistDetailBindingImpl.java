/*
 * Concrete binding for the playlist detail layout. The three child views are found by id into a
 * 4-slot array with the root at slot 0. The page and view model setters only store their
 * arguments, and no expression reads them, so executeBindings just clears the dirty bits.
 * invalidateAll still schedules one pass, and hasPendingBindings reports true until that pass
 * runs.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class FragmentPlaylistDetailBindingImpl extends FragmentPlaylistDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 belong to the id-mapped views; index 0 is the root LinearLayout, which is
        // found through its tag.
        sViewsWithIds.put(R.id.btnPlayAll, 1);
        sViewsWithIds.put(R.id.moreBtn, 2);
        sViewsWithIds.put(R.id.rvSongList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlaylistDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Same BR ids as the mine layout: 3 selects the page and 4 the view model; any other id
        // returns false.
        if (3 == variableId) {
            setPage((com.fenrizo.kgdq.module.fragment.home.WorkListFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.fenrizo.kgdq.module.fragment.home.WorklistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.fenrizo.kgdq.module.fragment.home.WorkListFragment Page) {
        // Only stores the page: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it; getPage returns it.
        this.mPage = Page;
    }

    public void setViewModel(@Nullable com.fenrizo.kgdq.module.fragment.home.WorklistViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, the pass only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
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

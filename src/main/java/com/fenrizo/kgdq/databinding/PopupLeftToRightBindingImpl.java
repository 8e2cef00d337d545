/*
 * Concrete binding for popup_left_to_right, with a LinearLayout root. The static table gives each
 * of seventeen child ids a slot from 1 to 17, and mapBindings gathers the views into an
 * eighteen-slot array. The private constructor then casts them into the base-class fields in that
 * class's argument order. The layout has no variables or observed fields, so the only state is the
 * dirty flag, set on construction and cleared by the first rebind.
 */
package com.fenrizo.kgdq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.R;

public class PopupLeftToRightBindingImpl extends PopupLeftToRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order listed here rather than the field order; slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivAlbumArt, 2);
        sViewsWithIds.put(R.id.lyricBoardView, 3);
        sViewsWithIds.put(R.id.llLike, 4);
        sViewsWithIds.put(R.id.ivLike, 5);
        sViewsWithIds.put(R.id.tvLike, 6);
        sViewsWithIds.put(R.id.ivRingsTone, 7);
        sViewsWithIds.put(R.id.llDownload, 8);
        sViewsWithIds.put(R.id.ivDownload, 9);
        sViewsWithIds.put(R.id.tvDownload, 10);
        sViewsWithIds.put(R.id.ivLyricsPanel, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.tvTotalTime, 13);
        sViewsWithIds.put(R.id.ivPlaylist, 14);
        sViewsWithIds.put(R.id.ivPrevious, 15);
        sViewsWithIds.put(R.id.ivPlayPause, 16);
        // Any new id needs a slot above 17 and a matching increase of the count in the public
        // constructor.
        sViewsWithIds.put(R.id.ivNext, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupLeftToRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen is the highest slot, 17, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PopupLeftToRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by its slot. ivAlbumArt comes first and takes slot 2, and ivBack
        // takes slot 1, because R.id.ivAlbumArt and R.id.ivBack were given 2 and 1 above. The same
        // lookup gives seekBar slot 12 and tvTotalTime slot 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fenrizo.kgdq.module.activty.sing.GlowLyricBoardView) bindings[3]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's mapping tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // Always false, because no variable id is accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

/*
 * Fills the item_model_base_simple row with a ModelBase item's cover image, name and author, and
 * applies font colors given as resource ids. It also reflects download progress and edit mode from
 * view-model LiveData and wires both a delete button and a row click listener. Setters store a
 * value, set its bit in mDirtyFlags and request a rebind, while two observed LiveData sources set
 * their bits through onFieldChange. executeBindings takes and clears the flags, reads only the
 * inputs whose bits are set, re-registers the LiveData observers, then writes the affected views.
 * Position, global position, relative position and section values are stored but read by no
 * binding.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

/**
 * Implementing the callback listener interface lets the delete button's listener call back into
 * _internalCallbackOnClick with source id 1.
 */
public class ItemModelBaseSimpleBindingImpl extends ItemModelBaseSimpleBinding implements alvovan.kids.learning.games.player.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id go into slots 6–13. Slots 0–5 hold views that bound expressions
        // write to, and the constructor clears their tags.
        sViewsWithIds.put(R.id.tint_image, 6);
        sViewsWithIds.put(R.id.courseIndexLabel, 7);
        sViewsWithIds.put(R.id.image_bottom_guideline, 8);
        sViewsWithIds.put(R.id.half_vertical_guideline, 9);
        sViewsWithIds.put(R.id.min_score, 10);
        sViewsWithIds.put(R.id.download_top_barrier, 11);
        sViewsWithIds.put(R.id.download_anim, 12);
        sViewsWithIds.put(R.id.item_progress_bar, 13);
    }
    /**
     * A single listener instance, created once in the constructor and re-attached to the delete
     * button on each full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemModelBaseSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 sizes the bindings array for slots 0–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemModelBaseSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, matching the cases in onFieldChange: slot 0
        // for the download progress LiveData and slot 1 for the edit mode LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[1]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            );
        this.constraintLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.gameAuthor.setTag(null);
        this.gameName.setTag(null);
        this.mainImage.setTag(null);
        this.mainImageConteiner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new alvovan.kids.learning.games.player.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-refresh bit. Every test in executeBindings includes it, so
                // this one assignment forces every bound view to update.
                mDirtyFlags = 0x2000L;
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
        // Maps numeric variable ids to typed setters. An unknown id returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setGlobalPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setItem((com.alvovan.lib.server.entities.ModelBase) variable);
        }
        else if (10 == variableId) {
            setPosition((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setRelativeGlobalPosition((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setSectionId((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm) variable);
        }
        else if (5 == variableId) {
            setFontColor((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setDownloadVm((alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm) variable);
        }
        else if (13 == variableId) {
            setSectionName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setLightFontColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, because no binding
     * reads it. setPosition, setRelativeGlobalPosition, setSectionId and setSectionName behave the
     * same way.
     */
    public void setGlobalPosition(@Nullable java.lang.Integer GlobalPosition) {
        this.mGlobalPosition = GlobalPosition;
    }
    public void setItem(@Nullable com.alvovan.lib.server.entities.ModelBase Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread the item's text and cover image, and also fetch a
            // progress LiveData for the new item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.String Position) {
        this.mPosition = Position;
    }
    public void setRelativeGlobalPosition(@Nullable java.lang.String RelativeGlobalPosition) {
        this.mRelativeGlobalPosition = RelativeGlobalPosition;
    }
    public void setSectionId(@Nullable java.lang.String SectionId) {
        this.mSectionId = SectionId;
    }
    public void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 makes the next pass take the edit mode LiveData from the new view model and
            // move the slot 1 observer onto it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setDownloadVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm DownloadVm) {
        this.mDownloadVm = DownloadVm;
        synchronized(this) {
            // Bit 0x200 makes the next pass call getDownloadProgressLiveData(item) on the new
            // download view model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSectionName(@Nullable java.lang.String SectionName) {
        this.mSectionName = SectionName;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setLightFontColor(@Nullable java.lang.Integer LightFontColor) {
        this.mLightFontColor = LightFontColor;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed field changes; returning true asks for a rebind. localFieldId is
        // the slot given to updateLiveDataRegistration: 0 for download progress, 1 for edit mode.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadVmGetDownloadProgressLiveDataItem((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmEditModeState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadVmGetDownloadProgressLiveDataItem(androidx.lifecycle.MutableLiveData<java.lang.Integer> DownloadVmGetDownloadProgressLiveDataItem, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other id returns false without
        // marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditModeState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEditModeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and schedules another pass, so it is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditModeState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEditModeState = false;
        com.alvovan.lib.server.entities.ModelBase item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> downloadVmGetDownloadProgressLiveDataItem = null;
        alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
        java.lang.Integer fontColor = mFontColor;
        alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm downloadVm = mDownloadVm;
        int androidxDatabindingViewDataBindingSafeUnboxDownloadVmGetDownloadProgressLiveDataItem = 0;
        java.lang.String itemCoverImage = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Integer lightFontColor = mLightFontColor;
        java.lang.String itemGameName = null;
        java.lang.String itemAuthorFullName = null;

        // 0x2209 matches the progress change (0x1), item (0x8), downloadVm (0x200) or full refresh
        // (0x2000). For example, after only setDownloadVm, dirtyFlags is 0x200: this block runs
        // but fails the inner 0x2008 test, so progress is refetched while the item text is not
        // reread.
        if ((dirtyFlags & 0x2209L) != 0) {





                // A null item leaves the cover, name and author strings all null.
                if ((dirtyFlags & 0x2008L) != 0 && item != null) {
                    // read item.coverImage
                    itemCoverImage = item.getCoverImage();
                    // read item.gameName
                    itemGameName = item.getGameName();
                    // read item.authorFullName
                    itemAuthorFullName = item.getAuthorFullName();
                }


                // The item is passed as it is, including null. With a null downloadVm the LiveData
                // stays null and the progress unboxes to 0.
                if (downloadVm != null) {
                    // read downloadVm.getDownloadProgressLiveData(item)
                    downloadVmGetDownloadProgressLiveDataItem = downloadVm.getDownloadProgressLiveData(item);
                }


                // Moves observer slot 0 onto the current LiveData and drops any earlier one, so
                // later progress values reach onFieldChange with slot 0.
                updateLiveDataRegistration(0, downloadVmGetDownloadProgressLiveDataItem);


                // safeUnbox turns a null progress value into 0, so setDownloadProgress always
                // receives an int.
                if (downloadVmGetDownloadProgressLiveDataItem != null) {
                    // read downloadVm.getDownloadProgressLiveData(item).getValue()
                    androidxDatabindingViewDataBindingSafeUnboxDownloadVmGetDownloadProgressLiveDataItem = androidx.databinding.ViewDataBinding.safeUnbox(downloadVmGetDownloadProgressLiveDataItem.getValue());
                }
        }
        // 0x2082 matches the edit mode change (0x2), vm (0x80) or full refresh. A null vm or a
        // null LiveData value gives false for setEditModeVisibility.
        if ((dirtyFlags & 0x2082L) != 0) {

                if (vm != null) {
                    // read vm.getEditModeState()
                    vmEditModeState = vm.getEditModeState();
                }


                // Keeps observer slot 1 on the current view model's edit mode LiveData, so
                // toggling edit mode sets bit 0x2 and reruns this block.
                updateLiveDataRegistration(1, vmEditModeState);


                if (vmEditModeState != null) {
                    // read vm.getEditModeState().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmEditModeState = androidx.databinding.ViewDataBinding.safeUnbox(vmEditModeState.getValue());
                }
        }
        int fontColorGetRootContext = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFontColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLightFontColor = 0;
        int lightFontColorGetRootContext = 0;
        // fontColor holds a color resource id, which is resolved to a color value through the root
        // view's context; a null id unboxes to 0 before the lookup.
        if ((dirtyFlags & 0x2100L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(fontColor)
                androidxDatabindingViewDataBindingSafeUnboxFontColor = androidx.databinding.ViewDataBinding.safeUnbox(fontColor);
            // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(fontColor))
            fontColorGetRootContext = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxFontColor);
        }
        // The light font color is resolved the same way and colors the author text; this runs on
        // bit 0x1000 or a full refresh.
        if ((dirtyFlags & 0x3000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(lightFontColor)
                androidxDatabindingViewDataBindingSafeUnboxLightFontColor = androidx.databinding.ViewDataBinding.safeUnbox(lightFontColor);
            // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(lightFontColor))
            lightFontColorGetRootContext = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxLightFontColor);
        }
        if ((dirtyFlags & 0x2209L) != 0) {

            alvovan.kids.learning.games.util.DataBindingAdapter.setDownloadProgress(this.constraintLayout, androidxDatabindingViewDataBindingSafeUnboxDownloadVmGetDownloadProgressLiveDataItem);
        }
        // Runs only on a full refresh: the delete listener and the red tint depend on no variable,
        // so they are applied once per invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.deleteButton.setOnClickListener(mCallback2);
            alvovan.kids.learning.games.util.DataBindingAdapter.setCompatBackgroundTint(this.deleteButton, R.color.realRed);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            alvovan.kids.learning.games.util.DataBindingAdapter.setEditModeVisibility(this.deleteButton, androidxDatabindingViewDataBindingSafeUnboxVmEditModeState);
        }
        // Item text and cover image are written only when the item bit or the full-refresh bit is
        // set, so a color change alone leaves them untouched.
        if ((dirtyFlags & 0x2008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameAuthor, itemAuthorFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemGameName);
            alvovan.kids.learning.games.util.DataBindingAdapter.setImage(this.mainImage, itemCoverImage, null, null);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            this.gameAuthor.setTextColor(lightFontColorGetRootContext);
        }
        if ((dirtyFlags & 0x2100L) != 0) {

            this.gameName.setTextColor(fontColorGetRootContext);
        }
        // Row clicks go to the image container, while the delete button keeps its own callback
        // listener.
        if ((dirtyFlags & 0x2800L) != 0) {

            this.mainImageConteiner.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
        // item
        com.alvovan.lib.server.entities.ModelBase item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.deleteClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadVm.getDownloadProgressLiveData(item)
        flag 1 (0x2L): vm.getEditModeState()
        flag 3 (0x8L): item
        flag 7 (0x80L): vm
        flag 8 (0x100L): fontColor
        flag 9 (0x200L): downloadVm
        flag 11 (0x800L): clickListener
        flag 12 (0x1000L): lightFontColor
        flag 13 (0x2000L): null
    flag mapping end*/
}

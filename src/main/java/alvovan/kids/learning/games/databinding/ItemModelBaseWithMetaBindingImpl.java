/*
 * Concrete binding for the item card. It keeps a bit field of stale inputs, and when bindings
 * execute it pushes the item's texts and images, the download progress and the delete button's
 * edit-mode visibility into the views. Most setters store a value, set one flag bit and request a
 * rebind. Two LiveData sources sit in observer slots 0 and 1: download progress for the item and
 * the library view model's edit-mode state. Each sets its own bit when it emits. Clicks on the
 * image container and on the delete button reach LibraryVm through _internalCallbackOnClick, which
 * reads the variables current at click time.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.alvovan.lib.server.entities.ModelBase;

import de.hdodenhof.circleimageview.CircleImageView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm;
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm;
import alvovan.kids.learning.games.player.generated.callback.OnClickListener;
import alvovan.kids.learning.games.util.DataBindingAdapter;

/**
 * Implementing OnClickListener.Listener lets both click callbacks funnel into
 * _internalCallbackOnClick, each carrying the source id it was created with.
 */
public class ItemModelBaseWithMetaBindingImpl extends ItemModelBaseWithMetaBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that have no binding expression to fixed slots 11 to 17 of the bindings
   * array. Slots 0 to 10 hold the expression-bound views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spacerBeforeThumbnail, 11);
    sViewsWithIds.put(R.id.scrollContainer, 12);
    sViewsWithIds.put(R.id.tint_image, 13);
    sViewsWithIds.put(R.id.download_container, 14);
    sViewsWithIds.put(R.id.download_anim, 15);
    sViewsWithIds.put(R.id.item_progress_bar, 16);
    sViewsWithIds.put(R.id.image_bottom_guideline, 17);
  }
  /**
   * mCallback2 is attached to the image container and carries source id 1. mCallback3 is attached
   * to the delete button and carries source id 2.
   */
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  public ItemModelBaseWithMetaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the number of slots, 0 through 17, that mapBindings fills from the root hierarchy.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemModelBaseWithMetaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two LiveData slots that onFieldChange handles.
    super(bindingComponent, root, 2
        , (EmojiAppCompatTextView) bindings[5]
        , (CircleImageView) bindings[2]
        , (EmojiAppCompatTextView) bindings[3]
        , (EmojiAppCompatTextView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[10]
        , (EmojiAppCompatTextView) bindings[4]
        , (LottieAnimationView) bindings[15]
        , (ConstraintLayout) bindings[14]
        , (EmojiAppCompatTextView) bindings[1]
        , (EmojiAppCompatTextView) bindings[9]
        , (Guideline) bindings[17]
        , (ProgressBar) bindings[16]
        , (ImageView) bindings[8]
        , (RoundKornerRelativeLayout) bindings[7]
        , (ScrollView) bindings[12]
        , (View) bindings[11]
        , (ImageView) bindings[13]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views, which leaves
    // the views' own tags free.
    this.additionalInfo.setTag(null);
    this.authorAvatar.setTag(null);
    this.authorName.setTag(null);
    this.categories.setTag(null);
    this.container.setTag(null);
    this.deleteButton.setTag(null);
    this.description.setTag(null);
    this.gameName.setTag(null);
    this.gameNameNew.setTag(null);
    this.mainImage.setTag(null);
    this.mainImageConteiner.setTag(null);
    // Tags the root view with this binding so DataBindingUtil can find it from the view later.
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    mCallback3 = new OnClickListener(this, 2);
    // Sets only bit 0x400. Every mask tested in executeBindings includes that bit, so the first
    // pass binds every view and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier flags with the single "all" bit, which makes every group recompute.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one raised by a LiveData emission, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes variable ids to the typed setters and returns false for an id this layout lacks. A
    // value of the wrong type for a known id fails its cast with ClassCastException.
    boolean variableSet = true;
    if (6 == variableId) {
      setGlobalPosition((java.lang.Integer) variable);
    }
    else if (7 == variableId) {
      setItem((ModelBase) variable);
    }
    else if (10 == variableId) {
      setPosition((java.lang.String) variable);
    }
    else if (12 == variableId) {
      setSectionId((java.lang.String) variable);
    }
    else if (14 == variableId) {
      setVm((alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm) variable);
    }
    else if (3 == variableId) {
      setDownloadVm((alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm) variable);
    }
    else if (5 == variableId) {
      setFontColor((java.lang.Integer) variable);
    }
    else if (13 == variableId) {
      setSectionName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setGlobalPosition(@Nullable Integer GlobalPosition) {
    this.mGlobalPosition = GlobalPosition;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable ModelBase Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable String Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setSectionId(@Nullable String SectionId) {
    this.mSectionId = SectionId;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable LibraryVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setDownloadVm(@Nullable DownloadManagerVm DownloadVm) {
    this.mDownloadVm = DownloadVm;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setFontColor(@Nullable Integer FontColor) {
    this.mFontColor = FontColor;
  }
  @Override
  public void setSectionName(@Nullable String SectionName) {
    this.mSectionName = SectionName;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDownloadVmGetDownloadProgressLiveDataItem((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeVmEditModeState((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDownloadVmGetDownloadProgressLiveDataItem(MutableLiveData<java.lang.Integer> DownloadVmGetDownloadProgressLiveDataItem, int fieldId) {
    // fieldId 0 signals that the LiveData's whole value changed, which is the only change these
    // observers react to.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmEditModeState(MutableLiveData<java.lang.Boolean> VmEditModeState, int fieldId) {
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
    // The flags are copied and zeroed under the lock, so a change arriving mid-bind sets fresh
    // bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.Integer> downloadVmGetDownloadProgressLiveDataItem = null;
    java.lang.Integer globalPosition = mGlobalPosition;
    MutableLiveData<java.lang.Boolean> vmEditModeState = null;
    ModelBase item = mItem;
    java.lang.String position = mPosition;
    int downloadVmGetDownloadProgressLiveDataItemInt0 = 0;
    java.lang.String authorAvatar = null;
    java.lang.String sectionId = mSectionId;
    boolean vmEditModeStateSafeUnbox = false;
    alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
    java.lang.String coverImage = null;
    alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm downloadVm = mDownloadVm;
    java.lang.String itemAuthorFullName = null;
    java.lang.String description = null;
    java.lang.Boolean vmEditModeStateBoolean = null;
    java.lang.String itemGameName = null;
    java.lang.String sectionName = mSectionName;

    // 0x489 covers the "all" bit, downloadVm, item and a progress emission. Any of these requires
    // the progress value to be read again.
    if ((dirtyFlags & 0x489L) != 0) {


      // 0x408 covers item and the "all" bit. A null item leaves every string null, which clears
      // those texts and images.
      if ((dirtyFlags & 0x408L) != 0) {
          if (item != null) {
            // read item.coverImage
            coverImage = item.getCoverImage();
            // read item.authorAvatar
            authorAvatar = item.getAuthorAvatar();
            // read item.description
            description = item.getDescription();
            // read item.gameName
            itemGameName = item.getGameName();
            // read item.authorFullName
            itemAuthorFullName = item.getAuthorFullName();
          }


            // Trimming happens after the null check, so a null description stays null rather than
            // throwing.
            if(description != null) {
                // read item.description.trim()
                description = description.trim();
            }
      }

      if (downloadVm != null) {
        // read downloadVm.getDownloadProgressLiveData(item)
        downloadVmGetDownloadProgressLiveDataItem = downloadVm.getDownloadProgressLiveData(item);
      }
      // Re-registering slot 0 stops observing the previous LiveData and observes the new one, or
      // nothing when it is null.
      updateLiveDataRegistration(0, downloadVmGetDownloadProgressLiveDataItem);


      // read safeUnbox(downloadVm.getDownloadProgressLiveData(item).getValue())
      downloadVmGetDownloadProgressLiveDataItemInt0 = androidx.databinding.ViewDataBinding.safeUnbox(downloadVmGetDownloadProgressLiveDataItem != null ? downloadVmGetDownloadProgressLiveDataItem.getValue() : null);
    }
    // 0x442 covers the "all" bit, vm and an edit-mode emission.
    if ((dirtyFlags & 0x442L) != 0) {

      if (vm != null) {
        // read vm.editModeState
        vmEditModeState = vm.getEditModeState();
      }
      // As in slot 0, this swaps the observer onto the current vm's editModeState, or removes it
      // when vm is null.
      updateLiveDataRegistration(1, vmEditModeState);


      if (vmEditModeState != null) {
        // read vm.editModeState.getValue()
        vmEditModeStateBoolean = vmEditModeState.getValue();
      }


      // read safeUnbox(vm.editModeState.getValue())
      vmEditModeStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmEditModeStateBoolean);
    }
    if ((dirtyFlags & 0x408L) != 0) {

      DataBindingAdapter.setAdditionalInfo(this.additionalInfo, item);
      DataBindingAdapter.setImage(this.authorAvatar, authorAvatar, null, null);
      TextViewBindingAdapter.setText(this.authorName, itemAuthorFullName);
      DataBindingAdapter.setCategories(this.categories, item);
      TextViewBindingAdapter.setText(this.description, description);
      TextViewBindingAdapter.setText(this.gameName, itemGameName);
      // gameName and gameNameNew both show the same item.getGameName() text.
      TextViewBindingAdapter.setText(this.gameNameNew, itemGameName);
      DataBindingAdapter.setImage(this.mainImage, coverImage, null, null);
    }
    if ((dirtyFlags & 0x489L) != 0) {

      DataBindingAdapter.setDownloadProgress(this.container, downloadVmGetDownloadProgressLiveDataItemInt0);
    }
    // Only the "all" bit reaches this block. The tint color and both click listeners never change,
    // so they are applied on full invalidation only.
    if ((dirtyFlags & 0x400L) != 0) {

      DataBindingAdapter.setCompatBackgroundTint(this.deleteButton, R.color.realRed);
      this.deleteButton.setOnClickListener(mCallback3);
      this.mainImageConteiner.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x442L) != 0) {

      DataBindingAdapter.setEditModeVisibility(this.deleteButton, vmEditModeStateSafeUnbox);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Fields are read at click time, so the click uses values set after the last bind pass.
    switch(sourceId) {
      case 1: {
        alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
        java.lang.Integer globalPosition = mGlobalPosition;
        ModelBase item = mItem;
        java.lang.String position = mPosition;
        java.lang.String sectionId = mSectionId;
        java.lang.String sectionName = mSectionName;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // When no LibraryVm is set, the click does nothing.
        if (vmJavaLangObjectNull) {




          vm.itemClick(item, sectionId, position, globalPosition, sectionName);
        }
        break;
      }
      case 2: {
        alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
        ModelBase item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A delete click sends only the current item; the section and position variables are not
        // used.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




          vm.deleteClicked(item);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): downloadVm.getDownloadProgressLiveData(item)
      flag 1 (0x2L): vm.editModeState
      flag 2 (0x4L): globalPosition
      flag 3 (0x8L): item
      flag 4 (0x10L): position
      flag 5 (0x20L): sectionId
      flag 6 (0x40L): vm
      flag 7 (0x80L): downloadVm
      flag 9 (0x200L): sectionName
      flag 10 (0x400L): all, set by invalidateAll()
    flag mapping end*/
}

/*
 * Binds a settings screen to a SettingsViewModel. It shows the view model's build-number LiveData
 * as text, shows or hides the gender row and its divider from isGenderSelectionAvailable(), and
 * sends fifteen click targets to view-model handler methods. Each change sets a bit in mDirtyFlags
 * under the object lock and then calls requestRebind(), which leads to executeBindings(); that
 * pass takes a snapshot of the bits, clears them, and updates only the views those bits cover.
 * Click listeners are fixed objects that carry a numeric source id and call back into
 * _internalCallbackOnClick, which reads the current view model at click time. The LiveData is
 * watched as local field 0, so its changes arrive through onFieldChange and set their own dirty
 * bit.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

/**
 * Serves as the callback target for its own listener objects: each listener passes back its source
 * id, so one switch can dispatch all fifteen clicks.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to slots 18 through 31 of the
        // bindings array. Slots 0 through 17 hold the views found through their binding tags, so
        // 32 slots are needed in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emailContainer, 18);
        sViewsWithIds.put(R.id.settings_name_text, 19);
        sViewsWithIds.put(R.id.change_password_divider, 20);
        sViewsWithIds.put(R.id.change_height_divider, 21);
        sViewsWithIds.put(R.id.change_weight_divider, 22);
        sViewsWithIds.put(R.id.display_averages_container, 23);
        sViewsWithIds.put(R.id.display_averages_switch, 24);
        sViewsWithIds.put(R.id.display_averages_container_seperator, 25);
        sViewsWithIds.put(R.id.metric_units_check, 26);
        sViewsWithIds.put(R.id.imperial_units_check, 27);
        sViewsWithIds.put(R.id.support_text, 28);
        sViewsWithIds.put(R.id.tutorial_video_seperator, 29);
        sViewsWithIds.put(R.id.tvPersonalData, 30);
        sViewsWithIds.put(R.id.personalDataSeparator, 31);
    }
    /**
     * The fifteen listeners are created once in the constructor and never replaced, and none of
     * them holds a view-model reference of its own.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags: all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the tree under root and fills a 32-slot array, using sViewsWithIds for the
     * id-only views; sIncludes is null, so no included layouts are looked for.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observable local fields; the only one is the
        // build-number LiveData, registered as field 0 in executeBindings. Each cast expects the
        // view at that slot to be of exactly that class, and a mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[31]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the binding markers that mapBindings read from these eighteen views, so the
        // markers do not stay on them after mapping.
        this.buildNumber.setTag(null);
        this.buyScanKitButton.setTag(null);
        this.changeAgeContainer.setTag(null);
        this.changeGenderContainer.setTag(null);
        this.changeGenderDivider.setTag(null);
        this.changeHeightContainer.setTag(null);
        this.changePasswordContainer.setTag(null);
        this.changeWeightContainer.setTag(null);
        this.contactUsContainer.setTag(null);
        this.deleteAccountContainer.setTag(null);
        this.helpContainer.setTag(null);
        this.logOutContainer.setTag(null);
        this.nameContainer.setTag(null);
        this.scrollView.setTag(null);
        this.settingsImperialUnitButton.setTag(null);
        this.settingsMetricUnitButton.setTag(null);
        this.termsContainer.setTag(null);
        this.watchTutorialContainer.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback15 = new com.ralrivan.common.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.ralrivan.common.generated.callback.OnClickListener(this, 13);
        mCallback11 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.ralrivan.common.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.ralrivan.common.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.ralrivan.common.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.ralrivan.common.generated.callback.OnClickListener(this, 14);
        mCallback17 = new com.ralrivan.common.generated.callback.OnClickListener(this, 7);
        mCallback25 = new com.ralrivan.common.generated.callback.OnClickListener(this, 15);
        mCallback13 = new com.ralrivan.common.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.ralrivan.common.generated.callback.OnClickListener(this, 11);
        mCallback20 = new com.ralrivan.common.generated.callback.OnClickListener(this, 10);
        mCallback14 = new com.ralrivan.common.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.ralrivan.common.generated.callback.OnClickListener(this, 12);
        mCallback18 = new com.ralrivan.common.generated.callback.OnClickListener(this, 8);
        // Comes last so that every view field and listener exists before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value instead of OR-ing into it. 0x4 alone is
                // enough because it lies inside every mask that executeBindings tests (0x7, 0x6
                // and 0x4), so a full pass still refreshes the text, the listeners and the
                // visibility.
                mDirtyFlags = 0x4L;
        }
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the state
        // unchanged. A viewModel value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrivan.common.ui.home.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrivan.common.ui.home.SettingsViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. It makes the next pass re-read the build-number
            // LiveData and gender availability, but not re-attach listeners, because those read
            // mViewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuildNumberLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBuildNumberLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBuildNumberLiveData, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; any other field id is treated as no change
        // and schedules nothing.
        if (fieldId == BR._all) {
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
        // Flags are read and cleared together under the lock. A change that lands during this pass
        // therefore sets fresh bits and leads to another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBuildNumberLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBuildNumberLiveData = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;
        boolean viewModelIsGenderSelectionAvailable = false;
        int viewModelIsGenderSelectionAvailableViewGONEViewVISIBLE = 0;

        // 0x7 covers a LiveData change (0x1), a new view model (0x2) and full invalidation (0x4);
        // any of these re-reads the build number.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.buildNumberLiveData
                    viewModelBuildNumberLiveData = viewModel.getBuildNumberLiveData();
                }
                // Registration runs on every such pass, so the observed LiveData follows the
                // current view model; when there is no view model it receives null.
                updateLiveDataRegistration(0, viewModelBuildNumberLiveData);


                // With no view model or no LiveData, the text value stays null, and setText below
                // receives null.
                if (viewModelBuildNumberLiveData != null) {
                    // read viewModel.buildNumberLiveData.getValue()
                    viewModelBuildNumberLiveDataGetValue = viewModelBuildNumberLiveData.getValue();
                }


                // Gender availability is re-read only for a new view model or full invalidation.
                // For example, flags of 0x1 alone (only the build number changed) skip this block
                // and leave the gender row's visibility as it was.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isGenderSelectionAvailable()
                            viewModelIsGenderSelectionAvailable = viewModel.isGenderSelectionAvailable();
                        }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelIsGenderSelectionAvailable) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read viewModel.isGenderSelectionAvailable() ? View.VISIBLE : View.GONE
                        viewModelIsGenderSelectionAvailableViewGONEViewVISIBLE = ((viewModelIsGenderSelectionAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Guarded by the same 0x7 mask as the read above, so the value written is always the
            // one read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildNumber, viewModelBuildNumberLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on full invalidation (0x4), since their targets never
            // change. For example, flags of 0x2 update the text and visibility but skip these
            // calls.
            this.buyScanKitButton.setOnClickListener(mCallback11);
            this.changeAgeContainer.setOnClickListener(mCallback14);
            this.changeGenderContainer.setOnClickListener(mCallback17);
            this.changeHeightContainer.setOnClickListener(mCallback15);
            this.changePasswordContainer.setOnClickListener(mCallback13);
            this.changeWeightContainer.setOnClickListener(mCallback16);
            this.contactUsContainer.setOnClickListener(mCallback20);
            this.deleteAccountContainer.setOnClickListener(mCallback25);
            this.helpContainer.setOnClickListener(mCallback23);
            this.logOutContainer.setOnClickListener(mCallback24);
            this.nameContainer.setOnClickListener(mCallback12);
            this.settingsImperialUnitButton.setOnClickListener(mCallback19);
            this.settingsMetricUnitButton.setOnClickListener(mCallback18);
            this.termsContainer.setOnClickListener(mCallback21);
            this.watchTutorialContainer.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The row and its divider share one value, so the divider is never shown without its
            // row.
            this.changeGenderContainer.setVisibility(viewModelIsGenderSelectionAvailableViewGONEViewVISIBLE);
            this.changeGenderDivider.setVisibility(viewModelIsGenderSelectionAvailableViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so the reference that
        // was checked is the one called. With no view model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 comes from mCallback11, which is attached to buyScanKitButton.
                    viewModel.onBuyScanKitClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes from mCallback12 on nameContainer.
                    viewModel.onChangeNameClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 3 comes from mCallback13 on changePasswordContainer.
                    viewModel.onChangePwdClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeAgeSelected();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeHeightSelected();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeWeightSelected();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 7 comes from mCallback17 on changeGenderContainer, the row whose
                    // visibility executeBindings toggles.
                    viewModel.onChangeGenderSelected();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 8 comes from mCallback18 on settingsMetricUnitButton.
                    viewModel.onEuUnitsSelected();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 9 comes from mCallback19 on settingsImperialUnitButton.
                    viewModel.onUsUnitsSelected();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 10 comes from mCallback20 on contactUsContainer.
                    viewModel.onSupportPressed();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 11 comes from mCallback21 on termsContainer.
                    viewModel.onPrivacyPolicyClicked();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 12 comes from mCallback22 on watchTutorialContainer.
                    viewModel.onWatchTutorialClicked();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 13 comes from mCallback23 on helpContainer.
                    viewModel.onFAQPressed();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 14 comes from mCallback24 on logOutContainer.
                    viewModel.onLogoutClicked();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.home.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 15 comes from mCallback25 on deleteAccountContainer.
                    viewModel.onDeleteAccountClicked();
                }
                break;
            }
        }
    }

}

/*
 * Declares the typed handle for the tutorial dialog layout: four view fields fixed at
 * construction, a view model slot, and static factories that inflate the layout or attach to it.
 * The three-argument inflate, the one-argument inflate and bind(view) each fetch the default
 * component and pass it to a deprecated overload. Those overloads call the shared inflate or bind
 * helpers with the dialog layout id. A subclass supplies setViewModel and fills the view fields
 * from its mapped view array.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.home.TutorialDialogViewModel;

public abstract class FragmentTutorialDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatToggleButton muteVideo;
    @NonNull
    public final ProgressBar progressSpinner;
    @NonNull
    public final AppCompatTextView skipTutorial;
    @NonNull
    public final VideoView videoView;
    @Bindable
    protected TutorialDialogViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already found and cast by the subclass, and they stay fixed for the binding's life.
     */
    protected FragmentTutorialDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatToggleButton muteVideo, ProgressBar progressSpinner,
            AppCompatTextView skipTutorial, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.muteVideo = muteVideo;
        this.progressSpinner = progressSpinner;
        this.skipTutorial = skipTutorial;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable TutorialDialogViewModel viewModel);

    @Nullable
    public TutorialDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent so that the root's layout_ attributes resolve against it. attachToRoot
        // decides whether the new tree is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached, and
        // LayoutInflater does not resolve its layout_ attributes against any parent.
        return ViewDataBinding.<FragmentTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_dialog, null, false, component);
    }

    public static FragmentTutorialDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTutorialDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view tree already inflated from this layout rather than inflating a new one.
        return (FragmentTutorialDialogBinding)bind(component, view, R.layout.fragment_tutorial_dialog);
    }
}

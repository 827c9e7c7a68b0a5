/*
 * Holds the view fields and view-model slot for bindings of the fragment_setup_concrete_goal
 * layout, and offers static ways to obtain one, leaving setViewModel to a subclass. Every inflate
 * overload ends in inflateInternal with that layout id, and both bind overloads pass that same id
 * for a view that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;

public abstract class FragmentSetupConcreteGoalBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton addOrEditBtn;
    @NonNull
    public final android.view.View concreteGoalSeperator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deleteGoalBtn;
    @NonNull
    public final android.widget.EditText goalEditText;
    @NonNull
    public final android.widget.EditText measureEditText;
    @NonNull
    public final android.widget.TextView measureLabel;
    @NonNull
    public final android.widget.TextView textView2;

    @Bindable
    protected com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragmentViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass will register;
     * the views are stored as given, without checks.
     */
    protected FragmentSetupConcreteGoalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton addOrEditBtn
        , android.view.View concreteGoalSeperator
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.appcompat.widget.AppCompatTextView deleteGoalBtn
        , android.widget.EditText goalEditText
        , android.widget.EditText measureEditText
        , android.widget.TextView measureLabel
        , android.widget.TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addOrEditBtn = addOrEditBtn;
        this.concreteGoalSeperator = concreteGoalSeperator;
        this.constraintLayout = constraintLayout;
        this.deleteGoalBtn = deleteGoalBtn;
        this.goalEditText = goalEditText;
        this.measureEditText = measureEditText;
        this.measureLabel = measureLabel;
        this.textView2 = textView2;
    }

    /**
     * null is accepted, so getViewModel may return null until a model is set.
     */
    public abstract void setViewModel(@Nullable com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragmentViewModel ViewModel);

    @Nullable
    public com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSetupConcreteGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSetupConcreteGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, together with this layout's id.
        return ViewDataBinding.<FragmentSetupConcreteGoalBinding>inflateInternal(inflater, R.layout.fragment_setup_concrete_goal, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSetupConcreteGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSetupConcreteGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // parent.
        return ViewDataBinding.<FragmentSetupConcreteGoalBinding>inflateInternal(inflater, R.layout.fragment_setup_concrete_goal, null, false, component);
    }
    @NonNull
    public static FragmentSetupConcreteGoalBinding bind(@NonNull View view) {
        // Fills in the default component and delegates to the two-argument overload.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSetupConcreteGoalBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so the view is expected to have come from
        // fragment_setup_concrete_goal.
        return (FragmentSetupConcreteGoalBinding)bind(component, view, R.layout.fragment_setup_concrete_goal);
    }
}

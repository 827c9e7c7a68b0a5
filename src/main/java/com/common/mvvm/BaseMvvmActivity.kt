/*
 * Gives activities a shared base: in onCreate it obtains the view model, registers lifecycle
 * observers, and turns the view model's LiveData into one alert dialog and one progress dialog.
 * Each dialog is kept in a field so that a new emission replaces the old one. Subclasses supply
 * the view model class. They swap fragments in frameLayout through the replace helpers, which use
 * hasFirstFragment to decide whether to use the back stack.
 */
package com.common.mvvm

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.common.logger.ActivityLifecycleLoggerObserver
import com.common.models.EventObserver
import com.ralrivan.common.R

abstract class BaseMvvmActivity<ViewModelT : BaseActivityViewModel> :
    AppCompatActivity() {
    private var progressDialog: AlertDialog? = null
    private var showDialog: AlertDialog? = null
    /**
     * onCreate reads this before viewModel is assigned, so it must not depend on viewModel.
     */
    protected abstract fun getViewModelClass(): Class<ViewModelT>
    protected val viewModelClass: Class<ViewModelT> @JvmName("viewModelClassProperty") get() = getViewModelClass()
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ViewModelT
        protected set
    protected val TAG: String = javaClass.simpleName

    /* PROPERTIES */
    private var hasFirstFragment: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null factory falls back to the activity's default view model factory.
        val factory = getViewModelFactory()
        if (factory != null)
            viewModel = ViewModelProvider(this, factory).get(viewModelClass)
        else
            viewModel = ViewModelProvider(this).get(viewModelClass)

        lifecycle.addObserver(ActivityLifecycleObserverToViewModel(viewModel))
        lifecycle.addObserver(ActivityLifecycleLoggerObserver(this))

        // A null model is ignored and leaves the open dialog as it is. A non-null model first
        // cancels the current dialog, so isShown = false works as a hide command.
        viewModel.alertDialogLiveData.observe(this, { model ->
            if (model != null) {
                // Hide previous showed dialog
                if (showDialog != null) {
                    showDialog!!.cancel()
                    showDialog = null
                }

                // Build and show new dialog
                if (model.isShown) {
                    showDialog = AlertDialog.Builder(this, R.style.DialogTheme).apply {
                        setTitle(model.title.getString(this.context))
                        setMessage(model.message.getString(this.context))
                        // The dialog is not cancelable, so it closes only through its buttons or a
                        // later emission.
                        setCancelable(false)
                        // The positive button is always present. Without positiveAction it shows
                        // the default label and only dismisses.
                        setPositiveButton(
                            model.positiveAction?.text?.getString(this.context)
                                ?: this.context.getString(R.string.alert_dialog_default_positive)
                        ) { dialogI, _ ->
                            dialogI.dismiss()
                            model.positiveAction?.callback?.invoke()
                        }
                        // The negative button is added only when negativeAction is set. this@apply
                        // is needed because run rebinds this to the action.
                        model.negativeAction?.run {
                            setNegativeButton(text.getString(this@apply.context)) { dialogI, _ ->
                                dialogI.dismiss()
                                callback.invoke()
                            }
                        }
                    }.show()
                    // This runs after show() because the message view exists only once the dialog
                    // is shown. It makes links in the message clickable.
                    showDialog!!.findViewById<TextView>(android.R.id.message)?.movementMethod =
                        LinkMovementMethod.getInstance()
                }
            }
        })

        // Any emission dismisses the current progress dialog. A null or empty msg therefore just
        // hides it.
        viewModel.progressDialogLiveData.observe(this, EventObserver {
            // Hide previous showed dialog
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
            // Build and show new dialog
            if (it.msg?.isNotEmpty() == true) {
                progressDialog =
                    AlertDialog.Builder(this, R.style.DialogTheme).apply {
                        val view =
                            layoutInflater.inflate(R.layout.dialog_progress, null)
                        view?.findViewById<TextView>(R.id.progress_message)?.apply {
                            text = it.msg
                        }
                        setView(view)
                        setCancelable(false)
                    }.show()
            }
        })
    }

    /**
     * Override this to return a factory when the view model needs constructor arguments.
     */
    protected open fun getViewModelFactory(): ViewModelProvider.Factory? {
        return null
    }

    fun replaceToFragmentNew(
            fragment: Fragment,
            clearTop: Boolean = false,
            animations: CustomAnimations? = null
    ) {
        // Pops every back stack entry, so the new fragment becomes the root.
        if (clearTop)
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val transaction = supportFragmentManager.beginTransaction()

        animations?.run {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit)
        }

        transaction.replace(R.id.frameLayout, fragment)

        // For example, the first call adds no entry and a second call adds one. A call with
        // clearTop empties the stack and adds no entry.
        if (hasFirstFragment && !clearTop)
            transaction.addToBackStack(null)

        hasFirstFragment = true
        transaction.commit()
    }

    /**
     * Never adds a back stack entry, and it commits even after the state is saved, so the
     * transaction can be lost if the activity is restored.
     */
    fun replaceToFragmentAllowingStateLoss(
            fragment: Fragment,
            animations: CustomAnimations? = null
    ) {
        val transaction = supportFragmentManager.beginTransaction()

        animations?.run {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit)
        }

        transaction.replace(R.id.frameLayout, fragment)
        hasFirstFragment = true
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialogs are dismissed so that their windows do not outlive the activity.
        if (progressDialog != null) progressDialog!!.dismiss()
        if (showDialog != null) showDialog!!.dismiss()
    }
}

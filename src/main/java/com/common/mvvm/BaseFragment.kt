/*
 * Hosts a data-bound layout backed by a view model and turns the view model's events into back
 * navigation, alert dialogs and a progress dialog. onCreate obtains the view model once and
 * onCreateView inflates the binding. onViewCreated then subscribes to three LiveData streams for
 * the view's lifecycle. Later lifecycle callbacks forward to the view model's onAttach, onStart,
 * onStop and onDetach, so the view model must exist before the view is built. At most one alert
 * and one progress dialog are held at a time, and each new event closes the previous one first.
 */
package com.common.mvvm

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.common.models.EventObserver
import com.ralrivan.common.R
import timber.log.Timber

abstract class BaseFragment<ViewModelT : BaseFragmentViewModel, ViewDataBindingT : ViewDataBinding>(
    private val layoutResId: Int,
    private val viewModelClass: Class<ViewModelT>
) : Fragment() {

    /**
     * Assigned in onCreate unless a subclass has already set it.
     */
    lateinit var viewModel: ViewModelT
        protected set

    lateinit var binding: ViewDataBindingT
        protected set

    /**
     * Returning null makes initViewModel fall back to the default provider for this fragment.
     */
    protected open fun getViewModelFactory(): ViewModelProvider.Factory? = null

    protected val TAG = javaClass.simpleName

    /**
     * Kept so that the next event, or onStop, can close the current dialog before another one
     * appears.
     */
    private var progressDialog: AlertDialog? = null
    private var showDialog: AlertDialog? = null

    /**
     * Only stored here; subclasses may override allowBackPressed and ignore it.
     */
    private var allowBackPress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps any instance a subclass assigned before super.onCreate.
        if (!this::viewModel.isInitialized) {
            initViewModel(viewModelClass)
        }
    }

    /**
     * Final so that every subclass gets its binding this way; attachToRoot is false because the
     * fragment manager adds the returned root to the container itself.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    /**
     * Runs after onViewCreated, so by the time the view model's onAttach runs, the observers are
     * registered and a context is available.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.onAttach(requireContext())
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        // A stopped fragment leaves no progress dialog on screen; an open alert dialog is left as
        // it is.
        progressDialog?.dismiss()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        showDialog?.dismiss()
        showDialog = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.onDetach()
    }

    open fun allowBackPressed() = allowBackPress

    fun setAllowBackPressed(value: Boolean) {
        allowBackPress = value
    }

    /**
     * The provider is scoped to this fragment, so the same fragment gets back the same instance
     * across configuration changes.
     */
    private fun initViewModel(viewModelClass: Class<ViewModelT>) {
        (getViewModelFactory()
            ?.let { ViewModelProvider(this, it) }
            ?.let { it[viewModelClass] }
            ?: ViewModelProvider(this)[viewModelClass])
            .also { viewModel = it }
    }

    private fun initObservers() {
        // Only a true payload presses back, so the initial false event set by the view model does
        // nothing.
        viewModel.finishLiveData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                Timber.i("finishLiveData :: emmit back button press")
                activity?.onBackPressed()
            }
        })

        viewModel.alertDialogLiveData.observe(viewLifecycleOwner, EventObserver { model ->
            Timber.e("alertDialogSubs: model=$model")

            // Any alert event cancels the current dialog first, so a model with isShown false
            // simply closes it.
            showDialog?.run {
                cancel()
                showDialog = null
            }

            if (model.isShown) {
                AlertDialog.Builder(requireContext(), R.style.DialogTheme).run {
                    setTitle(model.title.getString(context))
                    setMessage(model.message.getString(context))
                    setCancelable(false)

                    // There is always a positive button: the default label is used when the action
                    // or its text is null.
                    val positiveActionText = model.positiveAction?.let {
                        it.text?.getString(context)
                            ?: context.getString(R.string.alert_dialog_default_positive)
                    } ?: context.getString(R.string.alert_dialog_default_positive)

                    setPositiveButton(positiveActionText) { di, _ ->
                        di.dismiss()
                        model.positiveAction?.callback?.invoke()
                    }

                    model.negativeAction?.let { action ->
                        setNegativeButton(action.text.getString(context)) { di, _ ->
                            di.dismiss()
                            action.callback()
                        }
                    }

                    // The buttons and the message view exist only after show(), so the colour and
                    // the link handling are applied after this call.
                    showDialog = show()

                    if (model.makeNegativeActionRed) {
                        (showDialog)?.getButton(DialogInterface.BUTTON_NEGATIVE)
                            ?.setTextColor(requireContext().getColor(R.color.color_red))
                    }

                    // Makes links in the message text clickable.
                    showDialog?.findViewById<TextView>(android.R.id.message)
                        ?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        })

        viewModel.progressDialogLiveData.observe(viewLifecycleOwner, EventObserver {
            progressDialog?.run {
                dismiss()
                progressDialog = null
            }

            // Every event closes the current progress dialog, but only a non-empty message opens a
            // new one, so a null or empty msg just hides it.
            if (it.msg != null && it.msg.orEmpty().isNotEmpty()) {
                progressDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme).run {
                    // The parent is null because the dialog provides its own container for the
                    // view.
                    val rootProgress = layoutInflater.inflate(R.layout.dialog_progress, null)
                    rootProgress.findViewById<TextView>(R.id.progress_message)
                        ?.run { text = it.msg }

                    setView(rootProgress)
                    setCancelable(false)
                    show()
                }
            }
        })
    }

}

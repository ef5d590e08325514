/*
 * Bottom-sheet dialog that shows a terms check and sends a SIGN intent to its view model when OK
 * is tapped. It expands the sheet fully once shown, and closes itself when the view model reports
 * the last question as answered. newInstance stores the dialog's TYPE in its arguments.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import io.bradenex.mobile.android.sdk.feature.econtract_review.EContractTermsQuestionViewModel
import io.bradenex.mobile.android.sdk.feature.econtract_review.databinding.DialogTermsCheckBinding
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class FinalTermsCheckDialog : Hilt_FinalTermsCheckDialog() {

    /**
     * The default owner of viewModels() is this fragment, so the collected state belongs to the
     * dialog's own view model instance.
     */
    val viewModel : EContractTermsQuestionViewModel by viewModels()

    /**
     * This is assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogTermsCheckBinding

    companion object {
        const val TAG = "ModalBottomSheetDialog"
        const val KEY_TYPE = "DIALOG_TYPE"

        @JvmStatic
        fun newInstance(
            type: TYPE
        ): FinalTermsCheckDialog = FinalTermsCheckDialog()
            .apply {
                // TYPE is Parcelable through @Parcelize, so it can travel in the arguments bundle
                // and survive fragment recreation.
                val bundle = Bundle()
                bundle.putParcelable(KEY_TYPE, type)

                arguments = bundle
            }

        /**
         * The type of the dialog, passed in its arguments under [KEY_TYPE].
         */
        sealed class TYPE : Parcelable {
            @Parcelize
            data object SINGLE : TYPE()

            @Parcelize
            data object MULTI : TYPE()
        }
    }

    //--------------------------------------------------------------------------------------------//
    // View management
    //--------------------------------------------------------------------------------------------//
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog framework attaches the returned root view
        // itself.
        binding = DialogTermsCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    //
    // expands the bottom sheet once the dialog is shown
    //
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // This cast assumes super.onCreateDialog returned a BottomSheetDialog, and any other
            // dialog class would throw ClassCastException here.
            val bottomSheetDialog = it as BottomSheetDialog
            // If the Material sheet container is not found, the listener returns early and the
            // sheet keeps its default state.
            val bottomSheet: View = bottomSheetDialog.findViewById(R.id.design_bottom_sheet) ?: return@setOnShowListener
            // Expanding shows the whole content at once instead of stopping at the peek height.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOk.setOnClickListener {
            viewModel.processQuestionIntent(EContractTermsQuestionViewModel.QuestionIntent.SIGN, viewLifecycleOwner)
        }

        // Collection runs in the fragment's lifecycleScope, so it lasts until the fragment itself
        // is destroyed.
        lifecycleScope.launch {
            viewModel.questionState.collect {
                when (it) {
                    EContractTermsQuestionViewModel.QuestionState.Waiting -> {}
                    is EContractTermsQuestionViewModel.QuestionState.Answered -> {
                        // Only an Answered state with isLast dismisses the dialog. Waiting, Loaded
                        // and earlier answers leave it open.
                        if (it.isLast) {
                            dismiss()
                        }
                    }
                    is EContractTermsQuestionViewModel.QuestionState.Loaded -> {}
                }
            }
        }
    }
}

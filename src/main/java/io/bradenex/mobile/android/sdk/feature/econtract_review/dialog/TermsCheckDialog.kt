/*
 * Shows a bottom-sheet dialog that steps through the contract's terms questions one at a time. On
 * view creation it copies the contract from the activity-scoped review view model into a
 * dialog-scoped question view model and asks it to load the first question. A collector on the
 * question state fills in the text and button label for each loaded question, loads the next one
 * after each answer, and after the last answer closes the dialog and sends QuestionCompleted to
 * the activity view model.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import io.bradenex.mobile.android.sdk.feature.econtract_review.EContractReviewViewModel
import io.bradenex.mobile.android.sdk.feature.econtract_review.EContractTermsQuestionViewModel
import io.bradenex.mobile.android.sdk.feature.econtract_review.EContractTermsQuestionViewModel.QuestionIntent
import io.bradenex.mobile.android.sdk.feature.econtract_review.EContractTermsQuestionViewModel.QuestionState
import io.bradenex.mobile.android.sdk.feature.econtract_review.databinding.DialogTermsCheckBinding
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class TermsCheckDialog : Hilt_TermsCheckDialog() {

    /**
     * Scoped to this dialog through viewModels(), so question progress lasts only as long as this
     * dialog's owner.
     */
    val viewModel: EContractTermsQuestionViewModel by viewModels()
    /**
     * Shared with the hosting activity. It supplies the contract and receives the completion
     * intent.
     */
    val activityViewModel: EContractReviewViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogTermsCheckBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTermsCheckBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createdDialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so the state change waits for the
        // show listener. STATE_EXPANDED opens the sheet at full height rather than at its peek
        // height.
        createdDialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            )
            // If the standard sheet container is not found, the sheet keeps its default state.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return createdDialog
    }

    override fun getTheme(): Int {
        return io.bradenex.mobile.android.sdk.ui.R.style.ThemeOverlay_AppTheme_BottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener {
            viewModel.processQuestionIntent(
                QuestionIntent.AnswerQuestion,
                viewLifecycleOwner
            )
        }
        // Collection runs in the dialog's lifecycleScope and ends when that scope is cancelled.
        lifecycleScope.launch {
            viewModel.questionState.collect {
                when(it) {
                    is QuestionState.Answered -> {
                        // The isLast flag decides between loading the next question and finishing
                        // the whole sequence.
                        if (!it.isLast) {
                            viewModel.processQuestionIntent(
                                QuestionIntent.LoadQuestion,
                                viewLifecycleOwner
                            )
                        } else {
                            // The dialog is closed first, then the activity is told that every
                            // question has been answered.
                            dismiss()
                            activityViewModel.processEContractIntent(
                                EContractReviewViewModel.EContractIntent.QuestionCompleted,
                                viewLifecycleOwner
                            )
                        }
                    }
                    is QuestionState.Loaded -> {
                        binding.fragmentContainerView.text = it.question.question
                        // Button label: expected answer with only its first letter capitalized
                        val newBtnText = it.question.expectedAnswer!!.let { answer -> answer.substring(0, 1).uppercase() + answer.substring(1).lowercase() }
                        // An expected answer of "aGREE" gives the label "Agree". A null answer
                        // throws at the !! and an empty one throws at substring(0, 1).
                        binding.btnOk.setText(newBtnText)
                    }
                    QuestionState.Waiting -> {

                    }
                }
            }
        }

        // The contract must be set before the LoadQuestion intent below is processed, because
        // loading the first question follows straight after.
        viewModel.contract = activityViewModel.contract
        viewModel.processQuestionIntent(
            QuestionIntent.LoadQuestion,
            viewLifecycleOwner
        )
    }

    fun nextQuestion() {

    }

    companion object {

        const val TAG = "ModalBottomSheetDialog"
        /**
         * Bundle key under which newInstance stores the dialog type.
         */
        const val KEY_TYPE = "DIALOG_TYPE"

        @JvmStatic
        fun newInstance(type: TYPE) = TermsCheckDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_TYPE, type)
            }
        }

        /**
         * Parcelable so that a type can be stored in the arguments Bundle. Each subtype is a
         * single parcelized object.
         */
        sealed class TYPE : Parcelable {
            @Parcelize
            data object SINGLE : TYPE()
            @Parcelize
            data object MULTI : TYPE()
        }
    }
}

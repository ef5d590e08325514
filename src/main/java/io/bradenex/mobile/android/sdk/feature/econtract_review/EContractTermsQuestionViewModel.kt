/*
 * Steps a screen through a contract's questions and then signing. Callers set contract, then send
 * intents to processQuestionIntent, which dispatches to loading, answering or signing. Loading
 * advances currentQuestionIndex and publishes Loaded. Answering and signing send an Event through
 * the repository in viewModelScope, then publish Answered. Contract and its questions must be
 * non-null before loading or answering.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import io.bradenex.mobile.android.sdk.feature.econtract.init.EContractRepository
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Contract
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Event
import io.bradenex.mobile.android.sdk.ui.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EContractTermsQuestionViewModel @Inject constructor(
    application: Application,
    private val repository: EContractRepository,
) : BaseViewModel(application) {

    sealed class QuestionIntent {
        data object LoadQuestion : QuestionIntent()
        data object AnswerQuestion : QuestionIntent()
        data object SIGN : QuestionIntent()
    }

    sealed class QuestionState {
        data object Waiting : QuestionState()
        data class Loaded(var question: Contract.Question) : QuestionState()
        /**
         * isLast is true when the answered question is the final one.
         */
        data class Answered(var isLast: Boolean) : QuestionState()
    }

    private val _state = MutableStateFlow<QuestionState>(QuestionState.Waiting)
    val questionState: StateFlow<QuestionState> = _state.asStateFlow()
    var currentQuestion: Contract.Question? = null
    /**
     * -1 means nothing is loaded yet, so the first load moves to index 0.
     */
    var currentQuestionIndex = -1

    var contract: Contract? = null

    /**
     * lifecycleOwner is not used by any branch.
     */
    fun processQuestionIntent(intent: QuestionIntent, lifecycleOwner: LifecycleOwner) {
        when (intent) {
            QuestionIntent.LoadQuestion -> loadQuestion()
            QuestionIntent.AnswerQuestion -> acceptQuestion()
            QuestionIntent.SIGN -> sign()
        }
    }

    // Advances to the next question, if any, and publishes it.
    private fun loadQuestion() {
        // Example: with 3 questions at index 2, 3 < 3 fails, so no new state is published and the
        // last Loaded or Answered value stays.
        if ((currentQuestionIndex + 1) < contract!!.questions!!.size) {
            currentQuestion = contract!!.questions!![++currentQuestionIndex]
            currentQuestion?.also {
                _state.value = QuestionState.Loaded(currentQuestion!!)
            }
        }
    }

    fun acceptQuestion() {
        viewModelScope.launch {
            // With no current question the event is null and is still passed to sendEvent.
            val event = currentQuestion?.let {
                Event.AnsweredQuestion(
                    it.id!!,
                    it.expectedAnswer!!,
                )
            }
            repository.sendEvent(this@EContractTermsQuestionViewModel, event)
            // Set only after sendEvent returns. With 3 questions, index 2 gives isLast true.
            _state.value =
                QuestionState.Answered(currentQuestionIndex == (contract!!.questions!!.size - 1))
        }
    }

    fun sign() {
        viewModelScope.launch {
            val event = Event.ConsumerSigned
            repository.sendEvent(this@EContractTermsQuestionViewModel, event)
            // Signing always reports isLast as true.
            _state.value = QuestionState.Answered(true)
        }
    }
}

/*
 * Drives an e-contract review screen: it fetches a contract through the repository using a stored
 * token and the SDK configuration, then walks the contract's sections one at a time.
 * Contract-level progress goes out on state, the current section on sectionState, and details of
 * the last accepted section on sectionDataState. Callers must finish loadContract, so that
 * contract is set, before sending LoadSection or Accepted. Each LoadSection moves forward by
 * exactly one section, and each Accepted reports the current section and whether it was the last
 * one.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import io.bradenex.mobile.android.sdk.data.BradenexEContractConfiguration
import io.bradenex.mobile.android.sdk.feature.econtract.init.EContractRepository
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Contract
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Event
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Init
import io.bradenex.mobile.android.sdk.ui.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EContractReviewViewModel @Inject constructor(
    application: Application,
    private val repository: EContractRepository
) : BaseViewModel(
    application
) {

    /**
     * Set only when initEContractSDK returns a non-null contract; the section methods assume it
     * and its sections list are non-null.
     */
    var contract: Contract? = null

    var currentSection: Contract.Section? = null
    /**
     * -1 means no section has been shown yet, so the first pre-increment in loadSection lands on
     * index 0.
     */
    var currentSectionIndex: Int = -1


    //Ui
    private val _state = MutableStateFlow<ContractState>(ContractState.PendingLoad)
    val state = _state.asStateFlow()

    private val _sectionDataState = MutableStateFlow(DataState())
    val sectionDataState = _sectionDataState.asStateFlow()
    /**
     * Snapshot of the most recently accepted section; its defaults stand until the first
     * acceptance.
     */
    data class DataState(
        val sectionID: String? = "",
        val isContractLoaded: Boolean = false,
        val isLast: Boolean = false
    )

    private val _sectionState = MutableStateFlow<SectionState>(SectionState.Loading)
    val sectionState = _sectionState.asStateFlow()
    sealed class SectionState {
        object Loading : SectionState()
        data class SectionLoaded(val section: Contract.Section) : SectionState()
        object Failed : SectionState()
    }

    /**
     * Scrolled is not routed to any section handling here.
     */
    fun processSectionIntent(intent: SectionIntent, lifecycleOwner: LifecycleOwner) {
        when (intent) {
            SectionIntent.LoadSection -> loadSection()
            is SectionIntent.Scrolled -> TODO()
            SectionIntent.Accepted -> acceptSection()
        }
    }

    private fun loadSection() {
        // With 3 sections the index moves -1→0→1→2; at index 2 the check 3 < 3 fails, so nothing
        // changes and sectionState keeps showing the last section.
        if (currentSectionIndex.plus(1) < contract!!.sections!!.size) {
            contract!!.sections!![++currentSectionIndex].let {
                currentSection = it
            }
            currentSection?.also {
                _sectionState.value = SectionState.SectionLoaded(it)
            }
        }
    }

    sealed class SectionIntent() {
        data object LoadSection : SectionIntent()
        data class Scrolled(var percent: Int) : SectionIntent()
        data object Accepted : SectionIntent()
    }

    fun processEContractIntent(intent: EContractIntent, lifecycleOwner: LifecycleOwner) {
        when (intent) {
            is EContractIntent.LoadContract -> loadContract(intent.contractId)
            EContractIntent.QuestionCompleted -> _state.value = ContractState.Finished
        }
    }

    /**
     * Runs asynchronously in viewModelScope, so state changes to ContractLoaded later, not when
     * this returns.
     */
    fun loadContract(contractID: String) {
        viewModelScope.launch {
            val session: String? = repository.getToken()
            val user: String = ""
            val pass: String = ""
            val apiKey: String? = BradenexEContractConfiguration.apiKey
            val contractVariablesData = BradenexEContractConfiguration.variables

            // Without a session token the coroutine ends quietly and state stays PendingLoad.
            if (session == null) return@launch
            val initPayload = Init(
                token = session,
                contractID = contractID,
                variablesData = contractVariablesData
            ).apply {
                returnType = "token"
                // Without an API key, fall back to user name and password
                if (apiKey.isNullOrBlank()) {
                    userName = user
                    password = pass
                } else {
                    this.apiKey = apiKey
                }
            }
            // Passing this view model as the error emitter routes remote failures to onError; a
            // null result leaves contract and state untouched.
            repository.initEContractSDK(
                remoteErrorEmitter = this@EContractReviewViewModel,
                init = initPayload
            )?.let {
                contract = it
                _state.value = ContractState.ContractLoaded(contract!!)
            }
        }
    }


    sealed class EContractIntent {
        data class LoadContract(var contractId: String) : EContractIntent()

        data object QuestionCompleted : EContractIntent() {
            override fun toString(): String {
                return "QuestionCompleted"
            }
        }
    }

    sealed class ContractState {
        object PendingLoad : ContractState()
        data class ContractLoaded(var contract: Contract) : ContractState()
        data class SectionCompleted(var isLast: Boolean) : ContractState()

        object Finished : ContractState()
    }

    /**
     * Does nothing if no section has been loaded yet.
     */
    fun acceptSection() {
        viewModelScope.launch {
            currentSection?.let {
                val event = Event.SectionAccepted(it.id!!)
                repository.sendEvent(this@EContractReviewViewModel, event)

                // isLast example: with 3 sections and currentSectionIndex 2, 2 == 3 - 1 gives
                // SectionCompleted(true); at index 0 it gives false.
                _state.value =
                    ContractState.SectionCompleted(currentSectionIndex == contract!!.sections!!.size - 1)
                // copy keeps any other fields, and isContractLoaded becomes true only after the
                // first acceptance.
                _sectionDataState.value =
                    _sectionDataState.value.copy(sectionID = it.id, isContractLoaded = true, isLast = currentSectionIndex == contract!!.sections!!.size-1)
            }
        }
    }

    /**
     * Keeps the base class handling, then logs the error under the class's simple name as tag.
     */
    override fun onError(error: Any?) {
        super.onError(error)
        Log.e(EContractReviewViewModel::class.java.simpleName, error.toString())
    }

}

/*
 * The review step under Robolectric against the server replacement, from
 * BradenexEContractManager.launch: the loan agreement's sections one by one, its questions in the
 * terms sheet, and the published "pay"; a contract that fails to load and a refused licence leave
 * the review pending.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import io.bradenex.mobile.android.sdk.econtract.EContractFlowTest
import io.bradenex.mobile.android.sdk.feature.econtract_review.dialog.TermsCheckDialog
import io.bradenex.mobile.android.sdk.feature.econtract_review.widget.StoriesProgressView
import io.bradenex.mobile.android.sdk.ui.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * Inherits from EContractFlowTest, so before each test a fresh server runs, its session token is
 * stored and a host activity exists; each test then calls launchFlow and uses open to start the
 * review screen that the launch opened.
 */
class EContractReviewFlowTest : EContractFlowTest() {

    @Test
    fun sectionsThenQuestionsFinishWithPay() {
        launchFlow()
        val review = open(EContractReviewActivity::class.java)
        val title = review.requireViewById<TextView>(R.id.econtractTitle)
        // The contract arrives on another thread, so the title stays empty until waitFor has run
        // the main looper long enough to show it.
        waitFor("the contract") { title.text.isNotEmpty() }
        // The title includes the "name" variable that launchFlow passes, here "Amira Hassan".
        assertEquals("Personal loan agreement for Amira Hassan", title.text.toString())
        assertTrue(review.requireViewById<TextView>(R.id.stEcontractBinding).text.contains("legally binding"))
        val stories = review.requireViewById<StoriesProgressView>(R.id.myProgressBar)
        // One progress segment per section, which matches the three entries in the sections list
        // below.
        assertEquals(3, stories.childCount)

        val sections = listOf(
            "Parties" to "made between the lender and <b>Amira Hassan</b>, national ID 29001011234567",
            // Handed to the web view as text, so its '%' needs no URL encoding.
            "Loan and repayment" to "The lender lends 250000 EGP at 0% interest, repaid in 24 equal monthly instalments",
            "Signature" to "By signing, Amira Hassan accepts every section",
        )
        // Each round waits for the section's title and its web text, then ticks the section's
        // checkbox; the tick moves the flow on, and after the third tick the questions follow.
        sections.forEachIndexed { i, (name, text) ->
            waitFor("section $name") {
                review.requireViewById<TextView>(R.id.econtractSectionTitle).text.toString() == name &&
                    section(review)?.contains(text) == true
            }
            // The progress view counts shown segments from 1, so the first section (i = 0) shows 1
            // and the third shows 3.
            assertEquals(i + 1, stories.shown)
            // The terms sheet must stay closed while any section is still unread.
            assertNull(review.supportFragmentManager.findFragmentByTag(TermsCheckDialog.TAG))
            sectionView(review)!!.requireViewById<CheckBox>(R.id.checkBox).performClick()
        }

        val questions = listOf(
            "Do you agree to repay 250000 EGP over 24 months?" to "Agree",
            "Have you read every section of this agreement?" to "Yes",
        )
        for ((question, answer) in questions) {
            // The question text sits in a view with id fragmentContainerView inside the dialog;
            // each answer brings the next question, so the test polls for it.
            waitFor("question $question") { terms(review)?.findViewById<TextView>(R.id.fragmentContainerView)?.text.toString() == question }
            val button = terms(review)!!.requireViewById<TextView>(R.id.btnOk)
            // Each question has its own button label: "Agree" for the first and "Yes" for the
            // second.
            assertEquals(answer, button.text.toString())
            button.performClick()
        }

        // The server refuses a section or an answer it does not know, which would show a toast.
        waitFor("the step to finish") { review.isFinishing }
        assertNull(ShadowToast.getTextOfLatestToast())
        // The review publishes "pay" as its step, and then the payment verification screen opens.
        assertEquals("pay", NotificationManager.notificationLiveData.value)
        assertOpened("io.bradenex.mobile.android.sdk.feature.payment_verification.PaymentVerificationActivity")
    }

    @Test
    fun contractThatFailsToLoadStaysPendingWithTheServersMessage() {
        // An unknown template id makes the server refuse the contract, and its message reaches the
        // user as a toast.
        launchFlow(templateVersionID = "no-such-contract")
        val review = open(EContractReviewActivity::class.java)

        waitFor("the error") { ShadowToast.getTextOfLatestToast() == "Unknown contract: no-such-contract" }
        assertPending(review)
    }

    @Test
    fun refusedLicenceLeavesTheReviewPending() {
        // No token stored: the review asks the licence server, which refuses.
        prefs.saveToken(null)
        launchFlow()
        val review = open(EContractReviewActivity::class.java)

        waitFor("the refusal") {
            ShadowLog.getLogsForTag("EContractRepository").any { it.msg.contains("licence refused") }
        }
        assertPending(review)
        // The refusal leaves no token behind.
        assertNull(prefs.getToken())
        // Unlike a contract that fails to load, a refused licence shows no toast; it only logs.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /**
     * Pending means the state is still PendingLoad, no title is set, no section fragment is
     * attached and the screen stays open.
     */
    private fun assertPending(review: EContractReviewActivity) {
        assertEquals(EContractReviewViewModel.ContractState.PendingLoad, review.viewModel.state.value)
        assertEquals("", review.requireViewById<TextView>(R.id.econtractTitle).text.toString())
        assertNull(review.supportFragmentManager.findFragmentById(R.id.fragmentContainerView))
        assertFalse(review.isFinishing)
    }

    /** The section fragment on screen: each section replaces the one before. */
    private fun sectionView(review: EContractReviewActivity) =
        review.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)?.view

    /**
     * Reads the HTML last passed to the section's web view through Robolectric's shadow; this is
     * null while no section fragment or web view exists.
     */
    private fun section(review: EContractReviewActivity) =
        sectionView(review)?.findViewById<WebView>(R.id.sectionWeb)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    /**
     * The safe cast maps a missing dialog to null, so the helper returns null until the terms
     * sheet is on screen.
     */
    private fun terms(review: EContractReviewActivity): View? =
        (review.supportFragmentManager.findFragmentByTag(TermsCheckDialog.TAG) as TermsCheckDialog?)?.view
}

/*
 * Base of the e-contract review screen: a business-state-aware activity whose contract dialogs
 * (section by section, then the terms sheet) are shown over its own binding.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review

import androidx.viewbinding.ViewBinding
import io.bradenex.mobile.android.sdk.ui.AbstractBusinessStateAwareActivity

abstract class DialogActivity<V : ViewBinding> : AbstractBusinessStateAwareActivity<V>()

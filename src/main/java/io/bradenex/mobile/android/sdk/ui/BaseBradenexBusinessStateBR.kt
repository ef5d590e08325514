package io.bradenex.mobile.android.sdk.ui

import android.content.BroadcastReceiver

/**
 * Base receiver for business state notifications.
 */
abstract class BaseBradenexBusinessStateBR : BroadcastReceiver()

/*
 * Base of the data-layer tests: starts the server replacement (stubs/server) on localhost, points
 * BradenexEKYCConfiguration.baseUrl at it and stores a session token that the server opened
 * through its Java API, the way a granted licence init would (the licence server refuses every
 * init, so tests begin behind it). Repositories come from the app's Hilt component.
 */
package io.bradenex.mobile.android.sdk.data

import android.os.Looper
import dagger.hilt.EntryPoints
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import io.bradenex.stub.server.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
internal abstract class ServerTest {
    lateinit var server: StubServer
    lateinit var token: String
    val data: DataEntryPoint
        get() = EntryPoints.get(RuntimeEnvironment.getApplication(), DataEntryPoint::class.java)

    /** What the repositories reported through the emitter. */
    val errors = mutableListOf<Any?>()
    val emitter = object : RemoteErrorEmitter {
        override fun onError(errorType: ErrorType) {
            errors += errorType
        }

        override fun onError(error: Any?) {
            errors += error
        }
    }

    @Before
    fun startServer() {
        server = StubServer.start(0)
        BradenexEKYCConfiguration.baseUrl = server.baseUrl()
        token = server.openSession()
        data.prefs().apply {
            clear()
            saveApiKey("test-licence-key")
            saveToken(token)
        }
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Runs [block] off the main thread while this (main) thread runs the main looper, where the
     * repositories report errors.
     */
    fun <T> await(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        val end = System.currentTimeMillis() + 10_000
        while (call.isActive) {
            check(System.currentTimeMillis() < end) { "The call did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { call.await() }
    }

    /** Sends a code to [phone] and verifies it, as the OTP step does. */
    fun verifyPhone(phone: String) = await {
        data.otp().sendOTP(emitter, phone)
        data.otp().verifyOTP(emitter, server.lastOtp(phone))
    }

    companion object {
        /** A local address where nothing listens. */
        const val NOTHING_LISTENS = "http://localhost:1"
    }
}

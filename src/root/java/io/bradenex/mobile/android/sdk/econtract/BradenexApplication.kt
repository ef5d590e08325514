/*
 * The SDK's Hilt application, compiled in the Hilt root step, where Hilt writes its
 * Hilt_BradenexApplication base and the components.
 * Gives WorkManager a configuration whose worker factory comes from the Hilt singleton component,
 * so workers are built through Hilt instead of the default factory.
 */
package io.bradenex.mobile.android.sdk.econtract

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent

@HiltAndroidApp(Application::class)
class BradenexApplication : Hilt_BradenexApplication(), Configuration.Provider {
    override val workManagerConfiguration =
        Configuration.Builder()
            .setWorkerFactory(
                EntryPoints
                    .get(this, HiltWorkerFactoryEntryPoint::class.java)
                    .workerFactory(),
            )
            .build()

    /**
     * Entry point that pulls the HiltWorkerFactory out of the singleton graph using the
     * Application.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HiltWorkerFactoryEntryPoint {
        fun workerFactory(): HiltWorkerFactory
    }
}

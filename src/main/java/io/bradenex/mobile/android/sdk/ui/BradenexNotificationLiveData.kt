package io.bradenex.mobile.android.sdk.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class BradenexNotificationLiveData : LiveData<String>() {

    /**
     * This tracks only observeForever observers, so removeAllObservers leaves lifecycle-bound ones
     * attached. A removed observer leaves the list, so it holds no observer that is gone.
     */
    var foreverObservers: ArrayList<Observer<in String>> = ArrayList()

    public fun setStep(step: String?) {
        // LiveData requires setValue on the main thread; a null step is stored as the value.
        super.setValue(step)
    }

    override fun observeForever(observer: Observer<in String>) {
        super.observeForever(observer)
        foreverObservers.add(observer)
    }

    override fun removeObserver(observer: Observer<in String>) {
        super.removeObserver(observer)
        foreverObservers.remove(observer)
    }

    public fun removeAllObservers() {
        for (observer: Observer<in String> in foreverObservers.toList()) {
            removeObserver(observer)
        }
    }
}

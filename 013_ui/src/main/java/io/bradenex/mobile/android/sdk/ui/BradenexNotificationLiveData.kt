package io.bradenex.mobile.android.sdk.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class BradenexNotificationLiveData : LiveData<String>() {

    /**
     * This tracks only observeForever observers, so removeAllObservers leaves lifecycle-bound ones
     * attached.
     */
    var obs: ArrayList<Observer<in String>> = ArrayList()

    public fun setStep(step: String?) {
        // LiveData requires setValue on the main thread; a null step is stored as the value.
        super.setValue(step)
    }

    override fun observeForever(observer: Observer<in String>) {
        super.observeForever(observer)
        obs.add(observer)
    }

    public fun removeAllObservers() {
        for (ob: Observer<in String> in obs) {
            removeObserver(ob)
        }
    }
}

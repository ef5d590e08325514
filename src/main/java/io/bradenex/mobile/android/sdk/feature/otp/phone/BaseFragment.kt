/*
 * Base of the OTP fragments: inflates the fragment's view binding, keeps it while the view lives
 * (reading binding outside that time throws), and applies the theme colours to the new view.
 */
package io.bradenex.mobile.android.sdk.feature.otp.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<V : ViewBinding> : Fragment() {

    private var _binding: V? = null
    protected val binding get() = _binding!!

    abstract fun inflateBinder(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): V

    abstract fun setThemeColoring()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinder(inflater, container, false)
        setThemeColoring()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

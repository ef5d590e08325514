/*
 * Code input built from the EditText children that its layout gives it, one digit per box. A
 * typed digit moves focus to the next box, and delete in an empty box moves it back. After every
 * change the listener gets the code typed so far (the digits from the first box up to the first
 * empty one) and whether every box is filled.
 */
package io.bradenex.mobile.android.sdk.feature.otp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged

class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: ((String, Boolean) -> Unit)? = null

    fun setTextChangeListener(listener: (code: String, complete: Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val boxes = children.filterIsInstance<EditText>().toList()
        boxes.forEachIndexed { index, box ->
            box.doAfterTextChanged { text ->
                val code = boxes.takeWhile { it.text.isNotEmpty() }.joinToString("") { it.text }
                // An emptied input starts again at the first box.
                if (code.isEmpty()) boxes.first().requestFocus()
                else if (!text.isNullOrEmpty()) boxes.getOrNull(index + 1)?.requestFocus()
                listener?.invoke(code, code.length == boxes.size)
            }
            box.setOnKeyListener { _, keyCode, event ->
                val back = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isEmpty() && index > 0
                if (back) boxes[index - 1].requestFocus()
                back
            }
        }
    }
}

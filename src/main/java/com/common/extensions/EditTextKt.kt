/*
 * Adds a lambda-style listener to an EditText that reports only the text as it stands after each
 * change.
 */
package com.common.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) =
                Unit

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable becomes the string "null", because Kotlin's nullable toString
                // does that.
                afterTextChanged.invoke(editable.toString())
            }
        }
    )
}

package com.cyvarel.ngbt.android.app.view

/**
 * A view whose text can be set and read as a whole.
 */
interface EditableView {

    fun setText(text: CharSequence?)

    fun getText(): String
}

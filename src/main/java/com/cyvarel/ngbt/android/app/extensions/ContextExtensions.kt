package com.cyvarel.ngbt.android.app.extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Runs block on the styled attributes read for styleable, then recycles the array.
 */
fun Context.obtainStyledAttributes(attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
    obtainStyledAttributes(attrs, styleable).apply(block).recycle()
}

/**
 * System service by name, cast to T. Null if there is no such service or it is not a T.
 */
inline fun <reified T> Context.getSystemService(name: String): T? = getSystemService(name) as? T

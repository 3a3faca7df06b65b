package com.cyvarel.ngbt.android.app.extensions

/**
 * The empty string, written as String.EMPTY.
 */
val String.Companion.EMPTY: String
    get() = ""

package com.cyvarel.ngbt.android.app.extensions

import android.view.LayoutInflater
import android.view.View

/**
 * Layout inflater for the view's own context.
 */
fun View.inflater(): LayoutInflater = LayoutInflater.from(context)

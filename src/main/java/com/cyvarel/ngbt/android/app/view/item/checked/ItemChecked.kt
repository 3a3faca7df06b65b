package com.cyvarel.ngbt.android.app.view.item.checked

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

/**
 * Settings row that can be checked. Its title is the android:text attribute.
 */
class ItemChecked @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CheckBox(context, attrs)

/*
 * Appointment lengths read through getDurationType: short, long or UNDEFINED.
 */
package com.cyvarel.ngbt.android.app.network.entity

enum class DurationType {
    UNDEFINED,
    SHORT,
    LONG
}

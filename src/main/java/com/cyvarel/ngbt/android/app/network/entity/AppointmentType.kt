/*
 * Appointment kinds read through getAppointmentType: phone, video or UNDEFINED.
 */
package com.cyvarel.ngbt.android.app.network.entity

enum class AppointmentType {
    UNDEFINED,
    PHONE,
    VIDEO
}

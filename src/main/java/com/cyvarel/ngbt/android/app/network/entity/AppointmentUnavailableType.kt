package com.cyvarel.ngbt.android.app.network.entity

import androidx.annotation.StringRes

import com.cyvarel.ngbt.android.app.R

/**
 * Why an appointment item cannot be scheduled; stringId is the text its tooltip shows.
 */
enum class AppointmentUnavailableType(@StringRes val stringId: Int) {
    NO_SESSIONS_LEFT(R.string.appointment_unavailable_no_sessions_left),
    PACKAGE_EXPIRED(R.string.appointment_unavailable_package_expired)
}

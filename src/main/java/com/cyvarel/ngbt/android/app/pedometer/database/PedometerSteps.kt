package com.cyvarel.ngbt.android.app.pedometer.database

/**
 * Saved steps of one finished hour; hour is the start of that hour in epoch milliseconds.
 */
data class PedometerSteps(val hour: Long, val stepsCount: Int)

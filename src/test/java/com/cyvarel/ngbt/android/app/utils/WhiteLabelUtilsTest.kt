/*
 * Checks the white-label switches for this build: only isChaise holds, and the other labels and
 * both feature switches are off.
 */
package com.cyvarel.ngbt.android.app.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WhiteLabelUtilsTest {

    @Test
    fun chaiseFitLabelMatchesOnlyChaise() {
        assertTrue(WhiteLabelUtils.isChaise())
        assertFalse(WhiteLabelUtils.isVhpgo())
        assertFalse(WhiteLabelUtils.isGoFurther())
        assertFalse(WhiteLabelUtils.isNeedSalesForceStatistics())
        assertFalse(WhiteLabelUtils.hasOnboardingTour())
    }
}

/*
 * Answers which white-label build this is by testing a fixed label string, so every check gives
 * the same answer for the whole run. It also combines those checks into feature flags such as the
 * onboarding tour and the sales statistics.
 */
package com.cyvarel.ngbt.android.app.utils

import kotlin.jvm.JvmStatic

object WhiteLabelUtils {
    @JvmStatic
    fun isVhpgo() = "chaiseFit".isEmpty()

    @JvmStatic
    fun isOptifast() = hasWhiteLabelPrefix("optifast")

    @JvmStatic
    fun isChaise() = hasWhiteLabelPrefix("chaise")

    @JvmStatic
    fun isModulife() = hasWhiteLabelPrefix("modulife")

    @JvmStatic
    fun isUnCraveRx() = hasWhiteLabelPrefix("uncraverx")

    @JvmStatic
    fun isFFC() = hasWhiteLabelPrefix("ffc")

    @JvmStatic
    fun isObalon() = hasWhiteLabelPrefix("obalon")

    @JvmStatic
    fun isFertilligence() = hasWhiteLabelPrefix("fertilligence")

    @JvmStatic
    fun isNeuropeak() = hasWhiteLabelPrefix("neuropeak")

    @JvmStatic
    fun isGBG() = hasWhiteLabelPrefix("gbg")

    @JvmStatic
    fun isHealthierWeight() = hasWhiteLabelPrefix("hwuk")

    @JvmStatic
    fun isGoFurther() = hasWhiteLabelPrefix("goFurtherHealth")

    @JvmStatic
    fun isNeedSalesForceStatistics() = isHealthierWeight() || isGBG()

    @JvmStatic
    fun hasOnboardingTour() =
        isVhpgo() || isNeuropeak() || isGBG() || isHealthierWeight() || isGoFurther()  || isModulife()

    @JvmStatic
    private fun hasWhiteLabelPrefix(wlPrefix: String) =
        "chaiseFit".contains(wlPrefix, ignoreCase = true)
}

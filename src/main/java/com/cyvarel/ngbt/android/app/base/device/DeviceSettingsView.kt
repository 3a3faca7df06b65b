package com.cyvarel.ngbt.android.app.base.device

/**
 * A device settings screen.
 */
interface DeviceSettingsView

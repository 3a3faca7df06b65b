/*
 * One item of a package group; appointment is null when the item has none.
 */
package com.cyvarel.ngbt.android.app.network.entity

import com.cyvarel.ngbt.android.app.patientpackage.adapter.PackageItemType

data class PackageItemNetworkEntity(
    val title: String,
    val type: PackageItemType,
    val appointment: PackageAppointmentEntity?
)

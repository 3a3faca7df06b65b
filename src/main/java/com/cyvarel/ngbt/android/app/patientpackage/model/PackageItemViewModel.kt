/*
 * One item row: type picks its button and click, and a non-null appointment makes the details view
 * visible.
 */
package com.cyvarel.ngbt.android.app.patientpackage.model

import com.cyvarel.ngbt.android.app.network.entity.PackageAppointmentEntity
import com.cyvarel.ngbt.android.app.patientpackage.adapter.PackageItemType

class PackageItemViewModel(val title: String,
                           val type: PackageItemType,
                           val packageAppointmentEntity: PackageAppointmentEntity?)

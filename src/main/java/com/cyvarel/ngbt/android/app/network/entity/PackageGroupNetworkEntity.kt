package com.cyvarel.ngbt.android.app.network.entity

/**
 * A group of package items; additional groups are bought on top of the package.
 */
data class PackageGroupNetworkEntity(
    val title: String,
    val isAdditional: Boolean,
    val items: List<PackageItemNetworkEntity>
)

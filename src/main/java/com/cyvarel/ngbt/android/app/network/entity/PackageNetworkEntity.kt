package com.cyvarel.ngbt.android.app.network.entity

/**
 * The user's package: its groups of items and which footers apply.
 */
data class PackageNetworkEntity(
    val isRenewAvailable: Boolean,
    val isAdditionalItemsAvailable: Boolean,
    val groups: List<PackageGroupNetworkEntity>
)

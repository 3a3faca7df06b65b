package com.cyvarel.ngbt.android.app.network.service.token

/**
 * Held by the presenters that take it; this slice of the app calls none of its members.
 */
class GetTokenService

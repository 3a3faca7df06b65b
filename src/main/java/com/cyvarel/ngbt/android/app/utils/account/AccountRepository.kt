package com.cyvarel.ngbt.android.app.utils.account

/**
 * Held by the presenters that take it; this slice of the app calls none of its members.
 */
class AccountRepository

/*
 * Shows two fixed one-button dialogs through a shared MessageDialogFragment. The title, message
 * and button texts travel as string resource ids in the fragment's arguments, so a recreated
 * fragment rebuilds the same dialog. The button's action is a plain property, set after
 * newInstance and before show. Each dialog is added to the given FragmentManager under its own
 * tag.
 */
package com.cyvarel.ngbt.android.app.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.navigation.Navigator

import kotlin.jvm.JvmStatic

object DialogUtils {
    /**
     * DialogFragment.show adds a new fragment on every call even when one with the tag is already
     * there.
     */
    private const val RENEW_SUCCESS_TAG = "RenewSuccessDialog"
    private const val GO_FURTHER_TAG = "GoFurtherPopup"

    @JvmStatic
    fun showRenewSuccessDialog(fragmentManager: FragmentManager) {
        // No action is set, so OK only dismisses the dialog.
        MessageDialogFragment.newInstance(R.string.renew_success_title, R.string.renew_success_message, android.R.string.ok)
            .show(fragmentManager, RENEW_SUCCESS_TAG)
    }

    /**
     * Offers the health background questionnaire; its button opens it.
     */
    @JvmStatic
    fun showGoFurtherPopup(activity: Activity?, fragmentManager: FragmentManager, navigator: Navigator) {
        // activity may be null; it is passed to the navigator unchanged when the button is
        // pressed.
        MessageDialogFragment.newInstance(R.string.go_further_title, R.string.go_further_message, R.string.go_further_action)
            .apply { onPositiveClick = { navigator.navigateToHealthBackground(activity) } }
            .show(fragmentManager, GO_FURTHER_TAG)
    }

    /**
     * A titled message with one button. The button's action is not kept when the dialog is
     * recreated; the button then only closes it.
     */
    class MessageDialogFragment : DialogFragment() {
        /**
         * When this is null the button only closes the dialog, as AlertDialog dismisses after a
         * button click.
         */
        var onPositiveClick: (() -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Throws if the fragment was not built through newInstance.
            val arguments = requireArguments()
            return AlertDialog.Builder(requireContext())
                .setTitle(arguments.getInt(ARG_TITLE))
                .setMessage(arguments.getInt(ARG_MESSAGE))
                .setPositiveButton(arguments.getInt(ARG_POSITIVE)) { _, _ -> onPositiveClick?.invoke() }
                .create()
        }

        companion object {
            private const val ARG_TITLE = "title"
            private const val ARG_MESSAGE = "message"
            private const val ARG_POSITIVE = "positive"

            fun newInstance(@StringRes title: Int, @StringRes message: Int, @StringRes positive: Int) =
                MessageDialogFragment().apply {
                    // Only ints go into the Bundle, so they survive recreation; the click lambda
                    // cannot be stored here.
                    arguments = Bundle().apply {
                        putInt(ARG_TITLE, title)
                        putInt(ARG_MESSAGE, message)
                        putInt(ARG_POSITIVE, positive)
                    }
                }
        }
    }
}

/*
 * Bottom sheet dialog that notifies an optional listener just before each dismissal.
 */
package com.weltetra.wslib.ui.popup

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SheetDialog : BottomSheetDialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    var sheetDialogPreDismissListener: SheetDialogPreDismissListener? = null

    override fun dismiss() {
        sheetDialogPreDismissListener?.sheetDialogPreDismiss()
        // Exceptions from the base dismiss are caught and ignored, after the listener has already
        // run.
        try {
            super.dismiss()
        } catch (e: Exception) {

        }
    }

    fun interface SheetDialogPreDismissListener {
        fun sheetDialogPreDismiss()
    }
}

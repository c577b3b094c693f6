/*
 * Dialog button listener that only dismisses the clicked dialog, whichever button was pressed.
 */
package com.cysanix.football.burnley.ui.main

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

package com.belralin.icutils.utils

import android.content.Context
import androidx.annotation.StringRes

/** A string resource and its format arguments, resolved once a context is at hand. */
class StringResourceItem(@StringRes val resId: Int, vararg val args: Any) {

    fun getValue(context: Context): String = context.getString(resId, *args)

    override fun equals(other: Any?): Boolean =
        other is StringResourceItem && other.resId == resId && other.args.contentEquals(args)

    override fun hashCode(): Int = 31 * resId + args.contentHashCode()
}

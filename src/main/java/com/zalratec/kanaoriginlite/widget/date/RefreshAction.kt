/*
 * A Glance action callback that, when run, only prints RefreshAction to standard output and
 * changes no widget state.
 */
package com.zalratec.kanaoriginlite.widget.date

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

class RefreshAction() : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        print("RefreshAction")
    }
}

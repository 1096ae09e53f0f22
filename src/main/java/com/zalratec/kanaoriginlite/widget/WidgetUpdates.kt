/*
 * Re-renders every placed instance of the date, full-date and word widgets. Each kind's placed ids
 * are found through its receiver's ComponentName and mapped to Glance ids. No update runs until
 * all three kinds are collected, and then the updates run one after another.
 */
package com.zalratec.kanaoriginlite.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.CoroutineScope

/** Collects every placed widget first, then updates them one by one. */
suspend fun updateAllWidgets(context: Context) {
  val appWidgetManager = AppWidgetManager.getInstance(context)
  val widgetManager = GlanceAppWidgetManager(context)

  val receiverWidgets = listOf(
    DateWidgetReceiver::class.java to DateAppWidget(),
    FullDateWidgetReceiver::class.java to FullDateAppWidget(),
    WordWidgetReceiver::class.java to WordAppWidget()
  )

  val targets = ArrayList<Pair<GlanceAppWidget, GlanceId>>()
  for ((receiver, widget) in receiverWidgets) {
    val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, receiver))
    val widgetTargets = ArrayList<Pair<GlanceAppWidget, GlanceId>>(ids.size)
    for (id in ids) {
      val info = appWidgetManager.getAppWidgetInfo(id)
      // An id without provider info ends the whole pass. Nothing is updated, not even the ids
      // already collected.
      if (info == null) {
        Log.e("KanaOriginWidgets", "Invalid AppWidget ID.")
        return
      }
      widgetTargets.add(widget to widgetManager.getGlanceIdBy(id))
    }
    targets.addAll(widgetTargets)
  }

  for ((widget, id) in targets) {
    // Each update is awaited in turn: date widgets first, then full-date, then word.
    widget.update(context, id)
  }
}

/** The updateWidgets channel call's job on the application scope: one update pass. */
class UpdateWidgetsAction(private val context: Context) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = updateAllWidgets(context)
}

package com.zalratec.kanaoriginlite

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's Application: starts App Center at launch, and holds the scope that outlives screens
 * for work such as the widgets' update pass.
 */
class KanaOriginApplication : Application() {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        KanaOriginUtils(this).startAppcenter(this)
    }
}

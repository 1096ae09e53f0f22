/*
 * Forwards named events to App Center Analytics, sending the property map only when one is given;
 * otherwise just the name is sent.
 */
package com.zalratec.kanaoriginlite

import com.microsoft.appcenter.analytics.Analytics

class AnalyzeEventTrack {

    companion object AnalyzeEventTrack {

        fun trackEvent(name: String, properties: HashMap<String, String>? = null){
            if (properties != null) {
                Analytics.trackEvent(name, properties)
            } else {
                Analytics.trackEvent(name)
            }
        }

    }

}

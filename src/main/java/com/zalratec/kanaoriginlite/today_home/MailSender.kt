/*
 * Builds an email intent for sending feedback to the developer. The recipient, app name and hint
 * text come from localized resources. The subject and body carry a fixed app version, the Android
 * SDK level and a platform tag. The intent is only returned, not started, so the caller must
 * launch it.
 */
package com.zalratec.kanaoriginlite.today_home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString

class MailSender(private val context: Context) {

    fun createSendMailIntent(): Intent {
        var to = localizedString(context, R.string.developer_email_address)

        // Computed once, on first use in the subject, and then reused for the body, so
        // KanaOriginUtils is created once per call.
        val platformDescription by lazy {
            val KOU = KanaOriginUtils(context)
            if (KOU.mjdpayEnabled) "Mainland" else "GooglePlay"
        }

        // For example, with mjdpay enabled the subject has the form "<app name>
        // 1.6.17(Mainland_179) Android".
        val subject = "${localizedString(context, R.string.app_name)} 1.6.17(${platformDescription}_179) Android"
        val message = localizedString(context, R.string.feedback_details_hint) + "\n\n\n\n Android ${Build.VERSION.SDK_INT} \n $platformDescription \n Version 1.6.17(179)"

        return sendEmail(to, subject, message)
    }

    private fun sendEmail(to: String, subject: String, body: String): Intent {
        // ACTION_SENDTO with a bare mailto URI leaves the recipient to EXTRA_EMAIL, which must be
        // an array even for one address.
        return Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")  // Only email apps handle this.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
    }
}

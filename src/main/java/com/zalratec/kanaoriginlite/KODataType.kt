/*
 * Shared top-level helpers: hashing and encoding extensions on String, elapsed-time reading for
 * Date, resource lookups, service endpoint constants and Simplified-to-Traditional Chinese
 * conversion. The conversion caches its system-locale decision in the global
 * KOShouldShowTraditonal, so only the first call inspects the locales. lastPlayer is a global slot
 * that can hold one MediaPlayer.
 */
package com.zalratec.kanaoriginlite

import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import androidx.core.content.ContextCompat
import com.zqc.opencc.android.lib.ChineseConverter
import com.zqc.opencc.android.lib.ConversionType
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Base64
import java.util.Date
import java.util.concurrent.TimeUnit

var lastPlayer: MediaPlayer? = null

var KOShouldShowTraditonal: Boolean? = null

/**
 * Milliseconds elapsed from this date to now; it is negative for a future date, and the
 * MILLISECONDS-to-millis conversion leaves the value unchanged.
 */
val Date.timeDiffFromNow: Double
    get() {
        val now = Date()
        val diff = now.time - this.time
        return TimeUnit.MILLISECONDS.toMillis(diff).toDouble()
    }

val String.md5: String
    get() {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the digest positive, and padStart restores leading zeros that BigInteger
        // drops, so a digest whose first byte is 0x0f still yields 32 hex digits.
        return BigInteger(1, md.digest(this.toByteArray())).toString(16).padStart(32, '0')
    }

val String.base64: String
    get() {
        val encoder = Base64.getEncoder()
        // Kotlin's toByteArray defaults to UTF-8, so non-ASCII text is encoded as its UTF-8 bytes.
        return encoder.encodeToString(this.toByteArray())
    }

val String.lastPart: String
    get() {
        // Text with no space comes back whole, while a trailing space yields an empty string.
        return this.split(" ").last()
    }

val String.hexString: String
    get() {
        var hex = ""
        // initializing character to be converted
        var ch: Char

        // for loop to iterate through whole string
        for (i in 0 until length) {

            // converting each character to its character code
            ch = get(i)
            // Codes are not zero-padded, so 'A' (65) gives "41" but a code of 10 gives "a", and
            // all pieces are joined with no separator.
            val j = ch.code

            // converting each character code to hex value
            val str = Integer.toHexString(j)

            // attaching hex values of each character to form complete hex value
            hex += str
        }

        return hex
    }

fun Context.localizedString(resourceID: Int): String {
    return this.getString(resourceID)
}

@JvmName("localizedStringOf")
fun localizedString(context: Context, resourceID: Int): String = context.localizedString(resourceID)

val miaojiandaoProduction = "https://api.service.example"
var wxAppID = "YOUR_WECHAT_APP_ID"
val mjdPayHOST =  "https://pay.service.example"

val questionAnswerAwaitSeconds = 800L

fun String.smartTraditional(context: Context): String {
    // With mjdpayEnabled set, text is returned unconverted and the locale check is skipped
    // entirely.
    if (KanaOriginUtils(context).mjdpayEnabled) { return this}
    // Detect once whether the system locales ask for Traditional Chinese
    if (KOShouldShowTraditonal == null) {
        println("All locales")
        val locales = Resources.getSystem().configuration.locales
        println(locales.toString())
        // Matches "Hant" anywhere in the printed locale list, so a Traditional-script locale in
        // any position selects conversion.
        if (locales.toString().contains("Hant")) {
            println("Should Show traditional")
            KOShouldShowTraditonal = true
        } else KOShouldShowTraditonal = false
    }
    return if (KOShouldShowTraditonal!!) {
        // S2TW converts Simplified text to Traditional using Taiwan-style variants.
        ChineseConverter.convert(this, ConversionType.S2TW, context)
    } else this
}

fun getStyleColor(context: Context, color: Int): Int {
    return ContextCompat.getColor(context, color)
}

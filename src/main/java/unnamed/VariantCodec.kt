/*
 * Serves several roles through one class: a JSON method codec that turns method calls and success
 * or error envelopes into UTF-8 JSON byte buffers and back, an equality policy, an
 * EditTextPreference summary provider, a message-layout lookup for ProtoMessageBase types, and an
 * executor supplier. The integer kind changes behavior only in the secondary constructor,
 * areEquivalent and toString. The companion object holds shared instances and static helpers. The
 * helpers find native libraries inside the base and split APKs, delete text around the cursor so
 * atomic spans go as a whole, and match package signing certificates against a trusted set.
 * publishWidgetPreviews pushes three home-screen widget previews and stores a key in shared
 * preferences so unchanged configurations are skipped later.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RemoteViews
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.widget.DateAppWidget
import com.zalratec.kanaoriginlite.widget.DateWidgetReceiver
import com.zalratec.kanaoriginlite.widget.FullDateAppWidget
import com.zalratec.kanaoriginlite.widget.FullDateWidgetReceiver
import com.zalratec.kanaoriginlite.widget.WordAppWidget
import com.zalratec.kanaoriginlite.widget.WordWidgetReceiver
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.regex.Pattern
import java.util.zip.ZipFile
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * kind is fixed at construction; areEquivalent, toString and the secondary constructor branch on
 * it, and every other member ignores it.
 */
class VariantCodec(val kind: Int) :
    ByteMessageHandler,
    CallCodec,
    MessageLayoutFactory,
    PreferenceSummarizer,
    InstanceSupplier,
    MutationPolicy {

  /**
   * Only kind 26 does extra work: it registers a DispatchHandler on a CallChannel that uses
   * BinaryCallCodec and calls ServiceLocator.instance(); every other kind adds nothing to the
   * primary constructor.
   */
  constructor(messenger: ChannelMessenger, kind: Int) : this(kind) {
    when (kind) {
      26 -> {
        val handler = DispatchHandler(25, this)
        CallChannel(messenger, "flutter/deferredcomponent", BinaryCallCodec.instance).setHandler(handler)
        ServiceLocator.instance()
        HashMap<Any, Any>()
      }
      else -> {}
    }
  }

  override fun buildSummary(preference: Preference): CharSequence? {
    // The cast throws ClassCastException for any other Preference type; null or empty text shows
    // the not_set string instead of a blank summary.
    preference as EditTextPreference
    return if (TextUtils.isEmpty(preference.text)) preference.mContext.getString(R.string.not_set) else preference.text
  }

  override fun decodeMethodCall(byteBuffer: ByteBuffer?): ChannelCall {
    // A null buffer yields a null decoded value, which then fails the JSONObject check below with
    // "Invalid method call: null".
    val decoded =
        if (byteBuffer == null) null
        else
            try {
              val text = Utf8Strings.decode(byteBuffer)
              val tokener = JSONTokener(text)
              val nextValue = tokener.nextValue()
              // Input with anything left after the first JSON value is rejected instead of being
              // silently truncated.
              if (tokener.more()) {
                throw IllegalArgumentException("Invalid JSON")
              }
              nextValue
            } catch (e: JSONException) {
              throw IllegalArgumentException("Invalid JSON", e)
            }
    try {
      if (decoded !is JSONObject) {
        throw IllegalArgumentException("Invalid method call: $decoded")
      }
      // get throws JSONException when "method" is absent, and the catch turns that into
      // IllegalArgumentException; opt returns null for a missing "args" key.
      val method = decoded.get("method")
      val rawArgs = decoded.opt("args")
      // JSON null arrives as the JSONObject.NULL sentinel and is mapped to Kotlin null, so a
      // missing and an explicit null argument look the same to callers.
      val args = if (rawArgs === JSONObject.NULL) null else rawArgs
      // A method value that is not a string, such as a number, falls through to the invalid-call
      // exception.
      if (method is String) {
        return ChannelCall(args, method)
      }
      throw IllegalArgumentException("Invalid method call: $decoded")
    } catch (e: JSONException) {
      throw IllegalArgumentException("Invalid JSON", e)
    }
  }

  override fun decodeEnvelope(buffer: ByteBuffer): Any? {
    val decoded =
        try {
          val text = Utf8Strings.decode(buffer)
          val tokener = JSONTokener(text)
          val nextValue = tokener.nextValue()
          if (tokener.more()) {
            throw IllegalArgumentException("Invalid JSON")
          }
          nextValue
        } catch (e: JSONException) {
          throw IllegalArgumentException("Invalid JSON", e)
        }
    try {
      // Only two shapes are accepted: a one-element array is a success result, and a three-element
      // array of code, message and details is an error; any other length or type reaches the
      // invalid-envelope throw.
      if (decoded is JSONArray) {
        if (decoded.length() == 1) {
          val result = decoded.opt(0)
          // A JSON null result is returned as Kotlin null.
          return if (result === JSONObject.NULL) {
            null
          } else result
        }
        if (decoded.length() == 3) {
          val code = decoded.get(0)
          var message = decoded.opt(1)
          if (message === JSONObject.NULL) {
            message = null
          }
          var details = decoded.opt(2)
          if (details === JSONObject.NULL) {
            details = null
          }
          // Example: ["E1", null, {"k":1}] throws CallFailure("E1", null, {"k":1}); [5, "m", null]
          // fails this check because the code is not a string, and it ends in the invalid-envelope
          // exception.
          if (code is String && (message == null || message is String)) {
            // The failure is thrown, not returned, so callers read the error by catching
            // CallFailure; the JSONException catch below does not intercept it.
            throw CallFailure(code, message as String?, details)
          }
        }
      }
      throw IllegalArgumentException("Invalid envelope: $decoded")
    } catch (e: JSONException) {
      throw IllegalArgumentException("Invalid JSON", e)
    }
  }

  override fun encodeErrorEnvelope(code: String, message: String): ByteBuffer {
    // Builds [code, message, null], where the details slot is always JSON null, giving the
    // three-element shape that decodeEnvelope expects.
    val envelope =
        JSONArray()
            .put(code)
            .put(JsonValues.wrap(message))
            .put(JSONObject.NULL)
    val wrapped: Any = JsonValues.wrap(envelope)
    // If wrapping yields a bare String, JSONObject.quote turns it into a JSON string literal; any
    // other value is serialized with toString.
    return if (wrapped is String) {
      Utf8Strings.encode(JSONObject.quote(wrapped))
    } else {
      Utf8Strings.encode(wrapped.toString())
    }
  }

  override fun encodeErrorWithDetails(code: String, message: String, details: Any?): ByteBuffer {
    // Same three-element error shape as encodeErrorEnvelope, but the third slot carries the
    // wrapped details value.
    val envelope = JSONArray().put(code).put(JsonValues.wrap(message)).put(JsonValues.wrap(details))
    val wrapped: Any = JsonValues.wrap(envelope)
    return if (wrapped is String) {
      Utf8Strings.encode(JSONObject.quote(wrapped))
    } else {
      Utf8Strings.encode(wrapped.toString())
    }
  }

  override fun encodeMethodCall(call: ChannelCall): ByteBuffer {
    try {
      // Produces an object with "method" and "args" keys, the shape decodeMethodCall reads back.
      val jsonObject = JSONObject()
      jsonObject.put("method", call.method)
      jsonObject.put("args", JsonValues.wrap(call.arguments))
      val wrapped = JsonValues.wrap(jsonObject)
      return if (wrapped is String) {
        Utf8Strings.encode(JSONObject.quote(wrapped))
      } else {
        Utf8Strings.encode(wrapped.toString())
      }
    } catch (e: JSONException) {
      throw IllegalArgumentException("Invalid JSON", e)
    }
  }

  override fun encodeSuccessEnvelope(result: Any?): ByteBuffer {
    // A success envelope is a one-element array holding the wrapped result, the shape from which
    // decodeEnvelope returns the value.
    val wrapped: Any = JsonValues.wrap(JSONArray().put(JsonValues.wrap(result)))
    return if (wrapped is String) {
      Utf8Strings.encode(JSONObject.quote(wrapped))
    } else {
      Utf8Strings.encode(wrapped.toString())
    }
  }

  override fun getMessageInfo(cls: Class<*>): MessageLayoutInfo? {
    // Only ProtoMessageBase subclasses are handled: their default instance is queried with
    // dynamicMethod(3) and the result is cast to MessageLayoutInfo.
    if (ProtoMessageBase::class.java.isAssignableFrom(cls)) {
      return try {
        ProtoMessageBase.defaultInstanceOf(cls.asSubclass(ProtoMessageBase::class.java)).dynamicMethod(3)
            as MessageLayoutInfo
      } catch (e: Exception) {
        throw RuntimeException("Unable to get message info for " + cls.getName(), e)
      }
    }
    // An unsupported class is logged and yields null instead of an exception; supportsType lets
    // callers check first.
    Logger.error("Unsupported message type: " + cls.getName())
    return null
  }

  companion object {
    /**
     * Mutable and initially null; nothing in this class assigns them.
     */
    @JvmField var DEFAULT_CODEC: VariantCodec? = null
    @JvmField var FALLBACK_CODEC: VariantCodec? = null
    /**
     * Shared instances that differ only by kind; of these, only kinds 7, 8 and 9 change what
     * areEquivalent and toString do.
     */
    @JvmField val VARIANT_1: VariantCodec = VariantCodec(1)
    @JvmField val VARIANT_2: VariantCodec = VariantCodec(2)
    @JvmField val VARIANT_3: VariantCodec = VariantCodec(3)
    @JvmField val VARIANT_4: VariantCodec = VariantCodec(4)
    @JvmField val VARIANT_5: VariantCodec = VariantCodec(5)
    @JvmField val VARIANT_6: VariantCodec = VariantCodec(6)
    @JvmField val NEVER_EQUAL_POLICY: VariantCodec = VariantCodec(7)
    @JvmField val REFERENTIAL_EQUALITY_POLICY: VariantCodec = VariantCodec(8)
    @JvmField val STRUCTURAL_EQUALITY_POLICY: VariantCodec = VariantCodec(9)
    @JvmField val VARIANT_10: VariantCodec = VariantCodec(10)
    @JvmField val VARIANT_11: VariantCodec = VariantCodec(11)
    @JvmField val VARIANT_12: VariantCodec = VariantCodec(12)
    @JvmField val VARIANT_13: VariantCodec = VariantCodec(13)

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
      // A null closeable is ignored and IOException is swallowed; any other exception from close
      // still propagates.
      if (closeable == null) {
        return
      }
      try {
        closeable.close()
      } catch (ignored: IOException) {
      }
    }

    /** Searches every installed APK split for lib/<abi>/<libraryName>; opening an APK is retried up to five times. */
    @JvmStatic
    fun findNativeLibrary(
        context: Context,
        abis: Array<String>,
        libraryName: String,
        log: LoadLogger
    ): ZipEntryRef? {
      // APKs are searched in getApkPaths order, base APK first, and ABIs in the order given, so
      // the first matching pair wins.
      val apkPaths = getApkPaths(context)
      val fileSeparatorChar = File.separatorChar
      for (apkPath in apkPaths) {
        var zipFile: ZipFile? = null
        for (i in 0..4) {
          try {
            // An APK that fails to open on all five attempts is skipped.
            zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
            break
          } catch (ignored: IOException) {}
        }
        if (zipFile != null) {
          for (i in 0..4) {
            for (abi in abis) {
              // Example: abi arm64-v8a and libraryName libx.so give lib/arm64-v8a/libx.so where
              // the separator is '/'.
              val entryPath = "lib" + fileSeparatorChar + abi + fileSeparatorChar + libraryName
              log.log("Looking for %s in APK %s...", entryPath, apkPath)
              val entry = zipFile.getEntry(entryPath)
              if (entry != null) {
                // The open ZipFile is handed to the result and not closed here, so the holder of
                // the ZipEntryRef owns closing it.
                val result = ZipEntryRef(3, false)
                result.zipFile = zipFile
                result.entry = entry
                return result
              }
            }
          }
          // The ZipFile is closed only when no ABI matched in this APK.
          try {
            zipFile.close()
          } catch (ignored: IOException) {}
        }
      }
      return null
    }

    /** Returns the ABI folder names under which [libraryName] is packaged in any APK split. */
    @JvmStatic
    fun listNativeLibraries(context: Context, libraryName: String): Array<String> {
      val fileSeparatorChar = File.separatorChar
      // The group excludes the separator, so only direct children of lib match; for example,
      // lib/x86_64/libx.so adds x86_64.
      val pattern =
          Pattern.compile(
              "lib" + fileSeparatorChar + "([^\\" + fileSeparatorChar + "]*)" + fileSeparatorChar + libraryName)
      // A set, so an ABI found in several splits is reported once; the order of the returned array
      // is not defined.
      val abis = HashSet<String>()
      for (apkPath in getApkPaths(context)) {
        var zipFile: ZipFile? = null
        try {
          // Unlike findNativeLibrary, each APK gets one open attempt and is skipped if it fails.
          zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
        } catch (ignored: IOException) {}
        if (zipFile == null) {
          continue
        }
        val entries = zipFile.entries()
        while (entries.hasMoreElements()) {
          val matcher = pattern.matcher(entries.nextElement().getName())
          if (matcher.matches()) {
            abis.add(matcher.group(1))
          }
        }
        try {
          zipFile.close()
        } catch (ignored: IOException) {}
      }
      return abis.toTypedArray()
    }

    /**
     * Deletes text around a collapsed selection, widening the range so that any [AtomicSpan] it
     * touches is removed as a whole.
     */
    @JvmStatic
    fun deleteSpannedRange(
        batch: BatchEditConnection,
        editable: Editable?,
        before: Int,
        after: Int,
        isDeleteKey: Boolean
    ): Boolean {
      // Negative counts or a null editable return false without touching the text.
      if (editable == null || before < 0 || after < 0) return false

      var selStart = Selection.getSelectionStart(editable)
      var selEnd = Selection.getSelectionEnd(editable)

      // Works only on a collapsed cursor; a range selection or a missing selection returns false.
      if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
        return false
      }

      var newStart: Int
      var newEnd: Int

      // For the delete key the offsets count code points, so a surrogate pair is never split; -1
      // from either helper aborts.
      if (isDeleteKey) {
        newStart = computeTextStartWithOffset(editable, selStart, Math.max(before, 0))
        newEnd = computeTextEndWithOffset(editable, selEnd, Math.max(after, 0))
        if (newStart == -1 || newEnd == -1) {
          return false
        }
      } else {
        // Otherwise the offsets count chars and are clamped to the text bounds.
        newStart = Math.max(selStart - before, 0)
        newEnd = Math.min(selEnd + after, editable.length)
      }

      // Example: an AtomicSpan over 2..6 and a cursor at 6 with before = 1 give the range 5..6,
      // which widens to 2..6 and deletes all four chars.
      val spans = editable.getSpans(newStart, newEnd, AtomicSpan::class.java)
      // Without an overlapping AtomicSpan nothing is deleted and false is returned.
      if (spans != null && spans.isNotEmpty()) {
        for (span in spans) {
          val spanStart = editable.getSpanStart(span)
          val spanEnd = editable.getSpanEnd(span)
          newStart = Math.min(spanStart, newStart)
          newEnd = Math.max(spanEnd, newEnd)
        }

        // Clamping keeps the delete inside the current text even if a span reports bounds outside
        // it.
        val safeStart = Math.max(newStart, 0)
        val safeEnd = Math.min(newEnd, editable.length)

        // The delete is wrapped in beginBatchEdit and endBatchEdit on the given connection, so it
        // forms one batch.
        batch.beginBatchEdit()
        editable.delete(safeStart, safeEnd)
        batch.endBatchEdit()

        return true
      }
      return false
    }

    /** Moves back by [before] code points; -1 on a broken surrogate pair or invalid input. */
    private fun computeTextStartWithOffset(
        editable: Editable,
        start: Int,
        before: Int
    ): Int {
      // An out-of-range start or a negative count returns -1.
      if (start < 0 || editable.length < start || before < 0) return -1

      var charsToSkip = before
      var i = start
      var lastCharIsSurrogate = false

      // Example: the text a followed by one surrogate pair (chars 0..2), start 3, before 1: i=2 is
      // a low surrogate and sets the flag, i=1 is its high half, and the result is 1.
      while (charsToSkip > 0) {
        i--
        when {
          // Running past the start clamps to 0, unless a low surrogate is still waiting for its
          // high half.
          i < 0 -> return if (lastCharIsSurrogate) -1 else 0
          lastCharIsSurrogate -> {
            if (!Character.isHighSurrogate(editable[i])) return -1
            charsToSkip--
            lastCharIsSurrogate = false
          }
          // A plain char counts one step; a high surrogate met with no pending low surrogate is a
          // broken pair and returns -1, while a low surrogate waits for its high half on the next
          // step.
          !Character.isSurrogate(editable[i]) -> charsToSkip--
          Character.isHighSurrogate(editable[i]) -> return -1
          else -> lastCharIsSurrogate = true
        }
      }
      return i
    }

    /** Moves forward by [after] code points; -1 on a broken surrogate pair or invalid input. */
    private fun computeTextEndWithOffset(
        editable: Editable,
        start: Int,
        after: Int
    ): Int {
      if (start < 0 || editable.length < start || after < 0) return -1
      val length = editable.length
      var charsToSkip = after
      var i = start
      var lastCharIsSurrogate = false

      // Example: the same text, start 1, after 1: index 1 is a high surrogate and sets the flag,
      // index 2 is its low half, and the result is 3.
      while (charsToSkip > 0) {
        when {
          // Reaching the end clamps to the length, unless a high surrogate is left without its low
          // half.
          i >= length -> return if (lastCharIsSurrogate) -1 else i
          lastCharIsSurrogate -> {
            if (!Character.isLowSurrogate(editable[i])) return -1
            charsToSkip--
            i++
            lastCharIsSurrogate = false
          }
          !Character.isSurrogate(editable[i]) -> {
            charsToSkip--
            i++
          }
          else -> {
            // A low surrogate seen before its high half is a broken pair.
            if (Character.isLowSurrogate(editable[i])) return -1
            i++
            lastCharIsSurrogate = true
          }
        }
      }
      return i
    }

    /** The base APK path followed by any split APK paths. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getApkPaths(context: Context): Array<String> {
      val applicationInfo: ApplicationInfo = context.getApplicationInfo()
      val splitSourceDirs = applicationInfo.splitSourceDirs
      // Without splits the result holds only the base APK path.
      if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
        return arrayOf<String>(applicationInfo.sourceDir)
      }
      // The base path goes at index 0 and the splits are copied after it in their given order, so
      // every slot is filled.
      val paths = arrayOfNulls<String>(splitSourceDirs.size + 1)
      paths[0] = applicationInfo.sourceDir
      System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.size)
      return paths as Array<String>
    }

    @JvmStatic
    fun matchSignature(packageInfo: PackageInfo, vararg candidates: CertificateData): CertificateData? {
      // A null signature array yields null.
      val signatures: Array<out Signature>? = packageInfo.signatures
      if (signatures != null) {
        // Any signer count other than exactly one returns null after logging a warning, even if
        // one signer would match.
        if (signatures.size != 1) {
          Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
          return null
        }
        val certificate = ByteCertificate(signatures[0].toByteArray())
        // Candidates are tried in order, and the first one equal to the package certificate is
        // returned.
        for (candidate in candidates) {
          if (candidate.equals(certificate)) {
            return candidate
          }
        }
      }
      return null
    }

    @JvmStatic
    fun isGoogleSignedPackage(packageInfo: PackageInfo?): Boolean {
      if (packageInfo == null) {
        return false
      }
      // The Play Store and Play services packages are checked against every trusted certificate
      // only when installed as (updated) system apps; otherwise only the first one is accepted.
      val useAll: Boolean =
          if (packageInfo.packageName == "com.android.vending" ||
              packageInfo.packageName == "com.google.android.gms") {
            val applicationInfo = packageInfo.applicationInfo
            applicationInfo != null &&
                (applicationInfo.flags and
                    (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
          } else {
            true
          }
      // A package with a null signature array is never accepted.
      return packageInfo.signatures != null &&
          (if (useAll) matchSignature(packageInfo, *TrustedCertificates.all)
          else matchSignature(packageInfo, TrustedCertificates.all[0])) != null
    }
  }

  override fun supportsType(type: Class<*>): Boolean {
    // Pairs with getMessageInfo, which returns layout info only for these types.
    return ProtoMessageBase::class.java.isAssignableFrom(type)
  }

  override fun get(): Any? {
    // Each call creates a new ExecutorHolder around a new single-thread executor; no instance is
    // reused between calls.
    return ExecutorHolder(0, Executors.newSingleThreadExecutor())
  }

  fun populateNodeInfo(info: AccessibilityNodeInfo, node: NodeInfoWrapper) {}

  fun areEquivalent(a: Any?, b: Any?): Boolean {
    // Kind 7 treats every pair as different, even the same object; kind 8 compares references; all
    // other kinds, including 9, delegate to ValueEquality.areEqual.
    return when(this.kind) {
      7 -> false
      8 -> a === b
      else -> ValueEquality.areEqual(a, b)
    }
  }

  @Throws(PackageManager.NameNotFoundException::class)
  fun getPackageSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
    // Throws NameNotFoundException when the package is not installed; the returned signatures
    // array may be null.
    return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
  }

  override fun skipMessage(message: ByteBuffer, reply: ReplyCallback) {
    Utf8Strings.decode(message)
  }

  override fun toString(): String {
    // Only kinds 7, 8, 9, 20 and 21 have fixed names; every other kind uses the default
    // Object.toString.
    return when(this.kind) {
        7 -> "NeverEqualPolicy"
        8 -> "ReferentialEqualityPolicy"
        9 -> "StructuralEqualityPolicy"
        20 -> "Empty"
        21 -> "CompositionErrorContext"
        else -> super.toString()
    }
  }

  /** Publishes picker previews on API 35+, skipping when the stored preview key is unchanged. */
  suspend fun publishWidgetPreviews(context: Context) {
    // setWidgetPreview is available only from API 35, so older devices return before preferences
    // are touched.
    if (Build.VERSION.SDK_INT < 35) return

    val prefs = context.getSharedPreferences("com.sampledev.kanaorigin.prefs", Context.MODE_PRIVATE)
    val currentLanguage = LocaleUtils.currentLocale(context).toLanguageTag()
    val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val fontScale = context.resources.configuration.fontScale
    // The key changes with the language, night mode or font scale, e.g. "231:13:en-US:32:1.0" for
    // US English in night mode at normal scale, so any of these changes triggers a republish.
    val version = "231:13:$currentLanguage:$nightMode:$fontScale"
    // Read through prefs.all, so a stored value of any type is compared by its toString form.
    val existingVersion = prefs.all["glanceWidgetPreviewVersion"]

    if (ValueEquality.areEqual(existingVersion?.toString(), version)) {
      Log.i("KanaOriginWidgets", "Widget previews already current: $version")
      return
    }

    Log.i("KanaOriginWidgets", "Publishing widget previews: $version")

    val appWidgetManager = AppWidgetManager.getInstance(context)
    val dateComponent = ComponentName(context, DateWidgetReceiver::class.java)

    // Each preview is rendered from its widget and registered for the home-screen category; the
    // Boolean result records whether it was accepted.
    val datePreview = appWidgetManager.setWidgetPreview(
      dateComponent,
      AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN,
      WidgetPreviewRenderer.render(DateAppWidget(), context) as RemoteViews
    )

    Log.i("KanaOriginWidgets", "Date preview published: $datePreview")

    val fullDateComponent = ComponentName(context, FullDateWidgetReceiver::class.java)

    val fullDatePreview = appWidgetManager.setWidgetPreview(
      fullDateComponent,
      AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN,
      WidgetPreviewRenderer.render(FullDateAppWidget(), context) as RemoteViews
    )

    Log.i("KanaOriginWidgets", "Full-date preview published: $fullDatePreview")

    val wordComponent = ComponentName(context, WordWidgetReceiver::class.java)

    val wordPreview = appWidgetManager.setWidgetPreview(
      wordComponent,
      AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN,
      WidgetPreviewRenderer.render(WordAppWidget(), context) as RemoteViews
    )

    Log.d("KanaOriginWidgets", "Generated previews: date=$datePreview fullDate=$fullDatePreview word=$wordPreview")

    // The key is stored only when all three previews succeeded, so a partial failure is retried on
    // the next call.
    if (datePreview && fullDatePreview && wordPreview) {
      prefs.edit().apply {
        putString("glanceWidgetPreviewVersion", version)
        apply()
      }
    }
  }
}

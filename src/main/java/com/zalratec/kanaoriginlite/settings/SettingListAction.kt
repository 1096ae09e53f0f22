/*
 * Holds the settings screen's actions as static helpers that each take a Context and either start
 * an activity, show a toast or run database work. Mail and link actions build intents: a mail
 * intent from MailSender, an ACTION_VIEW intent for URLs, or KOWebviewActivity with extras.
 * resetProcess runs in a background coroutine that deletes training and status rows, clears the
 * learned flags through resetLoadLessons, and only then shows a toast on the main thread. purchase
 * opens a PurchaseDialog for unpaid users and reloads the view model's items after its callbacks.
 */
package com.zalratec.kanaoriginlite.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.WebViewMode
import com.zalratec.kanaoriginlite.custom_view.KOWebviewActivity
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.purchase.PurchaseDialog
import com.zalratec.kanaoriginlite.purchase.PurchaseStatus
import com.zalratec.kanaoriginlite.today_home.MailSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingListAction {

    companion object {

        fun setLocale() {

        }

        fun sendMail(context: Context) {
            // The event is tracked before the intent is built, so it is recorded even when no mail
            // app can open it.
            AnalyzeEventTrack.trackEvent("feedback", hashMapOf("name" to "mail"))

            var intent: Intent = MailSender(context).createSendMailIntent()
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.email_client_missing), Toast.LENGTH_LONG).show()
            }
        }

        fun openSocial(context: Context, url: String) {
            var intent = Intent(Intent.ACTION_VIEW)

            intent.data =  Uri.parse(url)

            context.startActivity(intent)
        }

        fun openHTML(context: Context, htmlName: String, name: String) {
            var intent = Intent(context, KOWebviewActivity::class.java)
            // No "webviewMode" extra is set here, unlike openHTMLURL, so the activity decides the
            // mode itself.
            intent.putExtra("filename", htmlName)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        fun openHTMLURL(context: Context, url: String, name: String) {
            var intent = Intent(context, KOWebviewActivity::class.java)
            // The mode is sent as the enum's ordinal, so the receiving side must map it back by
            // position in WebViewMode.
            intent.putExtra("webviewMode", WebViewMode.URL.ordinal)
            intent.putExtra("url", url)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        suspend fun resetLoadLessons(context: Context) {
            val database = PreloadRoomDatabase.getKanaRoomDatabase(context)

            // With no database there is nothing to clear, and the flags stay as they are.
            if (database == null) {
                return;
            }

            val datas = database.kanaDataDao().allKanaDatas()

            for (data in datas) {
                // Both the katakana and hiragana flags are cleared for every row and section,
                // through the setters that write them, so the reset clears the same prefs file.
                data.setKatakanaLearned(context, false)
                data.setHiraganaLearned(context, false)
            }
        }

        fun resetProcess(context: Context) {
            // The coroutine runs off the main thread and is not tied to any lifecycle, so the
            // deletes and the reset keep going after the screen closes.
            GlobalScope.launch {
                // Clean train data
                val  database = KanaRoomDatabase.getKanaRoomDatabase(context)
                val dao = database?.kanaTrainDao()
                dao?.deleteAll()

                // Clean status data
                val statusDatabase = KanaRoomDatabase.getKanaRoomDatabase(context)
                val statusDao = statusDatabase?.kanaStatusDao()
                statusDao?.deleteAll()

                // Force reload section
                resetLoadLessons(context)

                // The toast needs the main thread, and it appears only after the deletes and the
                // flag reset have finished.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, context.getString(R.string.reset_success), Toast.LENGTH_SHORT).show()
                }
            }
        }

        fun purchase(context: Context, viewModel: SettingsViewModel) {
            // Users who already have the paid flag get no dialog at all.
            if (KanaOriginUtils(context).isPaidUserFor50KanaLession) {
                return;
            }
            val purchaseDialog = PurchaseDialog(context, R.style.CardDialog);
            // The cast needs the context to be an Activity; any other context throws
            // ClassCastException.
            purchaseDialog.setActivity(context as Activity)
            purchaseDialog.setPurchaseListener({
                when(it) {
                    PurchaseStatus.SUCCESS -> {
                        Toast.makeText(context, context.getString(R.string.restore_success), Toast.LENGTH_SHORT).show()
                        purchaseDialog.dismiss()
                    }
                    PurchaseStatus.ERROR -> Toast.makeText(context, context.getString(R.string.restore_failed), Toast.LENGTH_SHORT).show()
                    PurchaseStatus.RESTORING -> Toast.makeText(context, context.getString(R.string.restore_loading), Toast.LENGTH_SHORT).show()
                    else -> {}
                }

                // This runs for every status, including the ones ignored by the else branch, so
                // the list is reloaded after each callback.
                viewModel.reloadItems()
            })

            purchaseDialog.setRedeemListener({
                // A redeem also changes the paid state, so the items are reloaded here too.
                viewModel.reloadItems()
            })
            purchaseDialog.show()
        }

    }
}

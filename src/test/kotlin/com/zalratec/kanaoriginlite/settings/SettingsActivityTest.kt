/*
 * Drives the Compose settings screen under Robolectric by walking its semantics tree instead of
 * Android views, clicking rows by the text they show and checking what each row does. Every test
 * launches SettingsActivity through an ActivityController that use closes. screen() flushes
 * snapshot changes, advances the main looper and measures the view ten times before it reads the
 * unmerged semantics, and click() reads that tree anew on each call. Outcomes are read from
 * started intents, toasts, the Room databases, the stored account in KanaOriginUtils and the app
 * locale.
 */
package com.zalratec.kanaoriginlite.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.LocaleListCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.WebViewMode
import com.zalratec.kanaoriginlite.custom_view.KOWebviewActivity
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.KanaStatus
import com.zalratec.kanaoriginlite.database.KanaTrain
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.purchase.PurchaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Compose settings screen as the Today tab starts it: each row does its action. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the account deletion, which needs the screen redrawn, runs first
class SettingsActivityTest {
    /**
     * A getter, so each use fetches the application context of the test that is currently running.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Advances the main looper's clock by one second, which also runs tasks scheduled with a delay
     * inside that second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Depth-first search of the view tree for the Compose host, which implements ViewRootForTest.
     * It returns the first match in child order, or null if there is none.
     */
    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Flattens the semantics tree in pre-order, with each node before its descendants. Among
     * nested matches, the last one in the list is therefore the deepest.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Collects the Text property strings of a node and all its descendants. Nodes without text
     * contribute nothing.
     */
    private fun texts(n: SemanticsNode): List<String> =
        nodes(n).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /**
     * The screen's semantics after state changes are sent (Compose's own sender runs on the first
     * test's main looper only), frames are run and the view is measured (Scaffold and LazyColumn
     * compose their parts while measured).
     */
    private fun ActivityController<SettingsActivity>.screen(): SemanticsNode {
        // The decor view must contain a Compose root, or the !! throws.
        val root = findRoot(get().window.decorView)!!
        // Each of the ten rounds delivers pending snapshot writes so recomposition is scheduled,
        // runs 100 ms of looper work, then measures and lays out the root. Measuring composes the
        // parts that Scaffold and LazyColumn defer. Later rounds pick up changes that earlier
        // rounds set off.
        repeat(10) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measureAndLayoutForTest()
        }
        // The unmerged tree keeps each clickable node and each text node separate, so click() can
        // tell an inner row apart from its containers.
        return root.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun ActivityController<SettingsActivity>.texts(): List<String> = texts(screen())

    /** Clicks the innermost clickable node that shows [text]. */
    private fun ActivityController<SettingsActivity>.click(text: String) {
        // Outer containers also match, because texts() covers the whole subtree. last skips them
        // in favour of the deepest clickable that shows the text. If no node matches, last throws
        // NoSuchElementException.
        nodes(screen()).last { it.config.contains(SemanticsActions.OnClick) && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The one-second idle lets the click's effects, such as a dialog, a started activity or a
        // locale change, settle before the caller checks them.
        idle()
    }

    /**
     * setup() takes the activity through creation up to resumed and visible.
     */
    private fun launch() = Robolectric.buildActivity(SettingsActivity::class.java).setup()

    /** The app locale outlives a test here; a stale one makes AppCompat recreate the next test's activity. */
    @After fun clearAppLocale() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test fun unlockOpensThePurchaseDialog() {
        launch().use { c ->
            c.click(context.getString(R.string.unlock_now))
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is PurchaseDialog && dialog.isShowing)
        }
    }

    @Test fun resetClearsProgressAndLearnedFlags() {
        val database = KanaRoomDatabase.getKanaRoomDatabase(context)!!
        // Seeds one training row and one status row and fetches the first bundled kana on the IO
        // dispatcher, because Room rejects queries on the main thread.
        val kana = runBlocking(Dispatchers.IO) {
            database.kanaTrainDao().insert(KanaTrain(createdAt = 1L, kanaRow = "a", kanaSection = "a", responseTime = 900L, status = 1, testType = 0, wordID = null))
            database.kanaStatusDao().insert(KanaStatus(id = 1, createdAt = 1L, kanaRow = "a", kanaSection = "a", cycle = 1, lastLearningDate = 1L, nextLearningDate = 2L, skillLevel = 2, wordID = null))
            PreloadRoomDatabase.getKanaRoomDatabase(context)!!.kanaDataDao().allKanaDatas().first()
        }
        // The learned flags are set through the kana object with a context, and the test checks
        // after the screen closes that the reset cleared them as well as the tables.
        kana.setHiraganaLearned(context, true)
        kana.setKatakanaLearned(context, true)

        launch().use { c ->
            c.click(context.getString(R.string.reset_study))
            // The reset finishes asynchronously and reports by toast. The loop idles in one-second
            // steps until the success text appears or 10 seconds pass.
            val end = System.currentTimeMillis() + 10_000
            while (ShadowToast.getTextOfLatestToast() != context.getString(R.string.reset_success) && System.currentTimeMillis() < end) {
                idle(); Thread.sleep(20)
            }
            assertEquals(context.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast())
        }
        // Both tables are read on the IO dispatcher after the controller has closed, and both must
        // be empty.
        runBlocking(Dispatchers.IO) {
            assertTrue(database.kanaTrainDao().getAllKanaTrains().isEmpty())
            assertTrue(database.kanaStatusDao().getAllKanaStatus().isEmpty())
        }
        assertFalse(kana.getHiraganaLearned(context))
        assertFalse(kana.getKatakanaLearned(context))
    }

    @Test fun languageRowsSwitchTheAppLocale() {
        launch().use { c ->
            c.click(context.getString(R.string.language_zh_hant))
            // The Traditional Chinese row sets the app locales to the single tag zh-Hant. The
            // English row then replaces it with en.
            assertEquals("zh-Hant", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            c.click(context.getString(R.string.language_english))
            assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        }
    }

    @Test fun pageMailAndSocialRowsStartTheirIntents() {
        launch().use { c ->
            val activity = shadowOf(c.get())
            // The version row shows the version label followed by a space and the version name.
            assertTrue(c.texts().contains("${context.getString(R.string.version)} 1.6.17"))

            // Terms of use starts the in-app web view in URL mode, with usage_url as the url
            // extra. The privacy row does the same with privacy_url.
            c.click(context.getString(R.string.terms_usage))
            val terms = activity.nextStartedActivity
            assertEquals(KOWebviewActivity::class.java.name, terms.component!!.className)
            assertEquals(WebViewMode.URL.ordinal, terms.getIntExtra("webviewMode", -1))
            assertEquals(context.getString(R.string.usage_url), terms.getStringExtra("url"))

            c.click(context.getString(R.string.terms_privacy))
            assertEquals(context.getString(R.string.privacy_url), activity.nextStartedActivity.getStringExtra("url"))

            // Feedback starts a SENDTO intent. The social row then starts a VIEW intent whose data
            // is its link.
            c.click(context.getString(R.string.feedback_email))
            assertEquals(Intent.ACTION_SENDTO, activity.nextStartedActivity.action)

            c.click("@sampledeveloper")
            val social = activity.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, social.action)
            assertEquals("https://twitter.example/developer", social.dataString)
        }
    }

    @Test fun logoutClearsTheStoredAccount() {
        // A stored phone number gives the logout row something to clear.
        KanaOriginUtils(context).userPhoneNumber = "13800138000"
        launch().use { c ->
            c.click(context.getString(R.string.logout))
            assertNull(KanaOriginUtils(context).userPhoneNumber)
            // This checks the model's item list rather than the screen: the LOGOUT row must be
            // gone from it.
            assertTrue(c.get().settingModel.settingItems.value!!.none { it.id == SettingsItemIdentifier.LOGOUT.id })
        }
    }

    @Test fun accountDeletionNavigatesAndConfirms() {
        KanaOriginUtils(context).userPhoneNumber = "13800138000"
        launch().use { c ->
            c.click(context.getString(R.string.delete_account))
            // Delete account leads to a confirmation page whose description is the
            // delete_account_desc format filled with the stored number.
            c.texts().let { assertTrue("$it", it.contains(context.getString(R.string.delete_account_desc, "13800138000"))) }

            c.click(context.getString(R.string.confirm_delete))
            assertNull(KanaOriginUtils(context).userPhoneNumber)
            // After confirming, the screen is back on the main list, which is recognised by its
            // reset_study row.
            c.texts().let { assertTrue("$it", it.contains(context.getString(R.string.reset_study))) }
        }
    }
}

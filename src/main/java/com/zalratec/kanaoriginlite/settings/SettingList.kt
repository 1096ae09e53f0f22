/*
 * Renders the settings screen as a lazy list fed by the view model's settingItems LiveData, and
 * reloads the rows when the screen enters the composition. Header rows are drawn plain, item rows
 * are clickable, and rows of any other type draw nothing. A tap is handled by matching the row's
 * id against SettingsItemIdentifier ids. Most branches log an analytics event and then send mail,
 * open a link or page, switch the app locale, reset progress, start a purchase, clear login state,
 * or navigate to account deletion.
 */
package com.zalratec.kanaoriginlite.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString

@Composable
fun SettingItemsList(
    viewModel: SettingsViewModel,
    controller: NavController? = null
) {
    // Starts with an empty list, so no rows are drawn until the LiveData emits, and each new list
    // recomposes the screen.
    val settingItems by viewModel.settingItems.observeAsState(listOf())
    // Reloaded each time this screen enters the composition (and so on the return from deleting
    // the account), not on every recomposition: each reload sets new rows with new random ids.
    LaunchedEffect(Unit) { viewModel.reloadItems() }
    // The top bar gets null because TopBar never reads its controller parameter.
    Scaffold(
        topBar = { TopBar(null) },
        backgroundColor = MaterialTheme.colors.secondary
    ) {

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {

            // Rows are built by index with no key, so Compose identifies each row only by its
            // position in the current list.
            items(settingItems.size) { index ->
                val item = settingItems[index]
                // The empty else branch means any type other than HEADER or ITEM takes up no space
                // in the list.
                when (item.type) {
                    SettingsItemType.HEADER -> SettingItemHeader(item = item)
                    SettingsItemType.ITEM -> {
                        // The context is read here, in composable scope, because a composition
                        // local cannot be read inside the onClick lambda, which is not composable.
                        val safeContext = LocalContext.current
                        SettingItemRow(item = item) {

                            // Only the first matching id runs. An id that matches no branch makes
                            // the tap do nothing.
                            if (item.id == SettingsItemIdentifier.EMAIL_FEEDBACK.id) {

                                // This is the one branch that logs no analytics event before
                                // acting.
                                SettingListAction.sendMail(safeContext)

                            } else if (item.id == SettingsItemIdentifier.WEIBO.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "feedback", hashMapOf("name" to "weibo")
                                )

                                // Opens a fixed profile URL through the shared helper, the same
                                // way as the Twitter branch.
                                SettingListAction.openSocial(
                                    safeContext,
                                    "https://weibo.example/developer"
                                )

                            } else if (item.id == SettingsItemIdentifier.EN_LANGUAGE.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "language", hashMapOf("locale" to "en")
                                )
                                // An application locale set through AppCompatDelegate is applied
                                // to the whole app and can recreate running activities, so the
                                // list is redrawn in the chosen language.
                                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("en")
                                AppCompatDelegate.setApplicationLocales(appLocale)

                            } else if (item.id == SettingsItemIdentifier.ZH_HANS_LANGUAGE.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "language", hashMapOf("locale" to "zh-Hans")
                                )

                                // The script subtag selects Simplified Chinese, as opposed to the
                                // Hant tag in the next branch.
                                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("zh-Hans")
                                AppCompatDelegate.setApplicationLocales(appLocale)

                            } else if (item.id == SettingsItemIdentifier.ZH_HANT_LANGUAGE.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "language", hashMapOf("locale" to "zh-Hant")
                                )

                                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("zh-Hant")
                                AppCompatDelegate.setApplicationLocales(appLocale)

                            } else if (item.id == SettingsItemIdentifier.TWITTER.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "feedback", hashMapOf("name" to "twitter")
                                )

                                SettingListAction.openSocial(
                                    safeContext,
                                    "https://twitter.example/developer"
                                )

                            } else if (item.id == SettingsItemIdentifier.PRIVACY.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "settings", hashMapOf("name" to "privacy")
                                )

                                // The URL and the page title are both looked up from string
                                // resources when the row is tapped.
                                SettingListAction.openHTMLURL(
                                    safeContext,
                                    localizedString(safeContext, R.string.privacy_url),
                                    localizedString(safeContext, R.string.privacy)
                                )
                            } else if (item.id == SettingsItemIdentifier.USAGE_TERMS.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "settings", hashMapOf("name" to "usage")
                                )

                                // Works like the privacy branch, but uses the terms-of-use URL and
                                // title.
                                SettingListAction.openHTMLURL(
                                    safeContext,
                                    localizedString(safeContext, R.string.usage_url),
                                    localizedString(safeContext, R.string.terms_usage)
                                )

                            } else if (item.id == SettingsItemIdentifier.RESET_PROGRESS.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "settings", hashMapOf("name" to "reset-progress")
                                )

                                // Hands only the context to the helper. Any confirmation or
                                // storage reset happens inside that helper.
                                SettingListAction.resetProcess(safeContext)

                            } else if (item.id == SettingsItemIdentifier.PURCHASE.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "settings", hashMapOf("name" to "unlock")
                                )

                                // The view model is passed along so the purchase flow can reach
                                // it.
                                SettingListAction.purchase(safeContext, viewModel)

                            } else if (item.id == SettingsItemIdentifier.LOGOUT.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "settings", hashMapOf("name" to "logout")
                                )

                                // Logout clears the stored phone number and the paid flag through
                                // two separate KanaOriginUtils instances.
                                KanaOriginUtils(safeContext).userPhoneNumber = null
                                KanaOriginUtils(safeContext).isPaidUserFor50KanaLession = false

                                // Reloads right away, so the rows are rebuilt from the cleared
                                // state instead of waiting until the screen next enters the
                                // composition.
                                viewModel.reloadItems()

                            } else if (item.id == SettingsItemIdentifier.DELETE_ACCOUNT.id) {

                                AnalyzeEventTrack.trackEvent(
                                    "settings", hashMapOf("name" to "delete_account")
                                )

                                // The controller defaults to null. In that case this tap only logs
                                // the event and does not navigate.
                                controller?.navigate("delete_account")

                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Shows the settings title on at most two lines. The controller parameter is accepted but never
 * used.
 */
@Composable
fun TopBar(controller: NavController?) {
    TopAppBar(
        title = { Text(stringResource(R.string.settings), maxLines = 2) },
        backgroundColor = MaterialTheme.colors.background
    )
}

/*
 * Builds the settings screen's list of rows and publishes it to observers through LiveData. Each
 * call to reloadItems reads membership status, the stored phone number and the current app locale,
 * assembles rows and section headers in display order, adds account rows when a phone number is
 * present, and replaces the published list in one assignment. The list reflects the state at the
 * time of the last reloadItems call, so callers must call it again after a purchase, login, logout
 * or language change to refresh the screen.
 */
package com.zalratec.kanaoriginlite.settings

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.database.getCurrentLocale

/**
 * Keeps the Context for its whole lifetime and uses it for every string lookup and every
 * KanaOriginUtils instance.
 */
class SettingsViewModel(val context: Context) : ViewModel() {

    /**
     * Starts as an empty list, so observers see no rows until reloadItems runs for the first time.
     */
    private val _settingItems = MutableLiveData<List<SettingItem>>(emptyList())

    val settingItems: LiveData<List<SettingItem>> = _settingItems

    /**
     * Rebuilds the whole list on each call rather than patching single rows. This means changed
     * labels, check marks and account rows all reflect the current state together.
     */
    fun reloadItems() {

        // Evaluated once, when the list literal below reads it. Paid users get a thank-you title
        // and everyone else gets an unlock title. The row keeps the PURCHASE id in both cases, so
        // click handling does not depend on which title is shown.
        val membershipItem by lazy {
            if (KanaOriginUtils(context).isPaidUserFor50KanaLession) {
                val description by lazy {
                    // A stored phone number takes priority over the purchase text, so a logged-in
                    // user sees their number instead of the unlock status.
                    if (KanaOriginUtils(context).userPhoneNumber != null) "${localizedString(context, R.string.phone_number)} ${KanaOriginUtils(context).userPhoneNumber}" else localizedString(context, R.string.purchase_unlocked)
                }
                SettingItem(
                    localizedString(context, R.string.thank_support),
                    description,
                    R.drawable.ic_crown,
                    id = SettingsItemIdentifier.PURCHASE.id
                )
            } else {
                val description by lazy {
                    if (KanaOriginUtils(context).userPhoneNumber != null) "${localizedString(context, R.string.phone_number)} ${KanaOriginUtils(context).userPhoneNumber}" else localizedString(context, R.string.purchase_unlock_hint)
                }
                SettingItem(
                    localizedString(context, R.string.unlock_now),
                    description,
                    R.drawable.ic_crown,
                    id = SettingsItemIdentifier.PURCHASE.id
                )
            }
        }

        // Returns null when no per-app locale is set, so the row falls back to the locale from
        // getCurrentLocale.
        val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: context.getCurrentLocale()

        // The list is built mutable so the account rows can be inserted below. Header rows carry
        // no id and only group the rows that follow them.
        val localElements: MutableList<SettingItem> = mutableStateListOf(
            membershipItem,
            SettingItem(
                name = localizedString(context, R.string.reset_study),
                id = SettingsItemIdentifier.RESET_PROGRESS.id
            ),
            // Language Settings
            SettingItem(
                name = localizedString(context, R.string.language),
                type = SettingsItemType.HEADER
            ),
            SettingItem(
                name = localizedString(context, R.string.language_english),
                id = SettingsItemIdentifier.EN_LANGUAGE.id,
                traitIcon = if (locale.toLanguageTag().contains("en")) Icons.Rounded.Done else null
            ),
            SettingItem(
                name = localizedString(context, R.string.language_zh_hans),
                id = SettingsItemIdentifier.ZH_HANS_LANGUAGE.id,
                traitIcon = if (locale.toLanguageTag().contains("Hans")) Icons.Rounded.Done else null
            ),
            SettingItem(
                name = localizedString(context, R.string.language_zh_hant),
                id = SettingsItemIdentifier.ZH_HANT_LANGUAGE.id,
                traitIcon = if (locale.toLanguageTag().contains("Hant")) Icons.Rounded.Done else null
            ),
            // Privacy
            SettingItem(
                name = localizedString(context, R.string.privacy),
                type = SettingsItemType.HEADER
            ),
            SettingItem(
                name = localizedString(context, R.string.terms_usage),
                id = SettingsItemIdentifier.USAGE_TERMS.id
            ),
            SettingItem(
                name = localizedString(context, R.string.terms_privacy),
                id = SettingsItemIdentifier.PRIVACY.id
            ),
            // Developer Contact
            SettingItem(
                name = localizedString(context, R.string.contact_developer),
                type = SettingsItemType.HEADER
            ),
            SettingItem(
                name = localizedString(context, R.string.feedback_email),
                traitImageID = R.drawable.ic_letter,
                id = SettingsItemIdentifier.EMAIL_FEEDBACK.id
            ),
            SettingItem(
                name = "@Sample Developer",
                traitImageID = R.drawable.ic_logo_weibo,
                id = SettingsItemIdentifier.WEIBO.id
            ),
            SettingItem(
                name = "@sampledeveloper",
                traitImageID = R.drawable.ic_logo_twitter,
                id = SettingsItemIdentifier.TWITTER.id
            ),
            // About
            SettingItem(
                name = localizedString(context, R.string.about),
                type = SettingsItemType.HEADER
            ),
            SettingItem(
                name = "${localizedString(context, R.string.version)} 1.6.17",
                id = SettingsItemIdentifier.VERSION.id
            ),
            SettingItem(
                name = "Logo designed by @sample_designer",
                id = SettingsItemIdentifier.THANKS.id
            )
        )

        // Both account rows are shown only when a phone number is stored, matching the phone
        // number shown in the membership description.
        if (KanaOriginUtils(context).userPhoneNumber != null) {
            // The literal holds 16 rows, so this inserts Logout at index 15, just before the logo
            // credit row.
            localElements.add(localElements.size - 1, SettingItem(
                name = localizedString(context, R.string.logout),
                id = SettingsItemIdentifier.LOGOUT.id
            ))
            // The size is now 17, so this inserts Delete Account at index 16. The final order is
            // version, Logout, Delete Account, logo credit.
            localElements.add(localElements.size - 1, SettingItem(
                name = localizedString(context, R.string.delete_account),
                id = SettingsItemIdentifier.DELETE_ACCOUNT.id,
                danger = true
            ))
        }

        // Assigning value replaces the whole list at once. LiveData requires this setter to be
        // called on the main thread.
        _settingItems.value = localElements
    }

}

/*
 * Builds the list of rows for a settings screen and publishes it through LiveData for the UI to
 * observe. Calling reloadItems rebuilds the whole list from current state: purchase status and the
 * saved phone number from KanaOriginUtils, and the app locale from AppCompatDelegate. Header rows
 * split the list into sections, and each tappable row carries a SettingsItemIdentifier id for the
 * screen to act on. Rows shown only when signed in are inserted last, just before the final row.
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
 * The stored Context is used to resolve every string, and a new KanaOriginUtils is made from it at
 * each check instead of being kept in a field.
 */
class HelloViewModel(private val context: Context) : ViewModel() {
    /**
     * Starts empty, so observers get no rows until reloadItems runs; only this class writes it,
     * and others read it through settingItems.
     */
    private val _settingItems = MutableLiveData<List<SettingItem>>(listOf())
    val settingItems: LiveData<List<SettingItem>> = _settingItems

    /**
     * Replaces the published list with a fresh one on each call; it keeps no state between calls
     * apart from the LiveData value.
     */
    fun reloadItems() {

        // Although declared lazy, its value is read while the list below is built, so it is always
        // computed within this call.
        val membershipItem = lazy {
            if (KanaOriginUtils(context).isPaidUserFor50KanaLession()) {
                val description by lazy {
                    when {
                        // A saved phone number takes precedence over the purchase text in both
                        // branches, so a signed-in user sees the number whether or not they have
                        // paid.
                        KanaOriginUtils(context).userPhoneNumber != null -> "${context.localizedString(R.string.phone_number)} ${KanaOriginUtils(context).userPhoneNumber}"
                        else -> context.localizedString(R.string.purchase_unlocked)
                    }
                }
                SettingItem(
                    name = context.localizedString(R.string.thank_support),
                    desc = description,
                    imageResId = R.drawable.ic_crown,
                    itemId = SettingsItemIdentifier.PURCHASE.id
                )
            } else {
                val description by lazy {
                    when {
                        KanaOriginUtils(context).userPhoneNumber != null -> "${context.localizedString(R.string.phone_number)} ${KanaOriginUtils(context).userPhoneNumber}"
                        else -> context.localizedString(R.string.purchase_unlock_hint)
                    }
                }
                SettingItem(
                    name = context.localizedString(R.string.unlock_now),
                    desc = description,
                    imageResId = R.drawable.ic_crown,
                    itemId = SettingsItemIdentifier.PURCHASE.id
                )
            }
        }

        // get(0) is null when the app locale list is empty, and the locale from getCurrentLocale
        // is used in that case.
        val currentLocale = AppCompatDelegate.getApplicationLocales().run {
            get(0) ?: context.getCurrentLocale()
        }

        val settingsItems = mutableStateListOf(
            membershipItem.value,
            SettingItem(
                name = context.localizedString(R.string.reset_study),
                itemId = SettingsItemIdentifier.RESET_PROGRESS.id
            ),
            SettingItem(
                context.localizedString(R.string.language),
                type = SettingsItemType.HEADER
            ),
            SettingItem(
                name = context.localizedString(R.string.language_english),
                itemId = SettingsItemIdentifier.EN_LANGUAGE.id,
                accessoryIcon = when (currentLocale.toLanguageTag().contains("en")) {
                    // Plain substring tests on the language tag, so "en-US" gives English a tick;
                    // a tag without "en", "Hans" or "Hant" ticks no language row.
                    true -> Icons.Rounded.Done
                    else -> null
                }
            ),
            SettingItem(
                name = context.localizedString(R.string.language_zh_hans),
                itemId = SettingsItemIdentifier.ZH_HANS_LANGUAGE.id,
                accessoryIcon = when (currentLocale.toLanguageTag().contains("Hans")) {
                    // A tag such as "zh-Hans-CN" contains "Hans" but not "Hant", so only this
                    // Chinese row is ticked.
                    true -> Icons.Rounded.Done
                    else -> null
                }
            ),
            SettingItem(
                name = context.localizedString(R.string.language_zh_hant),
                itemId = SettingsItemIdentifier.ZH_HANT_LANGUAGE.id,
                accessoryIcon = when (currentLocale.toLanguageTag().contains("Hant")) {
                    // "zh-Hant-TW" contains "Hant" and ticks only this row.
                    true -> Icons.Rounded.Done
                    else -> null
                }
            ),
            SettingItem(
                context.localizedString(R.string.privacy),
                type = SettingsItemType.HEADER
            ),
            SettingItem(
                name = context.localizedString(R.string.terms_usage),
                itemId = SettingsItemIdentifier.USAGE_TERMS.id
            ),
            SettingItem(
                name = context.localizedString(R.string.terms_privacy),
                itemId = SettingsItemIdentifier.PRIVACY.id
            ),
            SettingItem(
                name = context.localizedString(R.string.contact_developer),
                type = SettingsItemType.HEADER
            ),
            SettingItem(
                name = context.localizedString(R.string.feedback_email),
                iconResId = R.drawable.ic_letter,
                itemId = SettingsItemIdentifier.EMAIL_FEEDBACK.id
            ),
            SettingItem(
                name = "@示例开发者 Sam",
                iconResId = R.drawable.ic_logo_weibo,
                itemId = SettingsItemIdentifier.WEIBO.id
            ),
            SettingItem(
                name = "@example_dev",
                iconResId = R.drawable.ic_logo_twitter,
                itemId = SettingsItemIdentifier.TWITTER.id
            ),
            SettingItem(
                context.localizedString(R.string.about),
                type = SettingsItemType.HEADER
            ),
            SettingItem(
                "${context.localizedString(R.string.version)} 1.6.14",
                itemId = SettingsItemIdentifier.VERSION.id
            ),
            SettingItem(
                name = "Logo designed by @example_designer",
                itemId = SettingsItemIdentifier.THANKS.id
            )
        )
        // if user has login, add logout and delete account buttons
        if (KanaOriginUtils(context).userPhoneNumber != null) {
            // The base list holds 16 rows, so this insert goes at index 15 and the next at index
            // 16. The order ends as version, logout, delete account, then the logo credit row.
            settingsItems.add(
                settingsItems.size - 1,
                SettingItem(
                    name = context.localizedString(R.string.logout),
                    itemId = SettingsItemIdentifier.LOGOUT.id
                )
            )
            settingsItems.add(
                settingsItems.size - 1,
                SettingItem(
                    name = context.localizedString(R.string.delete_account),
                    itemId = SettingsItemIdentifier.DELETE_ACCOUNT.id,
                    isDangerous = true
                )
            )
        }

        // Sets the value directly, which LiveData permits only on the main thread; the value is a
        // Compose snapshot state list, not a plain List.
        _settingItems.value = settingsItems
    }
}

/*
 * Gives each settings entry a fixed string id. The id of DELETE_ACCOUNT, "delete_account", is the
 * same string as the route SettingsActivity registers for DeleteAccountView.
 */
package com.zalratec.kanaoriginlite.settings

enum class SettingsItemIdentifier(val id: String) {
    PURCHASE("purchase"),
    RESET_PROGRESS("reset_progress"),
    USAGE_TERMS("usage_terms"),
    PRIVACY("privacy"),
    EMAIL_FEEDBACK("email_feedback"),
    EN_LANGUAGE("en_language"),
    ZH_HANS_LANGUAGE("zh_hans_language"),
    ZH_HANT_LANGUAGE("zh_hant_language"),
    WEIBO("weibo"),
    TWITTER("twitter"),
    VERSION("version"),
    LOGOUT("logout"),
    DELETE_ACCOUNT("delete_account"),
    THANKS("thanks")
}

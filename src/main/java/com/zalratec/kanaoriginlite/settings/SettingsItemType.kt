/*
 * Marks whether a settings list entry is an ordinary item or a header.
 */
package com.zalratec.kanaoriginlite.settings

enum class SettingsItemType {
    ITEM,
    HEADER
}

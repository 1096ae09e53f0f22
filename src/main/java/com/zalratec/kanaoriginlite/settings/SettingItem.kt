/*
 * Holds one settings row: a required name, an optional description and images, a type, a danger
 * flag, and an id that defaults to a random UUID.
 */
package com.zalratec.kanaoriginlite.settings

import androidx.compose.ui.graphics.vector.ImageVector

import java.util.UUID

data class SettingItem(
    val name: String,
    val description: String? = null,
    val leadingImageID: Int? = null,
    val traitImageID: Int? = null,
    val traitIcon: ImageVector? = null,
    val type : SettingsItemType = SettingsItemType.ITEM,
    val id: String = UUID.randomUUID().toString(),
    val danger: Boolean = false,
)

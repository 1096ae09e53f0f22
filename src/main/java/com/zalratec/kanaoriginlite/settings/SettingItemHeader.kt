/*
 * Draws a settings section title: one row padded at the top and sides, holding the item's name as
 * small bold text in the theme's onSecondary colour. Only the name of the passed SettingItem is
 * read.
 */
package com.zalratec.kanaoriginlite.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SettingItemHeader(item: SettingItem) {
    // The bottom padding is zero, so the label sits directly on whatever is laid out beneath it,
    // while the top padding separates it from content above.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A fixed 12sp size ignores the theme's typography, so changing text styles in the theme
        // does not resize this label.
        Text(
            text = item.name,
            color = MaterialTheme.colors.onSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

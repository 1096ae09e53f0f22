/*
 * Draws one clickable settings entry from a SettingItem. The optional parts appear in this order:
 * a 40dp leading image, then the name with an optional description below it, then an optional 20dp
 * trait image, then an optional trait icon. Each optional part is drawn only when its field on the
 * item is non-null.
 */
package com.zalratec.kanaoriginlite.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SettingItemRow(item: SettingItem, onClick: () -> Unit) {
    // The whole column is the click target. The white fill is drawn first and the theme background
    // is drawn over it, so the white shows only if the theme background is translucent.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .clickable(onClick = onClick)
        .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // spacedBy puts 10dp only between children that are actually emitted, so absent images
        // leave no extra gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // When there is no leading image, the text starts right at the 16dp padding edge.
            if (item.leadingImageID != null) {
                Image(
                    painter = painterResource(item.leadingImageID),
                    contentDescription = "crown",
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)
                )
            }
            // Weight 1 lets the text column take all width left over after the fixed-size images,
            // which pushes the trait image and icon to the end edge.
            Column(
                modifier = Modifier.weight(1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.name,
                    color = if (item.danger) MaterialTheme.colors.error else MaterialTheme.colors.onBackground,
                    fontWeight = FontWeight.Medium
                )
                if (item.description != null) {
                    Text(
                        text = item.description,
                        color = Color.DarkGray,
                        fontSize = 10.sp
                    )
                }
            }
            // The trait image and the trait icon are checked separately, so an item that sets both
            // shows both side by side.
            if (item.traitImageID != null) {
                Image(
                    painter = painterResource(item.traitImageID),
                    contentDescription = "trait",
                    modifier = Modifier
                        .height(20.dp)
                        .width(20.dp)
                )
            }
            if (item.traitIcon != null) {
                Icon(
                    imageVector = item.traitIcon,
                    contentDescription = ""
                )
            }
        }

    }
}

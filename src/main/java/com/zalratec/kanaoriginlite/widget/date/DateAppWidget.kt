/*
 * Renders a home-screen widget with Glance: provideGlance sets the content inside GlanceTheme, and
 * MyContent builds the layout from the item property. When item is set, a centered column shows
 * its image above its title, subtitle and description. When item is null, an empty rounded surface
 * is drawn instead. Either way, tapping the widget starts the HomeTab activity with no parameters.
 */
package com.zalratec.kanaoriginlite.widget.date

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.zalratec.kanaoriginlite.HomeTab

class DateAppWidget() : GlanceAppWidget() {

    /**
     * Data read by MyContent; it starts null, and while it stays null the widget shows only the
     * blank tappable surface.
     */
    var item: WidgetItem? = null


    /**
     * Exact mode has Glance compose the content for the exact size of each placed widget instead
     * of a fixed set of sizes.
     */
    override val sizeMode = SizeMode.Exact

    /**
     * Wrapping MyContent in GlanceTheme lets GlanceTheme.colors supply the surface and primary
     * colors used in the layout.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme() {
                MyContent()
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Composable
    fun MyContent() {
        // Copying the mutable property into a local lets the null check below smart-cast it, which
        // a var property cannot be.
        val item = this.item

        if (item != null) {
            // The root fills the widget, rounds it to 26dp and sends any tap to HomeTab; the null
            // branch repeats this, so the tap target is the same with or without data.
            Column(modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.surface)
                .cornerRadius(26.dp).clickable(actionStartActivity<HomeTab>(actionParametersOf())),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A fixed 60 by 60dp icon whatever the widget size, with the literal description
                // crown.
                Image(
                    provider = ImageProvider(item.image),
                    contentDescription = "crown",
                    modifier = GlanceModifier.width(60.dp)
                        .height(60.dp),
                )

                Spacer(modifier = GlanceModifier.height(10.dp))

                // The inner column keeps the three text lines centered together as one block below
                // the spacer.
                Column(verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // Each line is capped at one line, so long values are cut off rather than
                    // wrapping; the title is set larger and bold.
                    Text(
                        text = item.title,
                        style = TextStyle(
                            color = GlanceTheme.colors.primary,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        ),
                        maxLines = 1
                    )

                    Text(
                        text = item.subtitle,
                        style = TextStyle(
                            color = GlanceTheme.colors.primary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal
                        ),
                        maxLines = 1
                    )

                    Text(
                        text = item.description,
                        style = TextStyle(
                            color = GlanceTheme.colors.primary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal
                        ),
                        maxLines = 1
                    )
                }
            }
        } else {
            // The fallback has the same surface, corners and tap action plus 10dp padding, but no
            // children.
            Column(
                modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.surface)
                    .padding(10.dp).cornerRadius(26.dp)
                    .clickable(actionStartActivity<HomeTab>(actionParametersOf())),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

            }

        }
    }
}

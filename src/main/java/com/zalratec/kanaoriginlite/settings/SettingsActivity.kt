/*
 * Shows the settings screen in Compose. onCreate builds one SettingsViewModel bound to this
 * activity, then sets up a NavHost that starts at the "settings" route, which shows
 * SettingItemsList with that model and the nav controller. A second route, "delete_account", shows
 * DeleteAccountView. onResume then calls reloadItems on the same model instance.
 */
package com.zalratec.kanaoriginlite.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zalratec.kanaoriginlite.ui.theme.Kanaorigin_androidTheme

class SettingsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, which Android always runs before onResume, so the reload there never
     * reads an uninitialized property.
     */
    lateinit var settingModel: SettingsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        settingModel = SettingsViewModel(this)

        setContent {
            val navController = rememberNavController()
            Kanaorigin_androidTheme {
                // A surface container using the 'secondary' color from the theme
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.secondary) {
                    NavHost(navController = navController, startDestination = "settings") {
                        composable("settings") { SettingItemsList(viewModel = settingModel, controller = navController) }
                        composable("delete_account") { DeleteAccountView(controller = navController) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate.
        settingModel.reloadItems()
    }


}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    Kanaorigin_androidTheme {

    }
}

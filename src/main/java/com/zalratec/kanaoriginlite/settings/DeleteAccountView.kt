/*
 * Shows an account-deletion confirmation screen with a top bar, a bold note naming the stored
 * phone number when one exists, a dashed list of three items, and two full-width buttons below.
 * Confirm first sets KanaOriginUtils' userPhoneNumber to null and only then pops the back stack.
 * Cancel only pops. The NavController may be null, as in the preview; the buttons then still
 * respond, but no navigation happens.
 */
package com.zalratec.kanaoriginlite.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.ui.theme.Kanaorigin_androidTheme

@Composable
fun DeleteAccountView(controller: NavController? = null)
{
    val padding = 16.dp
    val mContext = LocalContext.current

    // Spaces the top bar and the content column 5dp apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(id = R.string.delete_account),
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colors.onSecondary
                )
            },
            backgroundColor = MaterialTheme.colors.background,
        )

        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //show tip
            val phoneNumber = KanaOriginUtils(mContext).userPhoneNumber
            // When no number is stored, the bold note is skipped and the dashed list becomes the
            // first content.
            if (phoneNumber != null)
            {
                // The phone number is passed as the format argument of delete_account_desc.
                Text(text = stringResource(id = R.string.delete_account_desc, phoneNumber), fontWeight = FontWeight.Bold)
            }

            // Three resource strings are joined with newlines into one Text; the first dash is
            // followed by one space, the other two by two.
            Text(text = "- "+stringResource(R.string.bind_phone_number) + "\n" +
                    "-  " + stringResource(R.string.membership_info) + "\n" +
                    "-  " + stringResource(R.string.purchase_records))


            // Takes whatever height the column leaves over, so the buttons come after that gap.
            Spacer(modifier = Modifier.weight(1F))

            //confirm delete button
            OutlinedButton(
                onClick = {
                    KanaOriginUtils(mContext).userPhoneNumber = null
                    controller?.popBackStack()
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(id = R.string.confirm_delete), textAlign = TextAlign.Center)
            }

            Spacer(modifier = Modifier.height(5.dp))


            //cancel button
            OutlinedButton(
                onClick = {
                    controller?.popBackStack()
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                // Only the cancel label uses the delete_red color; the confirm label keeps the
                // default.
                Text(text = stringResource(id = R.string.cancel), textAlign = TextAlign.Center, color = colorResource(id = R.color.delete_red))
            }
            // Adds to the column's 16dp padding, leaving 41dp under the cancel button.
            Spacer(modifier = Modifier.height(25.dp))

        }

    }
}


/**
 * Renders without a controller, so taps in the preview navigate nowhere.
 */
@Preview(showBackground = false)
@Composable
fun DeleteAccountPreview()
{
    // Supplies the app theme, so MaterialTheme.colors resolves to the app's palette.
    Kanaorigin_androidTheme {
        DeleteAccountView()
    }
}

/*
 * Shows a dialog where a signed-in user enters a redeem code, which is checked against the coupon
 * verify endpoint using the stored user token. The confirm button calls checkRedeemCode, and the
 * parsed response goes to verifyFinishListener. Both the success and failure paths post back to
 * the main thread before running the callbacks. Every failure is reported as one localized message
 * shown in a Toast.
 */
package com.zalratec.kanaoriginlite.purchase.redeem_code

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.transition.Scene

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.MJDCouponVerifyResponse
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.mjdPayHOST

import java.io.Reader
import java.net.URLEncoder

class RedeemCodeDialog(context: Context, themeId: Int) : Dialog(context, themeId)  {

    var verifyFinishListener: ((response: MJDCouponVerifyResponse) -> Unit)? = null
        /**
         * The JVM name is changed so this property setter does not clash with
         * setVerifyFinishListener, which has the same JVM signature.
         */
        @JvmName("assignVerifyFinishListener") set

    fun setVerifyFinishListener(listener: (response: MJDCouponVerifyResponse) -> Unit) {
        verifyFinishListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.redeem_code_dialog)
        setCanceledOnTouchOutside(false)

        val sceneRoot = (findViewById(R.id.scene_root) as ViewGroup)

        val scene = Scene.getSceneForLayout(sceneRoot, R.layout.redeem_code_verify, context)

        scene.sceneRoot.findViewById<Button>(R.id.confirmButton).setOnClickListener {
            val phoneNumber = KanaOriginUtils(context).userPhoneNumber

            // Without a stored phone number, a click does nothing and shows no message.
            if (phoneNumber != null) {
                // The text of phoneNumberEditText is sent as the redeem code, and the stored phone
                // number is the second argument.
                checkRedeemCode(scene.sceneRoot.findViewById<EditText>(R.id.phoneNumberEditText).text.toString(), phoneNumber, complete = {
                    verifyFinishListener?.invoke(it)
                }, error = {
                    if (it != null) {
                        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                    }
                })
            }
        }

        scene.sceneRoot.findViewById<Button>(R.id.cancelPurchaseButton).setOnClickListener {
            dismiss()
        }
    }

    private fun responseError(function: (String?) -> Unit) {
        // Posting to the main looper lets the error callback show a Toast even when it is called
        // from a network callback thread.
        Handler(Looper.getMainLooper()).post {
            function(localizedString(context, R.string.redeem_verify_failed))
        }
    }

    private  fun checkRedeemCode(redeemCode: String, phoneNumber: String, complete: (response: MJDCouponVerifyResponse) -> Unit, error: (String?) -> Unit) {
        // Missing stored credentials skip the request and report the same localized failure.
        if (KanaOriginUtils(context).userPhoneNumber == null) {
            responseError(error)
            return
        }

        if (KanaOriginUtils(context).userID == null) {
            responseError(error)
            return
        }

        val userToken = KanaOriginUtils(context).userToken

        if (userToken == null) {
            responseError(error)
            return
        }

        // Encoding keeps codes with spaces or '&' from breaking the query; for example, "A B&C"
        // becomes "A+B%26C".
        val encodedCode = URLEncoder.encode(redeemCode, "UTF-8")

        val request = "$mjdPayHOST/coupons/verify?skuProductName=kana50&code=$encodedCode"
            .httpGet()
            .header("Authorization", userToken)

        val gson = Gson()

        request.response(object : ResponseDeserializable<MJDCouponVerifyResponse> {
            override fun deserialize(reader: Reader): MJDCouponVerifyResponse? = gson.fromJson(
                reader,
                object : TypeToken<MJDCouponVerifyResponse>() {}.type
            )
        }) { req, res, result ->
            if (result is Result.Failure) {
                // Network errors, HTTP error statuses and parse failures all produce the same
                // message.
                responseError(error)
            } else if (result is Result.Success) {
                val response = result.get()
                println(response.type)

                // The response is handed over on the main thread, so listeners can update views
                // directly.
                Handler(Looper.getMainLooper()).post {
                    complete(response)
                }
            }
        }
    }
}

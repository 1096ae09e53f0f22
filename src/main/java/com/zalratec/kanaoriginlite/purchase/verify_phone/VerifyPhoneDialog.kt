/*
 * Runs a three-step phone verification dialog made of an intro scene, a phone-number scene and a
 * code scene, which are swapped inside one root with a fade transition. A valid number is sent
 * through requestVerifyCode, and its success moves the dialog to the code scene. The code is then
 * sent through loginWithCode, which stores the user id, token and membership flag. After that the
 * dialog saves the phone number, reports true to verifyFinishListener and dismisses. The
 * phoneNumber field carries the number from the number scene to the code scene, and network
 * replies are posted to the main looper before they touch views or show Toasts.
 */
package com.zalratec.kanaoriginlite.purchase.verify_phone

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.MJDUser
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.VerifyCode
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.miaojiandaoProduction
import java.io.Reader

/**
 * A dialog built with a theme resource; onCreate calls setCanceledOnTouchOutside(false), so taps
 * outside the dialog do not close it partway through the flow.
 */
class VerifyPhoneDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Called with true after the code login succeeds; the shown code never passes false, and the
     * cancel buttons dismiss the dialog without calling it.
     */
    var verifyFinishListener: ((Boolean) -> Unit)? = null
        /**
         * The setter gets a different JVM name because the property's default setter would have
         * the same JVM signature as the setVerifyFinishListener function below.
         */
        @JvmName("assignVerifyFinishListener") set

    fun setVerifyFinishListener(listener: (Boolean) -> Unit) {
        verifyFinishListener = listener
    }

    /**
     * Set only after the number passes the length check; the code scene reads it for its hint,
     * resend and login, and each of those does nothing while it is null.
     */
    var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.verify_phone_dialog)

        setCanceledOnTouchOutside(false)

        val sceneLayout = findViewById<ViewGroup>(R.id.scene_root)
        // getSceneForLayout returns the scene cached for this root and layout, so the same three
        // scene objects are reused on every transition.
        val scene1 = Scene.getSceneForLayout(sceneLayout, R.layout.verify_phone_intro_0, context)
        val scene2 = Scene.getSceneForLayout(sceneLayout, R.layout.verify_phone_input_number_1, context)
        val scene3 = Scene.getSceneForLayout(sceneLayout, R.layout.verify_phone_input_code_2, context)

        val transition = TransitionInflater.from(context).inflateTransition(R.transition.fade_transition)

        val dismissGoto = { this.dismiss() }
        scene1.sceneRoot.findViewById<Button>(R.id.confirmButton).setOnClickListener {
            TransitionManager.go(scene2, transition)
        }
        scene1.sceneRoot.findViewById<Button>(R.id.cancelPurchaseButton).setOnClickListener {
            dismissGoto()
        }

        // Runs each time scene2 is entered, after its layout is inflated into the root, so the
        // listeners are bound to the freshly inflated views.
        scene2.setEnterAction {
            scene2.sceneRoot.findViewById<Button>(R.id.cancelPurchaseButton).setOnClickListener {
                dismissGoto()
            }

            val confirmButton = scene2.sceneRoot.findViewById<Button>(R.id.confirmButton)
            confirmButton.isEnabled = true

            val phoneInput = scene2.sceneRoot.findViewById<EditText>(R.id.phoneNumberEditText)
            confirmButton.setOnClickListener {
                val phone = phoneInput.text.toString()
                // Only the length is checked: any 11-character entry passes, while a 10-character
                // entry shows the invalid hint and keeps the user on this scene.
                if (phone.length == 11) {
                    phoneNumber = phone
                    Toast.makeText(context, localizedString(context, R.string.verify_code_getting), Toast.LENGTH_LONG).show()
                    // Disabled while the request runs so repeated taps don't send several codes.
                    // The reply, success or failure, turns it back on.
                    confirmButton.isEnabled = false
                    requestVerifyCode(phone, {
                        confirmButton.isEnabled = true
                        TransitionManager.go(scene3, transition)
                    }, { message ->
                        confirmButton.isEnabled = true
                        message?.let {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                        }
                    })
                } else {
                    confirmButton.isEnabled = true
                    Toast.makeText(context, localizedString(context, R.string.phone_number_invalid_hint), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Each entry into scene3, including the re-entry after a successful resend, rewrites the
        // hint, disables resend and starts a new 60 second timer.
        scene3.setEnterAction {
            val hintTextView = scene3.sceneRoot.findViewById<TextView>(R.id.hintTextView)
            phoneNumber?.let {
                hintTextView.text = "${localizedString(context, R.string.verify_code_sent_to)} $phoneNumber"
            }
            // In this scene the button with the cancel id works as the resend button.
            val countdownButton = scene3.sceneRoot.findViewById<Button>(R.id.cancelPurchaseButton)
            countdownButton.isEnabled = false
            countdownButton.setOnClickListener {
                phoneNumber?.let { phone ->
                    requestVerifyCode(phone, {
                        // Going to scene3 again re-runs its enter action, which restarts the
                        // countdown and rebinds the buttons to the new views.
                        TransitionManager.go(scene3, transition)
                    }, {message ->
                        message?.let {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                        }
                    })
                }
            }
            // Resend stays disabled until the 60 second countdown finishes
            var seconds = 60
            object: CountDownTimer(60000, 1000) {
                override fun onFinish() {
                    countdownButton.text = localizedString(context, R.string.resend)
                    countdownButton.isEnabled = true
                }

                override fun onTick(p0: Long) {
                    // seconds is captured by the timer object and drops by one on each tick, so
                    // the label shows the remaining count next to the resend text.
                    seconds--
                    countdownButton.text = "${localizedString(context, R.string.resend)}(${seconds})"
                }
            }.start()

            val confirmButton = scene3.sceneRoot.findViewById<Button>(R.id.confirmButton)
            // In this layout the code field uses the phone number id.
            val verifyInputEditText = scene3.sceneRoot.findViewById<EditText>(R.id.phoneNumberEditText)
            confirmButton.setOnClickListener {
                phoneNumber?.let {
                    // On failure only a Toast is shown and the dialog stays open, so the user can
                    // correct the code or wait to resend.
                    loginWithCode(it, verifyInputEditText.text.toString(), {
                        Toast.makeText(context, localizedString(context, R.string.verify_code_success), Toast.LENGTH_LONG).show()
                        // When this runs, loginWithCode has already stored the user id and token
                        // on the response thread, before it posted complete.
                        KanaOriginUtils(context).userPhoneNumber = it
                        if (verifyFinishListener != null) {
                            verifyFinishListener!!(true)
                        }
                        this.dismiss()
                    }, {
                        Toast.makeText(context, localizedString(context, R.string.verify_code_failed), Toast.LENGTH_LONG).show()
                    })
                }
            }
        }
    }

    /**
     * Sends a GET request with the phone number as a query parameter. On Failure, error receives
     * the exception's localizedMessage, which can be null, and callers show a Toast only when it
     * is not null. On Success, complete is called without passing on any parsed data. Both
     * callbacks are posted to the main looper because they change views.
     */
    private fun requestVerifyCode(phone: String, complete: () -> Unit, error: (message: String?) -> Unit) {
        val gson = Gson()
        "$miaojiandaoProduction/users/verify_phone?phoneNumber=$phone"
                .httpGet()
                .response(object: ResponseDeserializable<VerifyCode> {
                    override fun deserialize(reader: Reader) = gson.fromJson<VerifyCode>(reader, object : TypeToken<VerifyCode>() {}.type)
                }) { _, _, result ->
                    when (result) {
                        is Result.Failure -> {
                            val ex = result.getException()
                            println(ex)
                            Handler(Looper.getMainLooper()).post {
                                error(ex.localizedMessage)
                            }

                        }
                        is Result.Success -> {
                            Handler(Looper.getMainLooper()).post(complete)
                        }
                    }
                }

    }

    /**
     * POSTs the phone number and code as parameters. On Success it writes the user id, the first
     * Authorization header value as the token, and the kana50 flag through KanaOriginUtils, then
     * posts complete. Because of this order, the stored values are already in place when the
     * dialog's success handler runs.
     */
    private fun loginWithCode(phone: String, code: String, complete: () -> Unit, error: (message: String?) -> Unit) {
        val gson = Gson()
        "$miaojiandaoProduction/users/phone_account"
                .httpPost(listOf("phoneNumber" to phone, "code" to code))
                .response(object: ResponseDeserializable<MJDUser> {
                    override fun deserialize(reader: Reader) = gson.fromJson<MJDUser>(reader, object : TypeToken<MJDUser>() {}.type)
                }) { _, response, result ->
                    when (result) {
                        is Result.Failure -> {
                            val ex = result.getException()
                            println(ex)
                            Handler(Looper.getMainLooper()).post {
                                error(ex.localizedMessage)
                            }
                        }
                        is Result.Success -> {
                            KanaOriginUtils(context).userID = result.get().id
                            KanaOriginUtils(context).userToken = response.header("Authorization").first()
                            // Any membership whose type is kana50 sets the paid flag to true; when
                            // nothing matches, the stored flag is left as it was rather than
                            // cleared.
                            result.get().memberships.find {
                                it.membershipType == "kana50"
                            }?.let {
                                KanaOriginUtils(context).isPaidUserFor50KanaLession = true
                            }

                            Handler(Looper.getMainLooper()).post(complete)
                        }
                    }

                }
    }
}

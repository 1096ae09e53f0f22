/*
 * Wraps one verification code, serialized under the verification_code key.
 */
package com.zalratec.kanaoriginlite

import com.google.gson.annotations.SerializedName

data class VerifyCode(
    @SerializedName("verification_code") val verification_code: String
)

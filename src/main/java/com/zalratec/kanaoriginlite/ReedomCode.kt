/*
 * Carries a redemption reply: a numeric status, voucher value, error and message, each mapped by
 * SerializedName.
 */
package com.zalratec.kanaoriginlite

import com.google.gson.annotations.SerializedName

data class ReedomCode(
    @SerializedName("status") val status: Number,
    @SerializedName("voucherValue") val voucherValue: Number,
    @SerializedName("error") val error: String,
    @SerializedName("message") val message: String
)

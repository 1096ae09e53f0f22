/*
 * Holds a coupon check result: its type, voucher value, code and price.
 */
package com.zalratec.kanaoriginlite

data class MJDCouponVerifyResponse(
    val type: String,
    val voucherValue: Number,
    val code: String,
    val price: Number
)

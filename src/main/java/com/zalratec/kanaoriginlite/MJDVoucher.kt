/*
 * Holds a voucher's code, numeric id and value as one immutable record.
 */
package com.zalratec.kanaoriginlite

data class MJDVoucher(val code: String, val voucherId: Number, val voucherValue: Number)

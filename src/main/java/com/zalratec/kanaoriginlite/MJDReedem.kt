/*
 * Pairs an order with a voucher as one immutable value.
 */
package com.zalratec.kanaoriginlite

data class MJDReedem(val order: MJDOrder, val voucher: MJDVoucher)

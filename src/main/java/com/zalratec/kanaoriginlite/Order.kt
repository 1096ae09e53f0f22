/*
 * Models an order record whose fields map by SerializedName to identically named JSON keys.
 */
package com.zalratec.kanaoriginlite

import com.google.gson.annotations.SerializedName

data class Order(@SerializedName("order_no") val order_no : String,
                 @SerializedName("req_date") val req_date: String,
                 @SerializedName("stat") val stat: String,
                 @SerializedName("amount") val amount: String,
                 @SerializedName("trade_type") val trade_type: String)

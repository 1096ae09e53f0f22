/*
 * Wraps a single order status string and carries no other order data.
 */
package com.zalratec.kanaoriginlite

data class MJDOrder(
    val status: String
)

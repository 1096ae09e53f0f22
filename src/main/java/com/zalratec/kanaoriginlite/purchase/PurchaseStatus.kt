package com.zalratec.kanaoriginlite.purchase

/**
 * What PurchaseDialog reports to its purchaseListener.
 */
enum class PurchaseStatus {
    SUCCESS,
    RESTORING,
    ERROR
}

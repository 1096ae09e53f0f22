/*
 * Describes a user by id and phone number, plus a list of nested membership records.
 */
package com.zalratec.kanaoriginlite

data class MJDUser(
    val id: String,
    val phoneNumber: String,
    val memberships: List<Membership>
) {
    data class Membership(
        val createdAt: String,
        val membershipType: String,
        val updatedAt: String,
        val expiryDate: String,
        val deletedAt: Any? = null,
        val id: String
    )
}

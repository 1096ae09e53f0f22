/*
 * Lets Fuel turn a response body into an MJDUser by handing its reader to the supplied Gson with a
 * TypeToken-derived type.
 */
package com.zalratec.kanaoriginlite.custom_view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalratec.kanaoriginlite.MJDUser
import java.io.Reader

class MembershipDeserializer(private val gson: Gson): ResponseDeserializable<MJDUser> {
    override fun deserialize(reader: Reader) = gson.fromJson<MJDUser>(reader, object : TypeToken<MJDUser>() {}.type)
}

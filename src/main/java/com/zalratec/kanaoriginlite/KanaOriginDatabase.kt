/*
 * Hands out the preload and local Room databases for the context this object was built with.
 */
package com.zalratec.kanaoriginlite

import android.content.Context
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase

class KanaOriginDatabase(val context: Context) {

    /**
     * The !! turns a null from the getter into a NullPointerException at this call.
     */
    fun preload_db(): PreloadRoomDatabase {
        return PreloadRoomDatabase.getKanaRoomDatabase(context)!!
    }

    fun local_db(): KanaRoomDatabase {
        return KanaRoomDatabase.getKanaRoomDatabase(context)!!
    }

}

@file:JvmName("LessonListRecyclerViewAdapterKt")

package com.zalratec.kanaoriginlite.lesson

import android.content.Context
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.memo.LangKind

/**
 * Returns the learned fraction of kanas sharing this kana's section and type. For example, 3
 * learned out of 5 gives 0.6f. An empty match list gives 0f/0f, which is NaN.
 */
fun findLearnedInListData(kana: KanaData, kanas: List<KanaData>, kanaType: LangKind, context: Context): Float {

    var kLine =  kanas
        .filter { kanaData -> kanaData.section == kana.section && kanaData.type == kana.type }

    // The "origin" group also counts the "nn" entries.
    if (kana.section == "origin") {

        kLine = kLine.plus(kanas.filter { kanaData ->
            kanaData.section == "nn" && kanaData.row == "nn"
        })
    }

    val kanaLearned by lazy {

        // Any other LangKind counts as nothing learned.
        when(kanaType){
            LangKind.HIRAGANA -> kLine.filter { it.getHiraganaLearned(context) }
            LangKind.KATAKANA -> kLine.filter { it.getKatakanaLearned(context) }
            else -> { emptyList() }
        }
    }

    val totalCount = kLine.count()
    val learnedCount = kanaLearned.size

    val progress =  (learnedCount.toFloat()/ totalCount.toFloat())

    System.out.println(kana.hiragana + " " + learnedCount + " " + totalCount + " " + progress)
    return progress
}

/*
 * Marks whether a mother-language test or a lesson has just finished.
 */
package com.zalratec.kanaoriginlite.memo

enum class SummeryNextStepType {
    MOTHER_LAN_TEST_FINISHED, LESSON_FINISHED
}

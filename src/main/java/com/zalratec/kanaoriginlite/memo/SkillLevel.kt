/*
 * The three grades Question.skillLevel returns, ordered from slowest to fastest response.
 */
package com.zalratec.kanaoriginlite.memo

enum class SkillLevel {
    LOW, MEDIUM, HIGH
}

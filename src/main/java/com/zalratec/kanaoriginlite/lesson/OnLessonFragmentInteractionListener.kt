/*
 * Callback through which a host receives the lesson row the user picked, which may be null.
 */
package com.zalratec.kanaoriginlite.lesson

interface OnLessonFragmentInteractionListener {
    fun onKanaListFragmentInteraction(item: LessonPresent?)
}

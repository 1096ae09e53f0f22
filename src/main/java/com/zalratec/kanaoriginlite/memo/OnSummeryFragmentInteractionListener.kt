/*
 * Callback that continues with the given SummeryNextStepType step.
 */
package com.zalratec.kanaoriginlite.memo

interface OnSummeryFragmentInteractionListener {
    fun continueNextStep(nextStepType: SummeryNextStepType)
}

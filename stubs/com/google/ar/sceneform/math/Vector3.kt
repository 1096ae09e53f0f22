// Stand-in for Sceneform's math types (see stubs/com/google/ar/sceneform/SceneView.kt).
package com.google.ar.sceneform.math

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Fields are read-only here; Sceneform's Vector3 and Quaternion have writable ones.
 */
class Vector3(val x: Float, val y: Float, val z: Float) {
    companion object {
        fun left() = Vector3(-1f, 0f, 0f)
    }
}

class Quaternion(val x: Float = 0f, val y: Float = 0f, val z: Float = 0f, val w: Float = 1f) {
    companion object {
        /** Rotation of [degrees] around [axis]. */
        fun axisAngle(axis: Vector3, degrees: Float): Quaternion {
            val half = Math.toRadians(degrees.toDouble()) / 2
            val length = sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z)
            val s = (sin(half) / length).toFloat()
            return Quaternion(axis.x * s, axis.y * s, axis.z * s, cos(half).toFloat())
        }
    }
}

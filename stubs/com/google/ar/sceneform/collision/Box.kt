// Stand-in for Sceneform's collision shapes (see stubs/com/google/ar/sceneform/SceneView.kt).
package com.google.ar.sceneform.collision

import com.google.ar.sceneform.math.Vector3

open class CollisionShape

class Box(val size: Vector3) : CollisionShape()

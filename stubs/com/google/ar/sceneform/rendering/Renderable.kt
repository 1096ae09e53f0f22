// Stand-in for Sceneform's rendering types (see stubs/com/google/ar/sceneform/SceneView.kt). No model
// file is read or drawn: a built ModelRenderable is a unit box, the clear colour fills the view.
package com.google.ar.sceneform.rendering

import android.content.Context
import android.net.Uri
import com.google.ar.sceneform.SceneView
import com.google.ar.sceneform.collision.Box
import com.google.ar.sceneform.collision.CollisionShape
import com.google.ar.sceneform.math.Vector3
import java.util.concurrent.CompletableFuture

class Color(val argb: Int)

class Renderer(private val view: SceneView) {
    fun setClearColor(color: Color) = view.setBackgroundColor(color.argb)
}

open class Renderable {
    var collisionShape: CollisionShape? = Box(Vector3(1f, 1f, 1f))
}

class ModelRenderable : Renderable() {
    class Builder {
        fun setSource(context: Context, sourceUri: Uri): Builder = this

        fun build(): CompletableFuture<ModelRenderable> = CompletableFuture.completedFuture(ModelRenderable())
    }

    companion object {
        fun builder() = Builder()
    }
}

// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer that can't be had: SceneView is a
// plain view filled with the renderer's clear colour; it renders no model. While resumed it ticks
// the scene's update listeners once a frame, as the real view does. Only the members the app calls.
package com.google.ar.sceneform

import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Renderable
import com.google.ar.sceneform.rendering.Renderer

class SceneView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val scene = Scene()
    var renderer: Renderer? = Renderer(this)
        private set
    private var running = false
    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!running) return
            scene.dispatchUpdate(FrameTime(frameTimeNanos))
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    fun resume() {
        if (running || renderer == null) return
        running = true
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    fun pause() {
        running = false
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    fun destroy() {
        pause()
        renderer = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scene.dispatchPeekTouch(HitTestResult(), event)
        return true
    }
}

class FrameTime(val frameTimeNanos: Long)

class HitTestResult

open class NodeParent {
    val children = mutableListOf<Node>()

    fun addChild(child: Node) {
        child.setParent(this)
    }
}

class Scene : NodeParent() {
    fun interface OnPeekTouchListener { fun onPeekTouch(hitTestResult: HitTestResult, motionEvent: MotionEvent) }
    fun interface OnUpdateListener { fun onUpdate(frameTime: FrameTime) }

    val camera = Camera()
    private val peekTouchListeners = mutableListOf<OnPeekTouchListener>()
    private val updateListeners = mutableListOf<OnUpdateListener>()

    fun addOnPeekTouchListener(listener: OnPeekTouchListener) { peekTouchListeners.add(listener) }
    fun addOnUpdateListener(listener: OnUpdateListener) { updateListeners.add(listener) }

    internal fun dispatchPeekTouch(hit: HitTestResult, event: MotionEvent) = peekTouchListeners.toList().forEach { it.onPeekTouch(hit, event) }
    internal fun dispatchUpdate(frameTime: FrameTime) = updateListeners.toList().forEach { it.onUpdate(frameTime) }
}

open class Node : NodeParent() {
    var name: String? = null
    var parent: NodeParent? = null
        private set
    val scene: Scene?
        get() = parent as? Scene
    var renderable: Renderable? = null
    var localPosition = Vector3(0f, 0f, 0f)
    var localRotation = Quaternion()
    var localScale = Vector3(1f, 1f, 1f)
    /** Nodes here hang from the scene itself, so world and local position coincide. */
    var worldPosition: Vector3
        get() = localPosition
        set(value) { localPosition = value }

    fun setParent(newParent: NodeParent?) {
        parent?.children?.remove(this)
        parent = newParent
        newParent?.children?.add(this)
    }
}

class Camera : Node() {
    var verticalFovDegrees = 90f
}

// Stand-in for Sceneform's gesture helpers (see stubs/com/google/ar/sceneform/SceneView.kt): nodes
// keep their controllers' switches and the system remembers the selected node; no gestures are read.
package com.google.ar.sceneform.ux

import android.util.DisplayMetrics
import com.google.ar.sceneform.Node

interface SelectionVisualizer

class FootprintSelectionVisualizer : SelectionVisualizer

class TransformationSystem(val displayMetrics: DisplayMetrics, val selectionVisualizer: SelectionVisualizer) {
    var selectedNode: TransformableNode? = null
        private set

    fun selectNode(node: TransformableNode?): Boolean {
        selectedNode = node
        return true
    }
}

class TransformationController(var isEnabled: Boolean = true)

class TransformableNode(val transformationSystem: TransformationSystem) : Node() {
    val rotationController = TransformationController()
    val scaleController = TransformationController()
    val translationController = TransformationController()
}

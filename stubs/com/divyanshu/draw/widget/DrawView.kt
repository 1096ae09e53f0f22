// Stand-in for AndroidDraw's DrawView (com.divyanshu.draw.widget), which no registry serves:
// a plain view that draws the user's finger strokes and clears them, with only the members the app calls.
package com.divyanshu.draw.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DrawView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        strokeWidth = 8f
    }
    /** The strokes drawn so far, each with the colour and width it was drawn in. */
    private val strokes = mutableListOf<Pair<Path, Paint>>()

    fun setColor(newColor: Int) {
        paint.color = newColor
    }

    fun setStrokeWidth(newStrokeWidth: Float) {
        paint.strokeWidth = newStrokeWidth
    }

    fun clearCanvas() {
        strokes.clear()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> strokes.add(Path().apply { moveTo(event.x, event.y) } to Paint(paint))
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(event.x, event.y)
            else -> return false
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.forEach { (path, strokePaint) -> canvas.drawPath(path, strokePaint) }
    }
}

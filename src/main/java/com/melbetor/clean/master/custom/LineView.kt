/*
 * Draws one point of a curve from seven values. Every setter stores its value and calls
 * invalidate, which only marks the view for redrawing, so setting all of them in a row costs one
 * onDraw. onDraw turns each value into a height through valueY, then draws the point and the
 * half-lines asked for.
 */
package com.melbetor.clean.master.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One hour of the temperature curve: the current value as a point placed between minValue (bottom)
 * and maxValue (top), with half-lines towards the neighbouring hours' values where asked.
 */
class LineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private var maxValue = 0f
    private var minValue = 0f
    private var currentValue = 0f
    private var lastValue = 0f
    private var nextValue = 0f
    private var drawLeftLine = false
    private var drawRightLine = false
    /**
     * Four dp in pixels, for example 12 px at density 3; it is also the margin valueY keeps at top
     * and bottom.
     */
    private val radius = 4 * resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setMaxValue(value: Float) {
        maxValue = value
        invalidate()
    }

    fun setMinValue(value: Float) {
        minValue = value
        invalidate()
    }

    fun setCurrentValue(value: Float) {
        currentValue = value
        invalidate()
    }

    fun setLastValue(value: Float) {
        lastValue = value
        invalidate()
    }

    fun setNextValue(value: Float) {
        nextValue = value
        invalidate()
    }

    fun setDrawLeftLine(draw: Boolean) {
        drawLeftLine = draw
        invalidate()
    }

    fun setDrawRightLine(draw: Boolean) {
        drawRightLine = draw
        invalidate()
    }

    /**
     * The height for value: maxValue at the top and minValue at the bottom, kept a radius inside
     * the view. Equal bounds put every value in the middle.
     */
    fun valueY(value: Float): Float {
        val range = maxValue - minValue
        val ratio = if (range == 0f) 0.5f else (maxValue - value) / range
        // Worked case: max 30, min 20, value 25, height 100 px and radius 4 give ratio 0.5 and y =
        // 4 + 0.5 × 92 = 50. A value above maxValue gives a negative ratio and lands above the top
        // margin, possibly outside the view.
        return radius + ratio * (height - 2 * radius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = valueY(currentValue)
        // Each half-line ends at the edge, halfway to the neighbour, so adjacent rows join up.
        if (drawLeftLine) {
            // With last 20 and current 30, the line starts at the height for 25.
            canvas.drawLine(0f, valueY((lastValue + currentValue) / 2), cx, cy, paint)
        }
        if (drawRightLine) {
            canvas.drawLine(cx, cy, width.toFloat(), valueY((currentValue + nextValue) / 2), paint)
        }
        canvas.drawCircle(cx, cy, radius, paint)
    }
}

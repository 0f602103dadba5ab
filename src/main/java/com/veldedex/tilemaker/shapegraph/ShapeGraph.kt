/*
 * Keeps an undo/redo history of shapes and, in parallel, the anchor points each shape creates,
 * with currentState counting how many entries of both arrays are live. Slot 0 holds an empty shape
 * and the root anchor, so currentState starts at 1 and never drops below it. Adding a shape first
 * trims any redo entries and then appends the shape. It then computes the shape's anchors from
 * intersections with fixed root lines and with earlier shapes of the same kind, and only
 * afterwards advances the cursor. Undo and redo just move the cursor, while shapes and anchors
 * expose the live prefix.
 */
package com.veldedex.tilemaker.shapegraph

import kotlin.properties.ReadWriteProperty

/**
 * Shape history with undo/redo and anchor points for connection
 */
class ShapeGraph {
    var shapeGraphDelegate: ShapeGraphDelegate? = null

    val root = Anchor(0.0, 0.0)

    private var shapeHistory = arrayOf<Shape>()
    private var anchorHistory = arrayOf<List<Anchor>>()

    private val max = 6400.0
    private val dist = 10.0

    /**
     * Number of live history entries; entries past it form the redo stack.
     */
    private var currentState = 1

    private val rootLineOffset: Array<Point>

    init {
        // The root sits in slot 0 with no earlier anchor to measure against, so its proxy is the
        // largest double.
        root.proxy = Double.MAX_VALUE
        var revolutions = arrayOf<Point>()
        val start = Vector2d(10.0,0.0)
        val mat = Matrix()
        mat.setRotation(22.5)
        // Nine points 10 units from the origin, each 22.5° on from the last; the first is already
        // turned once, so none lies at 0°.
        for (i in 0..8) {
            start.apply(mat)
            revolutions += start.point
        }
        rootLineOffset = revolutions
        // Slot 0 of both histories, matching currentState = 1, so undo can never remove the root
        // anchor.
        shapeHistory += EmptyShape()
        anchorHistory += listOf(root)
    }

    val shapes: List<Shape>
        get() {
            // drop redo stack
            return shapeHistory.dropLast(shapeHistory.size - (currentState))
        }

    val anchors: List<List<Anchor>>
        get() {
            return anchorHistory.dropLast(anchorHistory.size - (currentState))
        }

    private fun calculateAnchorsFor(shape: Shape) {
        var newAnchors = arrayOf<Anchor>()

        when (shape) {
            is Circle -> {
                // calculate circle -> root lines
                shape.revolutions.forEach { revolution ->
                    rootLineOffset.forEach {
                        // Each root line starts at the origin and passes through an offset point;
                        // whatever points lineCircleIntersection returns for every revolved copy
                        // of the circle become anchors.
                        Intersections.lineCircleIntersection(
                            circle_t(revolution.x, revolution.y, shape.radius),
                            line_t(0.0, 0.0, it.x, it.y)
                        ).forEach {
                            newAnchors += Anchor(it.x, it.y)
                        }
                    }
                }

                // circles we should test for intersection all shape rev to others
                val circles = shapeHistory.filterIsInstance<Circle>()
                // shapeHistory already contains the new circle, so its own revolved copies are
                // also tested against each other.
                circles.forEach { c ->
                    c.revolutions.forEach { revolution ->
                        val c1 = circle_t(revolution.x, revolution.y, c.radius)

                        shape.revolutions.forEach { srev ->
                            val c2 = circle_t(srev.x, srev.y, shape.radius)
                            Intersections.circleCircleIntersection(c1, c2).forEach {
                                newAnchors += Anchor(it.x, it.y)
                            }
                        }

                    }
                }

            }

            is Line -> {
                // calculate line to root

                shape.revolutions.forEach { revolution ->
                    rootLineOffset.forEach {
                        // Here each root line is built from an offset point and its negation, so
                        // it is symmetric about the origin, whereas the circle case starts at the
                        // origin.
                        Intersections.lineLineIntersection(
                            line_t(revolution.first.x, revolution.first.y, revolution.second.x, revolution.second.y),
                            line_t(it.x, it.y, -it.x, -it.y)
                        ).forEach {
                            newAnchors += Anchor(it.x, it.y)
                        }
                    }

                }

                // calculate line to lines
                // lines we should test for intersection all shape rev to others
                val lines = shapeHistory.filterIsInstance<Line>()
                // As with circles, this list includes the new line itself.
                lines.forEach { l ->
                    l.revolutions.forEach { revolution ->
                        val l1 = line_t(revolution.first.x, revolution.first.y, revolution.second.x, revolution.second.y)

                        shape.revolutions.forEach { srev ->
                            val l2 = line_t(srev.first.x, srev.first.y, srev.second.x, srev.second.y)
                            Intersections.lineLineIntersection(l1, l2).forEach {
                                newAnchors += Anchor(it.x, it.y)
                            }
                        }

                    }
                }
            }
        }


        val buffer = mutableListOf<Anchor>()
        // Gathers every anchor of the live states. purgeHistory has already run in each add
        // method, so no redo entries are included, and the new anchors are not yet appended.
        anchorHistory.forEach { aa -> buffer.addAll(aa) }

        // initialize proxy on anchors
        val combined = buffer.toList<Anchor>()
        // Each new anchor's proxy is lowered to its distance from the nearest earlier anchor; new
        // anchors are not compared with one another.
        newAnchors.forEachIndexed { i, a ->
            combined.forEach { externalAnch ->
                if (a !== externalAnch) {
                    val d = a.distanceTo(externalAnch)
                    if (d < a.proxy) {
                        a.proxy = d
                    }
                }
            }
        }
        // Appending here keeps exactly one anchor list per shape, aligned with shapeHistory by
        // index.
        anchorHistory += newAnchors.toList()
    }


    fun addCircle(to: Anchor, radius: Double) {
        // Purge, append, then count up, so the new shape lands at index currentState, and only
        // then tell the delegate.
        purgeHistory()
        val c = Circle(Point(to.x, to.y), radius)
        shapeHistory += c
        calculateAnchorsFor(c)
        currentState++
        shapeGraphDelegate?.onUndoStateChanged()
    }

    fun addLine(from: Anchor, to: Anchor) {
        purgeHistory()
        val l = Line(Point(from.x, from.y), Point(to.x, to.y))
        shapeHistory += l
        calculateAnchorsFor(l)
        currentState++
        shapeGraphDelegate?.onUndoStateChanged()
    }

    fun addShape(shape: Shape) {
        purgeHistory()
        shapeHistory += shape
        calculateAnchorsFor(shape)
        currentState++
        shapeGraphDelegate?.onUndoStateChanged()
    }

    fun undo() {
        if (canUndo) {
            // Undo and redo only move the cursor. The delegate is notified only when a shape is
            // added or the graph is reset, once the cursor is in place.
            currentState--
        }
    }

    /**
     * Index 0 is the permanent empty state, so undo stops at 1.
     */
    val canUndo get() = currentState > 1

    fun redo() {
        if (canRedo) {
            currentState++
        }
    }

    private fun addAnchor(to: ReadWriteProperty<Any, Array<Anchor>>, x: Double, y: Double) {

    }

    /**
     * Example: after two adds, size is 3 and currentState is 3. One undo gives 2, so redo is
     * possible, and a third add would first cut both arrays back to 2 entries.
     */
    val canRedo get() = currentState < shapeHistory.size

    private fun purgeHistory() {
        // trims off the redo states
        shapeHistory = shapeHistory.copyOfRange(0, currentState)
        // copyOfRange(0, currentState) keeps exactly the live prefix; with currentState = 1, only
        // the empty shape and the root anchor list remain.
        anchorHistory = anchorHistory.copyOfRange(0, currentState)
    }

    fun reset() {
        // Setting the cursor before purging is what makes purgeHistory drop every added shape.
        currentState = 1
        purgeHistory()
        shapeGraphDelegate?.onUndoStateChanged()
    }

    interface ShapeGraphDelegate {
        fun onUndoStateChanged()
    }
}

package com.veldedex.tilemaker.shapegraph

import org.junit.Assert.assertEquals
import org.junit.Test

class ShapeGraphTest {

    @Test
    fun theDiagonalsOfOneRectangleMeetInItsMiddleAndASegmentDoesNotMeetItself() {
        val crossing = Intersections.lineLineIntersection(line_t(0.1, 0.2, 0.5, 0.4), line_t(0.1, 0.4, 0.5, 0.2)).single()
        assertEquals(0.3, crossing.x, 1e-9)
        assertEquals(0.3, crossing.y, 1e-9)
        assertEquals(0, Intersections.lineLineIntersection(line_t(0.1, 0.2, 0.5, 0.4), line_t(0.5, 0.4, 0.1, 0.2)).size)
    }

    @Test
    fun theDelegateHearsOfAnAddOnceItCanBeUndoneAndOfAReset() {
        val graph = ShapeGraph()
        val canUndo = mutableListOf<Boolean>()
        graph.shapeGraphDelegate = object : ShapeGraph.ShapeGraphDelegate {
            override fun onUndoStateChanged() {
                canUndo += graph.canUndo
            }
        }
        graph.addCircle(graph.root, 0.5)
        assertEquals(listOf(true), canUndo)
        graph.reset()
        assertEquals(listOf(true, false), canUndo)
    }
}

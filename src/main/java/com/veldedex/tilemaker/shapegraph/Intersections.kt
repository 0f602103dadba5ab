/*
 * Finds where lines and circles meet, returning arrays of Point that are empty when nothing meets.
 * lineCircleIntersection treats the line as infinite, so pointsOnLineSegment can trim its result
 * to the segment. circleCircleIntersection settles concentric, tangent and non-touching cases
 * before general solving. lineLineIntersection drops overlapping segments and shared endpoints.
 */
package com.veldedex.tilemaker.shapegraph

object Intersections {
  /**
   * Solves the quadratic in t for |start + t·(end−start) − center|² = r², with t unclamped; e.g.
   * line (0,0)-(2,0), circle (1,0) r=1: a=4, b=−4, c=0, discriminant 16, t=1 and t=0 give (2,0)
   * and (0,0).
   */
  fun lineCircleIntersection(circle: circle_t, line: line_t): Array<Point> {
    val dx = line.x2 - line.x1
    val dy = line.y2 - line.y1
    val a = dx * dx + dy * dy
    val b = 2 * ((line.x1 - circle.x) * dx + (line.y1 - circle.y) * dy)
    val c = ((line.x1 - circle.x) * (line.x1 - circle.x)) + ((line.y1 - circle.y) * (line.y1 - circle.y)) - (circle.radius * circle.radius)
    val discriminant = b.times(b) - (4 * a * c)

    // A near-zero a means both ends coincide, so there is no direction to solve along.
    if (a <= 0.000001 || discriminant < 0) {
      return arrayOf()
    } else if (discriminant == 0.0) {
      val t = -b / (2 * a)

      val p = Point(line.x1 + t * dx, line.y1 + t * dy)
      return arrayOf(p)
    } else {
      val t1 = (-b + Math.sqrt(discriminant)) / (2 * a)
      val p2 = Point(line.x1 + t1 * dx, line.y1 + t1 * dy)
      val t2 = (-b - Math.sqrt(discriminant)) / (2 * a)
      val p3 = Point(line.x1 + t2 * dx, line.y1 + t2 * dy)
      return arrayOf(p2, p3)
    }
  }

  /**
   * Keeps points whose distances to both ends sum to the segment length, within 0.0001 for
   * rounding.
   */
  fun pointsOnLineSegment(line: line_t, points: Array<Point>) = points.filter { point ->
    distanceBetweenPoints(Point(line.x1, line.y1), Point(line.x2, line.y2)).like(
            distanceBetweenPoints(Point(point.x, point.y), Point(line.x1, line.y1)) +
            distanceBetweenPoints(Point(point.x, point.y), Point(line.x2, line.y2)), 0.0001)
  }.toTypedArray()

  private fun distanceBetweenPoints(pointA: Point, pointB: Point): Double {
    val x1 = pointA.x
    val y1 = pointA.y
    val x2 = pointB.x
    val y2 = pointB.y
    val dx = x1 - x2
    val dy = y1 - y2
    return Math.sqrt(dx * dx + dy * dy)
  }

  /**
   * Rotates b about a by angle radians.
   */
  private fun rotPoint(a: Point, b: Point, angle: Double): Point {
    val dx = b.x - a.x
    val dy = b.y - a.y

    val rx = Math.cos(angle) * dx + Math.sin(angle) * dy
    val ry = Math.cos(angle) * dy - Math.sin(angle) * dx

    return Point(a.x + rx, a.y + ry)
  }

  /**
   * c1 is the smaller circle; on equal radii it is right, c2 left.
   */
  fun circleCircleIntersection(left: circle_t, right: circle_t): Array<Point> {
    val c1 = if (left.radius < right.radius) left else right
    val c2 = if (left.radius >= right.radius) left else right
    val r1 = c1.radius
    val r2 = c2.radius
    val x1 = c1.x
    val y1 = c1.y
    val x2 = c2.x
    val y2 = c2.y

    val dx = x1 - x2
    val dy = y1 - y2
    val d = Math.sqrt((dx*dx) + (dy*dy))

    // Concentric circles yield no points, whether their radii match or not.
    if (d < 0.0001) {
      if (Math.abs(r2 - r1) < 0.0001) {
        return arrayOf()
      } else {
        return arrayOf()
      }
    }

    // Point on the larger circle facing the smaller circle's center
    val segmentB = Point(x2 + ((dx / d) * r2), y2 + ((dy / d) * r2))

    // Outer tangency gives one point; the next branch gives internal tangency, the smaller inside
    // the larger.
    if (Math.abs(d-(r1 + r2)) < 0.0001) {
      return arrayOf(segmentB)
    } else if (Math.abs(r2-(r1 + d)) < 0.0001) {
      return arrayOf(segmentB)
    } else if (r1 + d < r2 || r2 + r1 < d) {
      return arrayOf()
    } else {
      val segmentA = Point(x2, y2)

      // Law of cosines: a is the cosine of the angle at c2's center between segmentB and each
      // crossing; e.g. unit circles at (0,0) and (1,0): d=1, segmentB=(1,0), a=0.5, rotating ±60°
      // gives (0.5, ±0.866).
      val a = (r1*r1 - d*d - r2*r2) / (d * -2.0 * r2)

      return arrayOf(rotPoint(segmentA, segmentB, Math.acos(a)), rotPoint(segmentA, segmentB, -Math.acos(a)))
    }
  }

  fun lineLineIntersection(left: line_t, right: line_t): Array<Point> {

    //Special case: Bail out immediately if lines overlap: the same bounds, sloping the same way
    // (the two diagonals of one rectangle share their bounds too, and cross).
    if (Math.min(left.x1, left.x2).like(Math.min(right.x1, right.x2), 0.01)
            && Math.min(left.y1, left.y2).like(Math.min(right.y1, right.y2), 0.01)
            && Math.max(left.x1, left.x2).like(Math.max(right.x1, right.x2), 0.01)
            && Math.max(left.y1, left.y2).like(Math.max(right.y1, right.y2), 0.01)
            && ((left.x2 - left.x1) * (left.y2 - left.y1) >= 0)
                == ((right.x2 - right.x1) * (right.y2 - right.y1) >= 0)) {
      return arrayOf()
    }

    // Parallel segments make this zero, so ua and ub become infinite or NaN and fail the range
    // check.
    val denominator = ((right.y2 - right.y1) * (left.x2 - left.x1) - (right.x2 - right.x1) * (left.y2 - left.y1))

    val ua = ((right.x2 - right.x1) * (left.y1 - right.y1) - (right.y2 - right.y1) * (left.x1 - right.x1)) / denominator
    val ub = ((left.x2 - left.x1) * (left.y1 - right.y1) - (left.y2 - left.y1) * (left.x1 - right.x1)) / denominator

    // Is intersection along both segments
    if (!(ub >= 0 && ub <= 1 && ua >= 0 && ua <= 1)) {
      return arrayOf()
    }

    // Intersection point; endpoints shared with either segment don't count
    val point = Point(left.x1 + ua * (left.x2 - left.x1), left.y1 + ua * (left.y2 - left.y1))
    // Exact comparisons, so only a crossing computed to equal an endpoint is dropped.
    if((point.x == left.x1 && point.y == left.y1)
            || (point.x == left.x2 && point.y == left.y2)
            || (point.x == right.x1 && point.y == right.y1)
            || (point.x == right.x2 && point.y == right.y2)) {
      return arrayOf()
    }
    return arrayOf(point)
  }

}

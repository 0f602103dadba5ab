/*
 * Displays and edits a ShapeGraph of circles and lines, each drawn once per revolution copy, in
 * graph coordinates where 1.0 is half the view width from its centre. In Compass and Line modes, a
 * drag from an anchor shows a dashed preview. Releasing near a second anchor adds a shape to the
 * graph. In Fill mode, a short tap flood-fills a 2048-pixel bitmap that calculateFills filled with
 * the outlines. Fills keep their own history list and index, while other undo and redo go to
 * ShapeGraph, so canUndo and canRedo depend on the current mode. One shared Paint serves every
 * drawing routine, so each sets the style, colour, width and effects it needs before it draws.
 */
package com.veldedex.tilemaker.shapegraph

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.mirivia.chromacolorpicker.dp
import kotlin.math.min
import kotlin.math.sqrt

typealias Item = Pair<Any, MutableList<Point>>

class GraphView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context,attrs,defStyleAttr), ShapeGraph.ShapeGraphDelegate {

    var shapeGraph:ShapeGraph = ShapeGraph()
    var color:Color = Color(1.0,0.0,0.0,1.0)
    var delegate:GraphViewDelegate? = null
    var showPoints:Boolean by ViewUpdateDelegate(true)
    var mode:Mode by ViewUpdateDelegate(Mode.Compass)
    // tap detection for fill
    var pressTime: Long = 0
    // Starts far outside any screen, so the movement measured from it is huge until a press has
    // been recorded.
    var pressPoint = PointF(Float.MAX_VALUE,Float.MAX_VALUE)

    // Receives the tap position scaled to bitmap pixels (512 per graph unit) and the fill colour
    // just before each new fill; by default it does nothing.
    var onFillListener:(x:Double,y:Double,fillColor:Int)->Unit = {x,y,color ->}

    // Passes ShapeGraph's undo-state changes to the delegate, which draw also notifies after every
    // frame.
    override fun onUndoStateChanged() {
        delegate?.graphDidUpdate(this)
    }

    override fun draw(canvas: Canvas) {
        val density = resources.displayMetrics.density.toDouble()
        // pixelSize is density over the shorter side, so toScreen(4 * pixelSize) on a square 1000
        // px view at density 2 gives 4 * 0.002 * 500 = 4 px of stroke.
        val pixelSize = 1.0 / min(canvas.width, canvas.height).toDouble() * density
        super.draw(canvas)
        // redraw canvas
        if(isInEditMode)
            return
        paint.isAntiAlias = true
        canvas.save()
        // Moving the origin to the view centre lets graph coordinates map to pixels by scaling
        // alone.
        canvas.translate(canvas.width / 2f,canvas.height / 2f)
        gridCache?.draw(canvas)
        when(mode) {
            Mode.Fill -> {
                // The 2048 bitmap is stretched over -width..width, which is graph -2..2, matching
                // the 512 pixels per unit that calculateFills draws with.
                canvas.drawBitmap(imageCache,Rect(0,0,imageCache.width,imageCache.height), Rect(-width,-width,width,width),paint)
                paint.strokeWidth = toScreen(4 * pixelSize)
                paint.color = fillLineColor.uint
                paint.style = Paint.Style.STROKE
                shapeGraph.shapes.forEach { draw(it,canvas) }
            }
            else ->{
                paint.strokeWidth = toScreen(4 * pixelSize)
                paint.color = solidLineColor.uint
                paint.style = Paint.Style.STROKE
                shapeGraph.shapes.forEach { draw(it,canvas) }
                paint.style = Paint.Style.FILL
                // MULTIPLY with translucent white dims the band outside the unit square; the
                // transfer mode is cleared straight after because the paint is shared.
                paint.xfermode = xfermodeMult
                paint.color = fadeColorMult.uint
                canvas.drawPath(fadedRegion,paint)
                paint.xfermode = null
                if(showPoints) {
                    // Anchors with proxy 0.05 or less are hidden, the same cutoff
                    // findNearestAnchor uses when snapping.
                    shapeGraph.anchors.forEach { anchors ->
                        draw(anchors.filter { it.proxy > 0.05 }.toTypedArray(), canvas, pixelSize * 16)
                    }
                }
                drawOutlines(pixelSize * 2, canvas)
            }
        }
        canvas.restore()
        // The delegate is notified on every frame, not only after edits.
        delegate?.graphDidUpdate(this)
    }

    // Only calculateFills calls this; the stroke width goes through toScreen, so it follows the
    // view width rather than the target canvas.
    private fun drawShapes(withColor:Color,withWidth:Double = 2.0,inCanvas:Canvas,shouldAntiAlias:Boolean = true) {
        inCanvas.save()
        paint.style= Paint.Style.STROKE
        paint.strokeWidth = toScreen(withWidth)
        paint.color = withColor.uint
        paint.isAntiAlias = shouldAntiAlias
        draw(shapeGraph.shapes,inCanvas)
        inCanvas.restore()
    }

    private fun draw(shapes:List<Shape>,canvas: Canvas) {
        shapes.forEach { draw(it,canvas) }
    }
    // draw shapes
    private fun draw(shape:Shape,canvas: Canvas) {
        // Each revolution copy is drawn with the current paint; toCanvas scales by the target
        // canvas's half-width, so the view, an overview canvas and the 2048 bitmap all use this.
        // Other shape types draw nothing.
        when(shape) {
            is Circle -> {
                shape.revolutions.forEach {
                    canvas.drawCircle(toCanvas(it.x,canvas),toCanvas(it.y,canvas), toCanvas(shape.radius,canvas),paint)
                }
            }
            is Line -> {
                shape.revolutions.forEach {
                    canvas.drawLine(toCanvas(it.first.x,canvas),toCanvas(it.first.y,canvas),toCanvas(it.second.x,canvas),toCanvas(it.second.y,canvas),paint)
                }
            }
        }
    }

    // Builds one Path per shape, in view pixels around the centre, through createPath.
    private fun createPaths(shapes:List<Shape>):Array<Path> {
        var paths:Array<Path> = arrayOf<Path>()
        shapes.forEach {
            paths += createPath(it)
        }
        return paths
    }

    // Circles add one closed contour per revolution, and lines add a separate moveTo/lineTo
    // segment per revolution, so copies are never joined. Any other shape gives an empty path.
    private fun createPath(shape:Shape):Path {
        when(shape) {
            is Circle -> {
                val path:Path = Path()
                shape.revolutions.forEach {
                    path.addCircle(toScreen(it.x),toScreen(it.y),toScreen(shape.radius),Path.Direction.CW)
                }
                return path
            }
            is Line -> {
                val path:Path = Path()
                shape.revolutions.forEach {
                    path.moveTo(toScreen(it.first.x),toScreen(it.first.y))
                    path.lineTo(toScreen(it.second.x),toScreen(it.second.y))
                }
                return path
            }
        }
        return Path()
    }
    // objects convertions
    private fun toScreen(value:Float) = width / 2f * value

    // On a 1000 px wide view, 1.0 becomes 500 px and -0.5 becomes -250 px from the centre.
    private fun toScreen(value:Double) = (value * (width / 2f).toDouble()).toFloat()

    // Same scale, taken from the given canvas's width, so off-screen canvases of other sizes line
    // up.
    private fun toCanvas(value:Double,canvas: Canvas) = (value * (canvas.width / 2f).toDouble()).toFloat()

    // Renders the current mode onto a caller's canvas, centred and scaled to that canvas's width,
    // with fixed pixel stroke widths. Anchors, the faded band and the drag preview are left out.
    fun drawOverview(canvas:Canvas) {
        canvas.save()
        canvas.translate(canvas.width / 2f,canvas.height / 2f)
        when(mode) {
            Mode.Fill -> {
                canvas.save()
                canvas.drawBitmap(imageCache,Rect(0,0,imageCache.width,imageCache.height), Rect(-canvas.width,-canvas.width,canvas.width,canvas.width),paint)

                paint.isAntiAlias = true
                paint.strokeWidth = 4f
                paint.color = fillLineColor.uint
                paint.style = Paint.Style.STROKE
                shapeGraph.shapes.forEach { draw(it,canvas) }
                canvas.restore()
            }
            else ->{
                paint.strokeWidth = 3f
                paint.color = solidLineColor.uint
                paint.style = Paint.Style.STROKE
                shapeGraph.shapes.forEach { draw(it,canvas) }
            }
        }
        canvas.restore()
    }

    // Created on the first preview draw and then kept, so dash lengths stay at the sizes computed
    // then.
    private var dashEffect:DashPathEffect? = null
    // draw shapes outlines
    private fun drawOutlines(width:Double,canvas: Canvas) {
        // The preview needs both a selected anchor and a shape. It draws a dashed line from the
        // anchor to the finger, then the proposed shape dashed in grey. Dashes are 3 and gaps 5
        // times the stroke width, and pathEffect is cleared afterwards for the shared paint.
        if( (selectedAnchor == null) || (targetShape == null) )
            return
        val startAnchor = selectedAnchor!!
        val shape = targetShape!!
        if(dashEffect == null) {
            dashEffect = DashPathEffect(floatArrayOf(toScreen(3f * width.toFloat()),toScreen(width.toFloat() * 5f)),1f)
        }
        canvas.save()
        paint.strokeWidth = toScreen(width.toFloat())
        paint.color = outlineLineColor.uint
        paint.style = Paint.Style.STROKE
        paint.pathEffect = dashEffect
        canvas.drawLine(toScreen(startAnchor.center.x),toScreen(startAnchor.center.y),toScreen(targetAnchor.center.x),toScreen(targetAnchor.center.y),paint)
        paint.color = outlineShapeColor.uint
        draw(shape,canvas)
        paint.pathEffect = null
        canvas.restore()
    }
    // draw anchor points
    private fun draw(anchors:Array<Anchor>, canvas: Canvas,size:Double) {
        // The size is applied to every anchor in the group.
        anchors.forEach {
            draw(it, canvas, size)
        }
    }

    // Anchors outside -1..1 on either axis are skipped. Three filled circles at size, 7/8 and 5/8
    // leave an anchorOutline ring between two anchorColor layers. With size 16 * pixelSize on a
    // square view at density 2, the radii are 16, 14 and 10 px.
    private fun draw(anchor:Anchor, canvas: Canvas,size:Double) {
        val point = anchor.center
        val size1 = size * 7/8
        val size2 = size * 5/8
        if(anchor.x < -1 || anchor.y < -1)
            return
        if(anchor.x > 1 || anchor.y > 1)
            return
        paint.style = Paint.Style.FILL
        paint.color = anchorColor.uint
        canvas.drawCircle(toScreen(point.x),toScreen(point.y),toScreen(size),paint)
        paint.color = anchorOutline.uint
        canvas.drawCircle(toScreen(point.x),toScreen(point.y),toScreen(size1),paint)
        paint.color = anchorColor.uint
        canvas.drawCircle(toScreen(point.x),toScreen(point.y),toScreen(size2),paint)
    }

    // In Fill mode, fillIndex steps back and the stored seed points are flooded again with the
    // colour they had before; at index 0 nothing happens. Other modes call ShapeGraph.
    fun undo() {
        if(mode == Mode.Fill) {
            if(fillIndex == 0)
                return
            fillIndex -= 1
            val item = fillHistory[fillIndex]
            floodFill(item.points,item.fromColor)
        } else
            shapeGraph.undo()
        postInvalidate()
    }

    val canUndo: Boolean
        get() {
            return if(mode == Mode.Fill)
                fillIndex > 0
            else
                shapeGraph.canUndo
        }

    // Reapplies the entry at fillIndex with its new colour, then advances; an index equal to the
    // history size means there is nothing to redo.
    fun redo() {
        if(mode == Mode.Fill) {
            if(fillIndex >= fillHistory.size)
                return
            val item = fillHistory[fillIndex]
            floodFill(item.points,item.toColor)
            fillIndex += 1
        } else
            shapeGraph.redo()
        postInvalidate()
    }

    val canRedo: Boolean
        get() {
            return if(mode == Mode.Fill)
                fillIndex < fillHistory.size
            else
                shapeGraph.canRedo
        }

    // x and y are tap offsets in bitmap pixels from its centre. Revolver expands the tap into
    // copies, and each is turned into absolute bitmap pixels by subtracting it from the centre, so
    // one fill seeds every copy.
    private fun addFloodFill(x:Double,y:Double) {

        var points = listOf<Point>()

        if(imageCache == null)
            return

            val pt = Point(x,y)

            val rev = Revolver.revolve(pt,false)

            rev.forEach {
                points += imageCache.let {v -> Point( (v.width / 2) - it.x, (v.height / 2) - it.y)}
            }

        // The colour is read at the tapped point only; if it equals 0xff000000, the action ends
        // before the history is touched.
        val tappedColor = imageCache.let { FloodFill.getColorAt(it,((it.width / 2 ) - x).toLong(),(it.height / 2 - y).toLong()) }
        if(tappedColor == 0xff000000) {
            return
        }
        // Entries past fillIndex are dropped, so a new fill discards redo steps: with size 5 and
        // index 3, the last 2 go.
        fillHistory = fillHistory.dropLast(fillHistory.size - fillIndex)
        // The tapped colour is kept as fromColor so undo can flood the same seeds back to it.
        val fillInfo = FillHistory(points,tappedColor.toInt(),color.uint)
        onFillListener(x,y,color.uint)
        floodFill(points,fillInfo.toColor)
        // The history and the index grow together, keeping fillIndex within 0..fillHistory.size.
        fillHistory += fillInfo
        fillIndex += 1
    }

    // Every seed goes into one FloodFill on imageCache, with coordinates truncated toward zero to
    // whole pixels, and it runs once for all of them.
    private fun floodFill(points:List<Point>,color:Int) {

        if(imageCache == null)
            return
        var fill = FloodFill(imageCache,color)

        points.forEach {
            fill.addPoint(it.x.toLong(),it.y.toLong())
        }
        fill.run()

    }

    // clear the fill image and draw the shape outlines into it
    private fun calculateFills() {
        // With SRC, drawPaint replaces each pixel with the paint colour instead of blending, which
        // wipes earlier fills; the old transfer mode comes back before outlines are drawn.
        val canvas = Canvas(imageCache)
        val xfermode = paint.xfermode
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        paint.color = 0xffffff
        paint.style = Paint.Style.FILL
        canvas.drawPaint(paint)
        paint.xfermode = xfermode
        canvas.translate((imageCache.width / 2).toFloat(), (imageCache.height / 2).toFloat())

        // toCanvas gives 1024 px per unit on this 2048 canvas, and halving makes it 512, so graph
        // -2..2 fills the bitmap. Outlines are drawn without antialiasing, so their pixels are not
        // blended with the background.
        canvas.scale(0.5f,0.5f)
        drawShapes(solidLineColor,2.0 / 256.0,canvas,false)
    }

    // Converts graph coordinates to pixel offsets by half the shorter side; no centre offset is
    // added.
    private fun screenPoint(point:Point,view:View): Point {
        val x = screenPosition(point.x,view)
        val y = screenPosition(point.y,view)
        return Point(x,y)
    }

    // Converts pixels to graph units from the view centre over half the shorter side: on a
    // 1000×1600 view, x 750 gives (750-500)/1000*2 = 0.5 and y 800 gives 0. This matches toScreen
    // only when width is the shorter side.
    private fun stagePoint(point:Point,view:View): Point {
        val min = min(view.width,view.height)
        return Point((point.x - (view.width / 2)).toDouble() / min.toDouble() * 2.0, (point.y - (view.height / 2)).toDouble() / min.toDouble() * 2.0)
    }

    private fun screenPosition(pos:Double,view: View):Double {
        return pos * min(view.width,view.height).toDouble() / 2
    }

    // Measures from min/2 rather than the view centre, and the halving is integer: min 999 gives
    // 499.
    private fun stagePosition(pos:Double,view: View):Double {
        val min = min(view.width,view.height)
        return (pos - (min / 2)) / min * 2.0
    }

    // Set only by a down near an anchor; it is cleared on every up, cancel or multi-touch.
    private var selectedAnchor:Anchor? = null
    // One reused instance whose center follows the finger in graph coordinates.
    private var targetAnchor = Anchor(0.0,0.0)
    // The drag preview that drawOutlines draws.
    private var targetShape:Shape? = null

    // All anchor groups are flattened, those with proxy above 0.05 are kept, and they are sorted
    // by distance; first() throws NoSuchElementException when none qualify.
    private fun findNearestAnchor(x:Double,y:Double): Anchor {
        var target = Anchor(x,y)
        return shapeGraph.anchors.flatMap { it.toMutableList() }.filter { it.proxy > 0.05 }.sortedBy { it.distanceTo(target) }.first()
    }

    // handle touch events
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A second pointer abandons any drag or pending tap and the event is declined.
        if(event.pointerCount >= 2) {
            selectedAnchor = null
            targetShape = null
            shouldFill = false
            return false
        }
        var touchPoints = (0 until event.pointerCount).map { n -> Point(event.getX(n).toDouble(),event.getY(n).toDouble()) }

        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // remember where and when the press started
                pressTime = System.currentTimeMillis()
                pressPoint.x = event.x
                pressPoint.y = event.y
                // convert point to graph coordinates
                val point = stagePoint(touchPoints[0],this)
                when(mode) {
                    Mode.Fill -> {
                        shouldFill = true
                    }
                    Mode.Compass,Mode.Line -> {
                        val anch = findNearestAnchor(point.x,point.y)
                        targetAnchor.center = point
                        // Selection needs the nearest anchor within dp(0.05f) in graph distance;
                        // otherwise the drag shows no preview.
                        if(anch.distanceTo(targetAnchor) < dp(0.05f)) {
                            selectedAnchor = anch
                        }
                    }
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val point = stagePoint(touchPoints[0],this)
                // Only one pointer reaches here; in Compass mode the preview radius is the
                // finger's distance from the anchor.
                when(event.pointerCount) {
                    1 -> {
                        selectedAnchor?.let { anchor ->
                            targetAnchor.center = point
                            targetShape = when(mode) {
                                Mode.Compass -> Circle(Point(anchor.x,anchor.y),anchor.distanceTo(targetAnchor))
                                Mode.Line -> Line(Point(anchor.x,anchor.y),Point(targetAnchor.x,targetAnchor.y))
                                // Fill has no preview, and this returns without invalidating.
                                Mode.Fill -> return true
                            }
                        }
                    }
                }
                this.postInvalidate()
                return true
            }
            MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP -> {
                // Tap test inputs: press length in milliseconds, and movement since the down
                // passed through dp.
                val dt = System.currentTimeMillis() - pressTime
                val dx = event.x - pressPoint.x
                val dy = event.y - pressPoint.y
                val dist = dp(sqrt(dx * dx + dy *  dy))
                // A cancelled gesture adds no shape and fills nothing; it only clears the drag
                // state.
                if(event.action == MotionEvent.ACTION_UP) when(mode) {
                    Mode.Compass -> {
                        // A drag from the origin anchor adds a circle with the free drag radius.
                        // From any other anchor, the radius snaps to a different anchor near the
                        // release point, and nothing is added if none is within the threshold.
                        selectedAnchor?.let { anchor ->
                            if(anchor.x == 0.0 && anchor.y == 0.0) {
                                shapeGraph.addCircle(anchor,anchor.distanceTo(targetAnchor))
                            } else {
                                val anch = findNearestAnchor(targetAnchor.x,targetAnchor.y)
                                if(anch != anchor) {
                                    if (targetAnchor.distanceTo(anch) < dp(0.05f)) {
                                        shapeGraph.addCircle(anchor, anchor.distanceTo(anch))
                                    }
                                }
                            }
                        }
                    }
                    Mode.Line -> {
                        selectedAnchor?.let { anchor ->
                            val anch = findNearestAnchor(targetAnchor.x, targetAnchor.y)
                            // A line needs a different end anchor within the threshold, so
                            // releasing on the start anchor adds nothing.
                            if(anch != anchor) {
                                if(targetAnchor.distanceTo(anch) < dp(0.05f)) {
                                    shapeGraph.addLine(anchor,anch)
                                }
                            }
                        }
                    }
                    Mode.Fill -> {
                        // A tap is a press under 1000 ms that moved less than 40. The graph point
                        // is scaled by 512, the bitmap's pixels per unit, so 0.25 becomes 128.
                        if(shouldFill && dt < 1000 && dist < 40) {
                            val point = stagePoint(touchPoints[0], this)
                            addFloodFill(8 * 64 * point.x, 8 * 64 * point.y)
                        }
                        shouldFill = false
                    }
                }
                // Selection and preview are cleared on every up or cancel, whatever the mode.
                selectedAnchor = null
                targetShape = null
                postInvalidate()
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    // Set by a Fill-mode down and cleared on each Fill up or multi-touch, so only a gesture begun
    // in Fill mode can fill.
    private var shouldFill = false


    // handle flood fill
    private var fillHistory:List<FillHistory> = listOf()
    // Fills before this index are applied and those from it on can be redone.
    private var fillIndex = 0

    // Drops all fill history and redraws the outlines into a cleared bitmap, so earlier fills
    // cannot be undone afterwards.
    fun recalculateFills() {
        fillHistory = listOf()
        fillIndex = 0
        calculateFills()
    }

    // stored colored image
    private var imageCache:Bitmap = Bitmap.createBitmap(2048,2048,Bitmap.Config.ARGB_8888)

    // paint outside region
    private var fadedRegion = Path()

    // stored colors
    private val solidLineColor = Color(0.0,0.0,0.0)
    private val fillLineColor = Color(0.87,0.84,0.78)
    private val anchorColor = Color(0.1098039216,0.431372549,0.6705882353)
    private val anchorOutline = Color(1.0,1.0,1.0)
    private val outlineLineColor = Color(1.0,0.3764705882,0.3960784314)
    private val outlineShapeColor = Color(0.6156862745,0.6156862745,0.6156862745)
    private val gridBackgroundColor = Color(0.93,0.93,0.93)
    private val gridLineColor = Color(1.0,1.0,1.0)
    private val fadeColorMult = Color(1.0,1.0,1.0,0.1)
    // grid
    private var gridCache: BitmapDrawable? = null

    // strokes paint image
    private val paint = Paint()

    // Drawing happens in a software layer, and ShapeGraph is given this view as its delegate.
    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        shapeGraph.shapeGraphDelegate = this
    }

    // toScreen reads the view width, which already holds the new size when this runs.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val min = minOf(w, h)
        val wAr = w.toFloat() / min.toFloat()
        val hAr = h.toFloat() / min.toFloat()
        // region outside the unit square, drawn faded, in pixels
        val rectB = RectF(-toScreen(1f),-toScreen(1f),toScreen(1f),toScreen(1f))
        // This spans the whole view: on a 1000×1600 view, wAr 1 and hAr 1.6 give half-extents of
        // 500 and 800 px.
        val rectA = RectF(-toScreen(wAr),-toScreen(hAr),toScreen(wAr),toScreen(hAr))
        fadedRegion.set(Path())
        // Under the default winding fill, the opposite directions cancel inside the unit square,
        // leaving only the band between it and the view edges.
        fadedRegion.addRect(rectB, Path.Direction.CW)
        fadedRegion.addRect(rectA, Path.Direction.CCW)

        // Create a pretty grid for the background
        val bitmap = Bitmap.createBitmap(dp(16f).toInt(), dp(16f).toInt(), Bitmap.Config.ARGB_4444)
        // A 16 dp tile gets a light background and one white line near its top and left edges;
        // repeated, these form a square grid.
        val canvas = Canvas(bitmap)
        paint.color = gridBackgroundColor.uint
        paint.style = Paint.Style.FILL
        canvas.drawPaint(paint)
        paint.strokeWidth = dp(1f)
        paint.style = Paint.Style.STROKE
        paint.color = gridLineColor.uint
        canvas.drawLine(0f,paint.strokeWidth,bitmap.width.toFloat(),paint.strokeWidth,paint)
        canvas.drawLine(paint.strokeWidth,0f,paint.strokeWidth,bitmap.width.toFloat(),paint)
        gridCache = BitmapDrawable(context.resources, bitmap)
        gridCache?.setTargetDensity(canvas)
        gridCache?.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        // -width..width around the centred origin covers views up to twice as tall as they are
        // wide.
        gridCache?.setBounds(-width, -width, width, width)
        gridCache?.gravity = Gravity.CENTER
    }

    // Passing the width spec for both dimensions makes the view measure as a square bound by the
    // width constraint.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    // multiply blend for the faded region
    private val xfermodeMult = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
}

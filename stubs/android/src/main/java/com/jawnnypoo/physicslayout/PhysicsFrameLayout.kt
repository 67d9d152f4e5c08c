// Stand-in for PhysicsLayout's PhysicsFrameLayout (com.jawnnypoo.physicslayout): a FrameLayout whose children are
// JBox2D bodies that fall under gravity inside the layout's walls; pause and resume stop and restart the steps.
package com.jawnnypoo.physicslayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.World

class PhysicsFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val pixelsPerMeter = 20 * resources.displayMetrics.density
    private var world: World? = null
    private val bodies = HashMap<View, Body>()
    private var paused = false
    private var steps = 0
    private val step = object : Runnable {
        override fun run() {
            val w = world ?: return
            if (paused) return
            w.step(1 / 60f, 8, 3)
            var awake = false
            for ((view, body) in bodies) {
                view.translationX = body.position.x * pixelsPerMeter - view.width / 2f - view.left
                view.translationY = body.position.y * pixelsPerMeter - view.height / 2f - view.top
                view.rotation = Math.toDegrees(body.angle.toDouble()).toFloat()
                awake = awake || body.isAwake
            }
            // A body wedged between others may never sleep: the steps stop after 30 s of simulated time.
            if (awake && ++steps < 1800) postOnAnimation(this)
        }
    }

    fun pause() {
        paused = true
        removeCallbacks(step)
    }

    fun resume() {
        paused = false
        schedule()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (world == null || changed) buildWorld()
        for (i in 0 until childCount) getChildAt(i).let { if (it !in bodies) addBody(it) }
        schedule()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        bodies.remove(child)?.let { world?.destroyBody(it) }
    }

    private fun buildWorld() {
        bodies.clear()
        val w = World(Vec2(0f, 9.8f))
        world = w
        val mw = width / pixelsPerMeter
        val mh = height / pixelsPerMeter
        val t = 1f
        wall(w, mw / 2, -t, mw, t)
        wall(w, mw / 2, mh + t, mw, t)
        wall(w, -t, mh / 2, t, mh)
        wall(w, mw + t, mh / 2, t, mh)
    }

    private fun wall(w: World, cx: Float, cy: Float, halfW: Float, halfH: Float) {
        val body = w.createBody(BodyDef().apply { position.set(cx, cy) })
        body.createFixture(PolygonShape().apply { setAsBox(halfW, halfH) }, 0f)
    }

    private fun addBody(view: View) {
        val w = world ?: return
        val config = Physics.configOf(view) ?: PhysicsConfig(Shape.RECTANGLE, PhysicsConfig.createDefaultFixtureDef(), PhysicsConfig.createDefaultBodyDef())
        val def = config.bodyDef
        def.position.set((view.left + view.translationX + view.width / 2f) / pixelsPerMeter,
            (view.top + view.translationY + view.height / 2f) / pixelsPerMeter)
        val body = w.createBody(def)
        config.fixtureDef.shape = if (config.shape == Shape.CIRCLE) {
            CircleShape().apply { radius = maxOf(view.width, view.height) / 2f / pixelsPerMeter }
        } else {
            PolygonShape().apply { setAsBox(view.width / 2f / pixelsPerMeter, view.height / 2f / pixelsPerMeter) }
        }
        body.createFixture(config.fixtureDef)
        bodies[view] = body
    }

    private fun schedule() {
        removeCallbacks(step)
        steps = 0
        if (!paused && bodies.isNotEmpty()) postOnAnimation(step)
    }
}

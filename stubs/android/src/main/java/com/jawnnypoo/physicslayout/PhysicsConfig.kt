// Stand-in for PhysicsLayout's PhysicsConfig (com.jawnnypoo.physicslayout): the shape and the JBox2D fixture and
// body definitions a view's body is made from.
package com.jawnnypoo.physicslayout

import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef

class PhysicsConfig(val shape: Shape, val fixtureDef: FixtureDef, val bodyDef: BodyDef) {
    companion object {
        @JvmStatic
        fun createDefaultFixtureDef() = FixtureDef().apply { friction = 0.3f; restitution = 0.3f; density = 0.2f }

        @JvmStatic
        fun createDefaultBodyDef() = BodyDef().apply { type = BodyType.DYNAMIC }
    }
}

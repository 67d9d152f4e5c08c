// Stand-in for PhysicsLayout's Shape (com.jawnnypoo.physicslayout): the body shape of a view.
package com.jawnnypoo.physicslayout

enum class Shape { RECTANGLE, CIRCLE }

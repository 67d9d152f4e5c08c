// Stand-in for PhysicsLayout's Physics (com.jawnnypoo.physicslayout): holds the physics config set on a view.
package com.jawnnypoo.physicslayout

import android.view.View
import java.util.WeakHashMap

class Physics {
    companion object {
        private val configs = WeakHashMap<View, PhysicsConfig>()

        @JvmStatic
        fun setPhysicsConfig(view: View, config: PhysicsConfig?) {
            if (config == null) configs.remove(view) else configs[view] = config
        }

        internal fun configOf(view: View): PhysicsConfig? = configs[view]
    }
}

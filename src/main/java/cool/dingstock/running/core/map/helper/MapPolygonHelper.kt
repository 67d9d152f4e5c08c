/*
 * Reads the bundled district polygon JSON into a single shared array, which stays null until
 * parseJson has been called.
 */
package cool.dingstock.running.core.map.helper

import android.content.Context
import app.resources.DistrictRes
import cool.dingstock.running.data.model.map.DistrictPolygonEntity
import cool.dingstock.running.utils.JsonUtil

class MapPolygonHelper {

    companion object {

        var list: Array<DistrictPolygonEntity>? = null


        fun parseJson(context: Context){
            list = context.resources
                .openRawResource(DistrictRes.district).bufferedReader().use { it.readText() }.run {
                    // The reader is closed by use once the text is read, and the whole text is
                    // then parsed as one array.
                    JsonUtil.fromJson(this, Array<DistrictPolygonEntity>::class.java)
                }
        }

    }
}

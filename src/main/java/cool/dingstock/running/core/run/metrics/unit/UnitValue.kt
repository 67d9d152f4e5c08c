/*
 * Pairs an integer unit code with a double value and moves the pair through Parcels and
 * SharedPreferences. A value saved under key k takes two preference entries: "k.unit" as an Int,
 * and "k.value" as a Long holding the raw bits of the double, so the double comes back exactly.
 * Reading needs both entries to be present. The typed read then builds a subclass by reflection,
 * through that subclass's constructor that takes a UnitValue, and caches the constructor by class
 * name.
 */
package cool.dingstock.running.core.run.metrics.unit

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

open class UnitValue(open val unit: Int, open val value: Double) :
    Parcelable {

    companion object {

        /**
         * Holds subclass constructors keyed by fully qualified class name and is filled on demand
         * by getUnitValueConstructor.
         */
        val mConstructors: MutableMap<String, Constructor<*>> = LinkedHashMap()

        private val constructorCache: MutableMap<String, (Any?) -> Unit> = mutableMapOf()

        const val EPSILON = 0.0001

        @JvmField
        val CREATOR: Parcelable.Creator<UnitValue> = UnitValue.Creator()

        private fun getUnitKey(unitKey: String): String {
            return "$unitKey.unit"
        }

        private fun <T : UnitValue> getUnitValueConstructor(cls: Class<T>): Constructor<T>? {
            val name = cls.name
            // On a cache hit, the return inside this inline let leaves getUnitValueConstructor at
            // once, so the reflective lookup below runs only on a miss.
            var constructor: Constructor<T>? = mConstructors[name]?.let {
                @Suppress("UNCHECKED_CAST")
               return it as Constructor<T>
            }
            try {
                // The subclass must declare a constructor taking exactly one UnitValue. If it
                // lacks one, a RuntimeException wrapping NoSuchMethodException is thrown.
                // isAccessible lets a private constructor be used too.
                constructor = cls.getDeclaredConstructor(UnitValue::class.java)
                constructor.isAccessible = true
                mConstructors[name] = constructor

            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            }
            return constructor
        }

        private fun getValueKey(valueKey: String): String {
            return "$valueKey.value"
        }

        private fun toDoubleBits(l: Long): Double {
            return java.lang.Double.longBitsToDouble(l)
        }
        @JvmStatic
        fun compareUnitValueKey(baseKey: String, comparedKey: String): Boolean {
            // True only for the two derived entry names: base "pace" matches "pace.unit" or
            // "pace.value", but not "pace" itself.
            return comparedKey == getUnitKey(baseKey) || comparedKey == getValueKey(
                baseKey
            )
        }

        @JvmStatic
        fun getFromPreferences(prefs: SharedPreferences, key: String): UnitValue? {
            val unitKey = getUnitKey(key)
            val valueKey = getValueKey(key)
            // If either entry is missing, the result is null, not a UnitValue built from the 0
            // defaults.
            return if (prefs.contains(unitKey) && prefs.contains(valueKey)) {
                UnitValue(
                    prefs.getInt(unitKey, 0),
                    toDoubleBits(prefs.getLong(valueKey, 0))
                )
            } else null
        }

        fun <T : UnitValue> getFromPreferences(preferences: SharedPreferences?, key: String?, cls: Class<T>): T? {
            // A null preferences object or key fails here with NullPointerException. Each
            // reflection failure below is rethrown wrapped in RuntimeException.
            val unitValue: UnitValue? = getFromPreferences(preferences!!, key!!)
            unitValue?.let {
                try {
                    val unitValueConstructor: Constructor<T>? = getUnitValueConstructor(cls)
                    unitValueConstructor?.let {
                        return unitValueConstructor.newInstance(unitValue) as T
                    }
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                } catch (e2: InstantiationException) {
                    throw RuntimeException(e2)
                } catch (e3: InvocationTargetException) {
                    throw RuntimeException(e3)
                }
            }
            return null
        }

    }

    private fun toRawBits(d: Double): Long {
        return java.lang.Double.doubleToLongBits(d)
    }

    fun putToPreferences(editor: SharedPreferences.Editor, key: String): SharedPreferences.Editor {
        // Writes both entries on the given editor and returns that same editor for chaining.
        // Nothing is stored until the caller applies or commits.
        return editor.putInt(getUnitKey(key), unit).putLong(getValueKey(key), toRawBits(value))
    }


    class Creator : Parcelable.Creator<UnitValue> {
        override fun createFromParcel(parcel: Parcel): UnitValue {
            // Reads unit before value, the order writeToParcel uses. The result is always a plain
            // UnitValue, never a subclass.
            return UnitValue(parcel.readInt(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<UnitValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unit)
        dest.writeDouble(value)
    }


}

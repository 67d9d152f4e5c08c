/*
 * Parcelable holder for four optional app fields. writeToParcel writes platform, version, app and
 * packageName in that order, and createFromParcel reads them back in the same order as constructor
 * arguments, so changing the order on one side only swaps the values. Null fields come back as
 * null.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 运动记录生成器 App 信息: platform, app version, app name and package.
 */
@Keep
data class AppInfo(
    val platform: String? = null,
    val version: String? = null,
    val app: String? = null,
    val packageName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppInfo> {
            override fun createFromParcel(p0: Parcel) =
                AppInfo(p0.readString(), p0.readString(), p0.readString(), p0.readString())

            override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(platform)
        p0.writeString(version)
        p0.writeString(app)
        p0.writeString(packageName)
    }
}

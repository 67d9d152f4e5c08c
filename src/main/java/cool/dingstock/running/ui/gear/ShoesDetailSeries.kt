package cool.dingstock.running.ui.gear

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be put into a Bundle or Intent; latest may be null.
 */
@Parcelize
data class ShoesDetailSeries(val name: String, val brand: String, val latest: String?, val id: String) :
    Parcelable

/*
 * Holds a Context behind a private constructor, so only this class creates instances.
 */
package cool.dingstock.running.lib.theme

import android.annotation.SuppressLint
import android.content.Context

class ThemeStore @SuppressLint("CommitPrefEdits") private constructor(context: Context) :
    ThemeStoreInterface {

    private val mContext: Context = context
}

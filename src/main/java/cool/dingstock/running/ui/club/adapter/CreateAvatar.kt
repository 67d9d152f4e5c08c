/*
 * Data-less marker item that AddAvatarViewDelegate draws as the add tile.
 */
package cool.dingstock.running.ui.club.adapter

import androidx.annotation.Keep

@Keep
class CreateAvatar

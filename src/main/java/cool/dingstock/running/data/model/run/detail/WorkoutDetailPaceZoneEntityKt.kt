/*
 * Looks up the PaceZone entry whose type equals the given string, returning null when none
 * matches.
 */
@file:JvmName("WorkoutDetailPaceZoneEntityKt")

package cool.dingstock.running.data.model.run.detail

import cool.dingstock.running.ui.setting.pace.PaceZone

fun PaceZone.Companion.findByTag(string: String): PaceZone? {
	return PaceZone.entries.firstOrNull { it.type == string }
}

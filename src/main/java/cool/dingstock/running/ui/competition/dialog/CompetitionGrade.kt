/*
 * A selectable grade option made of a value and a label.
 */
package cool.dingstock.running.ui.competition.dialog

data class CompetitionGrade(val value: String, val label: String) {
    /**
     * It is declared outside the constructor, so equals and copy ignore it.
     */
    var isSelected: Boolean = false
}

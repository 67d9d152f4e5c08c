/*
 * RunUiState declares no fields or methods; UITriggerHandler emits it as run state.
 */
package cool.dingstock.running.core.run.tigger

class RunUiState

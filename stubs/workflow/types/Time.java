package workflow.types;

/**
 * Stand-in for the workflow engine's input type Time (a time of day), which the engine's own library
 * defines and no registry serves. The console only names it: a workflow input whose type is this
 * class's name is edited as a time of day.
 */
public final class Time {
	private Time() {
	}
}

package workflow.types;

/**
 * Stand-in for the workflow engine's input type Binary (binary data), which the engine's own library
 * defines and no registry serves. The console only names it: a workflow input whose type is this
 * class's name is edited as binary data.
 */
public final class Binary {
	private Binary() {
	}
}

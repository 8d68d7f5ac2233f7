package workflow.types;

/**
 * Stand-in for the workflow engine's input type File (a file), which the engine's own library
 * defines and no registry serves. The console only names it: a workflow input whose type is this
 * class's name is edited as a file.
 */
public final class File {
	private File() {
	}
}

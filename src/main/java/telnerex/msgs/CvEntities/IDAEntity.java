package telnerex.msgs.CvEntities;

/**
 * Message class IDAEntity of the CvEntities subsystem.
 */
public class IDAEntity extends GenericEntity {

	/** The agent's name, as the lists of agents (a Reference Copy client's) show it. */
	@Override
	public String toString() {
		// Returns the inherited app name as is; no other field enters the text.
		return getAppName();
	}
}

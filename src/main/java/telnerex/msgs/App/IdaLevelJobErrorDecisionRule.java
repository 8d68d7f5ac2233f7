/*
 * Ties an Ida to an enabled flag; getIda() creates and keeps an empty Ida on first read, and
 * isEnabled starts false.
 */
package telnerex.msgs.App;

/**
 * Message class IdaLevelJobErrorDecisionRule of the App subsystem.
 */
public class IdaLevelJobErrorDecisionRule {

	private Ida ida;
	private boolean isEnabled;

	public Ida getIda() {
		return getIda(true);
	}

	public Ida getIda(boolean create) {
		if (ida == null && create) {
			ida = new Ida();
		}
		return ida;
	}

	public void setIda(Ida ida) {
		this.ida = ida;
	}

	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
}

package telnerex.msgs.App;

/**
 * Message class IdaLevelJobErrorDecisionRule of the App subsystem.
 */
public class IdaLevelJobErrorDecisionRule {

	private boolean ida;
	private boolean isEnabled;

	public boolean getIda() {
		return ida;
	}

	public void setIda(boolean ida) {
		this.ida = ida;
	}

	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
}

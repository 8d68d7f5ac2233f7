package telnerex.components;

/**
 * Told the help topic of the tab now shown.
 */
public interface TabListenerForHelp {
	void setHelpId(String helpId);
}

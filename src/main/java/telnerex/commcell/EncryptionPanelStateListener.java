package telnerex.commcell;

/**
 * Listener that listens to changes in the state of an encryption panel and takes any necessary action.
 */
public interface EncryptionPanelStateListener {

	/**
	 * Enables or disables the panel from which this listener is obtained depending on the parameter.
	 * @param enablePanel boolean indicating whether to enable or disable the panel
	 */
	void setSecurityPanelEnabled(boolean enablePanel);
}

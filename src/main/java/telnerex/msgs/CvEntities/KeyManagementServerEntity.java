package telnerex.msgs.CvEntities;

/**
 * Message class KeyManagementServerEntity of the CvEntities subsystem.
 */
public class KeyManagementServerEntity extends GenericEntity {
	private String keyProviderName;

	/**
	 * Returns null until a name has been set; no default is supplied.
	 */
	public String getKeyProviderName() {
		return keyProviderName;
	}

	public void setKeyProviderName(String keyProviderName) {
		this.keyProviderName = keyProviderName;
	}
}

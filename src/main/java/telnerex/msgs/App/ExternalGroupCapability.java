package telnerex.msgs.App;

/**
 * Message class ExternalGroupCapability of the App subsystem.
 */
public class ExternalGroupCapability {

	private ExternalGroup externalGroup;

	public ExternalGroup getExternalGroup() {
		return externalGroup;
	}

	public ExternalGroup getExternalGroup(boolean create) {
		if (externalGroup == null && create) {
			externalGroup = new ExternalGroup();
		}
		return externalGroup;
	}

	public void setExternalGroup(ExternalGroup externalGroup) {
		this.externalGroup = externalGroup;
	}
}

package telnerex.msgs.App;

/**
 * Message class UpdateSubClientPropertiesRequest of the App subsystem.
 */
public class UpdateSubClientPropertiesRequest {

	private SubClientInfo subClientProperties;
	private Associations association;

	public SubClientInfo getSubClientProperties() {
		return subClientProperties;
	}

	public SubClientInfo getSubClientProperties(boolean create) {
		if (subClientProperties == null && create) {
			subClientProperties = new SubClientInfo();
		}
		return subClientProperties;
	}

	public void setSubClientProperties(SubClientInfo subClientProperties) {
		this.subClientProperties = subClientProperties;
	}

	public Associations getAssociation() {
		return association;
	}

	public Associations getAssociation(boolean create) {
		if (association == null && create) {
			association = new Associations();
		}
		return association;
	}

	public void setAssociation(Associations association) {
		this.association = association;
	}
}

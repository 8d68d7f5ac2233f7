package telnerex.msgs.App;

/**
 * Message class GetClientPropertiesRequest of the App subsystem.
 */
public class GetClientPropertiesRequest {

	private Associations association;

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

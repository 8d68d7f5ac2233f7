package telnerex.msgs.App;

/**
 * Message class DeleteBackupsetsRequest of the App subsystem.
 */
public class DeleteBackupsetsRequest {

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

package telnerex.msgs.QSMGui;

/**
 * Message class BillableEntity of the QSMGui subsystem.
 */
public class BillableEntity {
	/**
	 * May be null when the name was never set.
	 */
	private String entityName;

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
}

package telnerex.msgs.CvEntities;

/**
 * Message class ClientGroupEntity of the CvEntities subsystem.
 */
public class ClientGroupEntity extends GenericEntity {
	/** Two client group entities are equal when they name the same client group. */
	@Override
	public boolean equals(Object obj) {
		// Only the group id counts, and an unset id reads as 0, so groups without an id all equal
		// the blank entry.
		return obj instanceof ClientGroupEntity && ((ClientGroupEntity) obj).getClientGroupId() == getClientGroupId();
	}

	@Override
	public int hashCode() {
		// Built from the same id as equals, so equal groups hash alike.
		return getClientGroupId();
	}

	/** The group's name, blank when none is set (as the blank entry of the lists, id 0, has). */
	@Override
	public String getClientGroupName() {
		return super.getClientGroupName() == null ? "" : super.getClientGroupName();
	}

	/** The group's name, as the lists of client groups show it (blank for none). */
	@Override
	public String toString() {
		return getClientGroupName() == null ? "" : getClientGroupName();
	}
}

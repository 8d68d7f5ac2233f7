package telnerex.msgs.CvEntities;

/**
 * Message class UserEntity of the CvEntities subsystem.
 */
public class UserEntity extends GenericEntity {
	/** Two user entities are equal when they name the same user. */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof UserEntity && ((UserEntity) obj).getUserId() == getUserId();
	}

	/**
	 * Hashes by user id alone, matching equals, so equal users hash alike in hashed collections.
	 */
	@Override
	public int hashCode() {
		return getUserId();
	}
}

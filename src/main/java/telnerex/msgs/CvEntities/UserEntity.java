package telnerex.msgs.CvEntities;

/**
 * Message class UserEntity of the CvEntities subsystem.
 */
public class UserEntity extends GenericEntity {
}

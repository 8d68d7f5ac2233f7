package telnerex.msgs.CvEntities;

/**
 * Message class UserGroupEntity of the CvEntities subsystem.
 */
public class UserGroupEntity extends GenericEntity {
}

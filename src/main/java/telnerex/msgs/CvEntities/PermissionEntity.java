package telnerex.msgs.CvEntities;

/**
 * Message class PermissionEntity of the CvEntities subsystem.
 */
public class PermissionEntity extends GenericEntity {
}

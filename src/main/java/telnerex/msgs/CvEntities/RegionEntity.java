package telnerex.msgs.CvEntities;

/**
 * Message class RegionEntity of the CvEntities subsystem.
 */
public class RegionEntity extends GenericEntity {
}

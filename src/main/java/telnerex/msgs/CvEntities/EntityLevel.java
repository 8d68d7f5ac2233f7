package telnerex.msgs.CvEntities;

/**
 * Base of the entity references of the CvEntities subsystem: GenericEntity and, through it, every
 * specific entity (ClientEntity, UserEntity, WorkflowEntity...), so that code can hold any entity.
 */
public abstract class EntityLevel {
}

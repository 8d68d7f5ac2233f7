package telnerex.msgs.CvEntities;

/**
 * Message class EntityDataSecurity of the CvEntities subsystem.
 */
public class EntityDataSecurity {
}

package telnerex.msgs.App;

/**
 * Message class IdaActivityControl of the App subsystem: an agent's activity control, shown and
 * edited as the entity activity control it is.
 */
public class IdaActivityControl extends EntityActivityControl {
}

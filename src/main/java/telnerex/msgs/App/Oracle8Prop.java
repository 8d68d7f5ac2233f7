package telnerex.msgs.App;

/**
 * Message class Oracle8Prop of the App subsystem.
 */
public class Oracle8Prop {
}

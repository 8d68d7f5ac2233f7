package telnerex.msgs.App;

/**
 * Message class Db2Prop of the App subsystem.
 */
public class Db2Prop {
}

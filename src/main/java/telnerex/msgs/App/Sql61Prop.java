package telnerex.msgs.App;

/**
 * Message class Sql61Prop of the App subsystem.
 */
public class Sql61Prop {
}

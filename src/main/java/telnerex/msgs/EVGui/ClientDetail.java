package telnerex.msgs.EVGui;

/**
 * Message class ClientDetail of the EVGui subsystem.
 */
public class ClientDetail {
}

package telnerex.msgs.EVGui;

/**
 * Message class GenericXMLClientProperty of the EVGui subsystem.
 */
public class GenericXMLClientProperty {
}

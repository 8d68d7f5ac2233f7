package telnerex.msgs.Ida;

/**
 * Message class DB2Properties of the Ida subsystem.
 */
public class DB2Properties {
}

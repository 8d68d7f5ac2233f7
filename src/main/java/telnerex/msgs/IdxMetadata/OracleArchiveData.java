package telnerex.msgs.IdxMetadata;

/**
 * Message class OracleArchiveData of the IdxMetadata subsystem.
 */
public class OracleArchiveData {
}

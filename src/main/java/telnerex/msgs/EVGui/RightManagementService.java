package telnerex.msgs.EVGui;

/**
 * Message class RightManagementService of the EVGui subsystem.
 */
public class RightManagementService {
}

package telnerex.msgs.TMMsg;

/**
 * Message class VMProvisioningOption of the TMMsg subsystem.
 */
public class VMProvisioningOption {
}

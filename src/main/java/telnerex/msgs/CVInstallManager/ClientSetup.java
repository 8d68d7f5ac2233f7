package telnerex.msgs.CVInstallManager;

/**
 * Message class ClientSetup of the CVInstallManager subsystem.
 */
public class ClientSetup {
}

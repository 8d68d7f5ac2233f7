package telnerex.msgs.CVInstallManager;

/**
 * Message class ClientsComposition of the CVInstallManager subsystem.
 */
public class ClientsComposition {
}

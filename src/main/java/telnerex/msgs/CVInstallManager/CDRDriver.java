package telnerex.msgs.CVInstallManager;

/**
 * Message class CDRDriver of the CVInstallManager subsystem.
 */
public class CDRDriver {
}

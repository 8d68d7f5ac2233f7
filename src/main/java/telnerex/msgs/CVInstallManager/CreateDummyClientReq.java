package telnerex.msgs.CVInstallManager;

/**
 * Message class CreateDummyClientReq of the CVInstallManager subsystem.
 */
public class CreateDummyClientReq {
}

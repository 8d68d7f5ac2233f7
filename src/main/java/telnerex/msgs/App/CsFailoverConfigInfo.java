package telnerex.msgs.App;

/**
 * Message class CsFailoverConfigInfo of the App subsystem.
 */
public class CsFailoverConfigInfo {
}

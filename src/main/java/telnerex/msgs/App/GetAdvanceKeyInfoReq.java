package telnerex.msgs.App;

/** Message data class of the App subsystem. */
public class GetAdvanceKeyInfoReq {
}

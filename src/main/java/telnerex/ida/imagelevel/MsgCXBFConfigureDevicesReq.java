package telnerex.ida.imagelevel;

public class MsgCXBFConfigureDevicesReq {
}

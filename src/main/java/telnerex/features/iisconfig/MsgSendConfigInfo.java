package telnerex.features.iisconfig;

public class MsgSendConfigInfo {
}

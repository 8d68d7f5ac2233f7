package telnerex.ida.idas.vmw;

public class XenServerConfigurationDialog extends telnerex.dialog.PDialog {
}

package telnerex.controlpanel;

public class CloudConnectorControlPanelDialog {
}

package telnerex.controlpanel;

public class ROMSConfigurationDialog {
}

package telnerex.controlpanel;

public class Snmpv3SettingDialog {
}

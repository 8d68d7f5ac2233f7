package telnerex.alert;

public class AlertJobPanel {
}

package telnerex.alert;

public class AlertServerObject {
}

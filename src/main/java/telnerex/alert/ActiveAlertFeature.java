package telnerex.alert;

public class ActiveAlertFeature {
}

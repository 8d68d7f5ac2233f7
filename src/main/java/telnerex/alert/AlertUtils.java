package telnerex.alert;

public class AlertUtils {
}

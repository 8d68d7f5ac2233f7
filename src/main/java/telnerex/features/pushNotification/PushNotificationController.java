package telnerex.features.pushNotification;

public class PushNotificationController {
}

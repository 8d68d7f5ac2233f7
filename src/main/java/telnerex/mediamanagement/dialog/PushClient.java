package telnerex.mediamanagement.dialog;

public class PushClient {
}

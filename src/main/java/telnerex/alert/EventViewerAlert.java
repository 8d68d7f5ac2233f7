package telnerex.alert;

public class EventViewerAlert {
}

package telnerex.alert;

public class GalaxyAlert {
}

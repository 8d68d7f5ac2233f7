package telnerex.alert;

public class GalaxyEntityLoader {
}

package telnerex.client;

public class AdvancedClientLevelDTO {
}

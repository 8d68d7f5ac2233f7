package telnerex.menu;

public class HelpInitializer {
}

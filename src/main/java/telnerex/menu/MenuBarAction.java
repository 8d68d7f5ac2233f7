package telnerex.menu;

public class MenuBarAction {
}

package telnerex.menu;

public class PulldownMenuCleaner {
}

package telnerex.menu;

public class BackupPopupMenu {
}

package telnerex.clientgroup;

public class ZooKeeperPropertiesDialog {
}

package telnerex.features.security;

public class GroupDetailDialog {
}

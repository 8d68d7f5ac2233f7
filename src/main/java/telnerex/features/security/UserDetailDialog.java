package telnerex.features.security;

public class UserDetailDialog {
}

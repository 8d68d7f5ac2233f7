package telnerex.features.security;

public class UserDetailDialogXML {
}

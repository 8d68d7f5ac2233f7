package telnerex.features.security;

public class UserGroupDetailDialogXML {
}

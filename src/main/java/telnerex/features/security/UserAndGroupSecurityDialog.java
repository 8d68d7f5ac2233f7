package telnerex.features.security;

public class UserAndGroupSecurityDialog {
}

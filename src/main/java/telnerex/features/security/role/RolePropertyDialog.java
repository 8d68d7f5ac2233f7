package telnerex.features.security.role;

public class RolePropertyDialog {
}

package telnerex.features.security;

public class EntityToRoleAssociationsPanel {
}

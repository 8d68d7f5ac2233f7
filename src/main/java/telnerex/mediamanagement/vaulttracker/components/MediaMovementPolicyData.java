package telnerex.mediamanagement.vaulttracker.components;

public class MediaMovementPolicyData {
}

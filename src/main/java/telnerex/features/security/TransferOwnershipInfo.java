package telnerex.features.security;

public class TransferOwnershipInfo {
}

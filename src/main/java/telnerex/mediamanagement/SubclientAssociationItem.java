package telnerex.mediamanagement;

public class SubclientAssociationItem {
}

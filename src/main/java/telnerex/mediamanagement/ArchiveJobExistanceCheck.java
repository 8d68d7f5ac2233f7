package telnerex.mediamanagement;

public class ArchiveJobExistanceCheck {
}

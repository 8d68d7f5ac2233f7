package telnerex.ida.oracle;

public class ArchiveLogMessageItem {
}

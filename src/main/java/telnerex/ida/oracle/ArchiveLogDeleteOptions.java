package telnerex.ida.oracle;

public class ArchiveLogDeleteOptions {
}

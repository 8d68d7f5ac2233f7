package telnerex.ida.filerepl.net;

public class FileReplicationMessageConstants {
}

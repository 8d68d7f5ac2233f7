package telnerex.bizdata.scp;

public enum FileSystemType {
;}

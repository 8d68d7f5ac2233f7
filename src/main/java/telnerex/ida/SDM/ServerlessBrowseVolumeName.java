package telnerex.ida.SDM;

public class ServerlessBrowseVolumeName {
}

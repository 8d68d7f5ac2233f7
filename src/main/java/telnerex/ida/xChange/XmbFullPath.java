package telnerex.ida.xChange;

public class XmbFullPath {
}

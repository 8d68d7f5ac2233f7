package telnerex.ida.recdir;

public class RDClientUserDefinedApps {
}

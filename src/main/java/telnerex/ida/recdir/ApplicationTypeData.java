package telnerex.ida.recdir;

public class ApplicationTypeData {
}

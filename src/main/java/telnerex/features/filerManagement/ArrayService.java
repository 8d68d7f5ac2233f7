package telnerex.features.filerManagement;

public class ArrayService {
}

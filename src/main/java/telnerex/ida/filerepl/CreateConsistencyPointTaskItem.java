package telnerex.ida.filerepl;

public class CreateConsistencyPointTaskItem {
}

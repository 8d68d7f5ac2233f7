package telnerex.ida.filerepl;

public class StateSubState {
}

package telnerex.workflow;

public class Util {
}

package telnerex.commcell;

public class ErrorRuleDialog {
}

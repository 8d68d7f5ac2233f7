package telnerex.workflow;

public class DynamicTextBoxList {
}

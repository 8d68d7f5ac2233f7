package telnerex.clientgroup.smartgroup;

public class CreateAsDialog {
}

package telnerex.controlpanel;

public class UpdatePassword {
}

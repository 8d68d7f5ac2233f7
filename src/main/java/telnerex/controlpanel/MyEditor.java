package telnerex.controlpanel;

public class MyEditor {
}

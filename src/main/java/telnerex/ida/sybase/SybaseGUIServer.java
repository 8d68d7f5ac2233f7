package telnerex.ida.sybase;

public class SybaseGUIServer {
}

package telnerex.ida.SDM;

public class ServerlessStringPath {
}

package telnerex.ida.nas;

public class NDMPCapabilities {
}

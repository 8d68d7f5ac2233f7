package telnerex.client;

public class NonNDMPClientCreationDialog {
}

package telnerex.features.UserCommunicator;

public class UserCommunicatorFeature {
}

package telnerex.features.preimaging.net;

public class PreimagingMessageConstants {
}

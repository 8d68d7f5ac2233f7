package telnerex.features.preimaging.net;

/**
 * Items of the pre-imaging (system state image) messages; named here so that the message log
 * shows their names ({@link telnerex.net.ClassConstantsMapsCollection}).
 */
public interface PreimagingMessageConstants {
	/** The image (id and name) of a pre-imaged client. */
	int PREIMAGING_IMAGE_ITEM = 30640;
	/** The state of the pre-imaging of a client. */
	int PREIMAGING_STATE_ITEM = 30641;
	/** Request: dock the client (its id follows) to the CommCell. */
	int MSG_DOCK_CLIENT = 100500;
	/** Reply item: an error text of the docking. */
	int DOCK_CLIENT_ERROR_ITEM = 100502;
}

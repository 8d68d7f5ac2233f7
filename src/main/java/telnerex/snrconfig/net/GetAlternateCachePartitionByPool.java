package telnerex.snrconfig.net;

import telnerex.components.ClientIdToNameMap;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.AlternateCachePartitionForScratchPool;

import java.io.IOException;
import java.util.List;

/**
 * Asks which client and alternate cache partition a scratch pool uses and stores them in the
 * pool's AlternateCachePartitionForScratchPool (the client's name from the id-to-name map).
 */
public class GetAlternateCachePartitionByPool extends QrQueryCommand {

	/** The request and its return (QR query messages of the scratch pools). */
	public static final int MSG_GET_ALT_CACHE_PARTITION_BY_POOL = 11800;
	public static final int ALT_CACHE_PARTITION_BY_POOL_RETURN = 11801;

	private final AlternateCachePartitionForScratchPool partition;
	private final ClientIdToNameMap clientNames;

	/**
	 * Private, so requests go through send, which returns sendRequest's result. The partition
	 * object receives the answer's values.
	 */
	private GetAlternateCachePartitionByPool(AlternateCachePartitionForScratchPool partition, ClientIdToNameMap clientNames, List errors) {
		super(partition.getContext(), errors);
		this.partition = partition;
		this.clientNames = clientNames;
	}

	public static boolean send(AlternateCachePartitionForScratchPool partition, ClientIdToNameMap clientNames, List errors) {
		return new GetAlternateCachePartitionByPool(partition, clientNames, errors).sendRequest();
	}

	@Override
	protected int getRequestType() {
		return MSG_GET_ALT_CACHE_PARTITION_BY_POOL;
	}

	@Override
	protected int getReturnType() {
		return ALT_CACHE_PARTITION_BY_POOL_RETURN;
	}

	@Override
	protected void writeRequest(UTFOuputStream out) throws IOException {
		out.writeInt(2);
		// Only the pool id is needed for the query; the name part of the item is sent empty.
		out.writeIDNameItem(SCRATCH_VOLUME_POOL_ITEM, partition.getScratchPoolId(), "");
		out.writeEndItem();
	}

	/** The client comes as an id and name item, the partition path as the name of the cache item. */
	@Override
	protected void readItem(GUIMessageIterator iter, int itemType) throws IOException {
		if (itemType == CLIENT_ITEM) {
			IdNameItem client = iter.getIdNameItem();
			partition.setClientId(client.getId());
			// A non-empty name from the id-to-name map wins. The name carried in the message is
			// the fallback when the map gives null or "".
			String name = clientNames.getName(client.getId());
			partition.setClientName(name != null && name.length() > 0 ? name : client.getName());
		} else if (itemType == CLIENT_PROP_ALT_CACHE_PART_ITEM) {
			partition.setCachePartition(iter.getString());
		} else {
			// Other items are skipped by their size so the iterator stays aligned on the next
			// item.
			iter.skip(iter.getItemSize());
		}
	}
}

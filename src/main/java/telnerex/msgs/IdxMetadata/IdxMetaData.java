/*
 * Index metadata with one optional section per source: documentum, errReason, indexing,
 * cloudconnectorData, fsData, exchData, oracle and virtualServerMetaData. For each section, the
 * no-argument getter creates, stores and returns an empty section on first call. The boolean
 * getter creates one only when given true, and the setter replaces the reference, including with
 * null. A caller that only wants to read should use the false form, since the plain getter leaves
 * a new empty section behind.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class IdxMetaData of the IdxMetadata subsystem.
 */
public class IdxMetaData {
	/**
	 * Holds a DocumentAttributes; the accessor names follow this field name, not the type.
	 */
	private DocumentAttributes documentum;
	private ErrReason errReason;
	private IndexingData indexing;
	private CloudConnectorData cloudconnectorData;
	private FSData fsData;
	private ExchData exchData;
	private OracleMetaData oracle;
	private VirtualServerIdxMetaData virtualServerMetaData;

	public DocumentAttributes getDocumentum() {
		return getDocumentum(true);
	}

	public DocumentAttributes getDocumentum(boolean create) {
		if (create && documentum == null) {
			documentum = new DocumentAttributes();
		}
		return documentum;
	}

	public void setDocumentum(DocumentAttributes documentum) {
		this.documentum = documentum;
	}

	public ErrReason getErrReason() {
		return getErrReason(true);
	}

	/**
	 * Example: getErrReason(false) on a fresh instance is null; getErrReason(true) creates one
	 * whose getErrCode() reads 0, and getErrReason(false) afterwards returns that object.
	 */
	public ErrReason getErrReason(boolean create) {
		if (create && errReason == null) {
			errReason = new ErrReason();
		}
		return errReason;
	}

	public void setErrReason(ErrReason errReason) {
		this.errReason = errReason;
	}

	public IndexingData getIndexing() {
		return getIndexing(true);
	}

	public IndexingData getIndexing(boolean create) {
		if (create && indexing == null) {
			indexing = new IndexingData();
		}
		return indexing;
	}

	public void setIndexing(IndexingData indexing) {
		this.indexing = indexing;
	}

	public CloudConnectorData getCloudconnectorData() {
		return getCloudconnectorData(true);
	}

	public CloudConnectorData getCloudconnectorData(boolean create) {
		if (create && cloudconnectorData == null) {
			cloudconnectorData = new CloudConnectorData();
		}
		return cloudconnectorData;
	}

	public void setCloudconnectorData(CloudConnectorData cloudconnectorData) {
		this.cloudconnectorData = cloudconnectorData;
	}

	public FSData getFsData() {
		return getFsData(true);
	}

	public FSData getFsData(boolean create) {
		if (create && fsData == null) {
			fsData = new FSData();
		}
		return fsData;
	}

	public void setFsData(FSData fsData) {
		this.fsData = fsData;
	}

	public ExchData getExchData() {
		return getExchData(true);
	}

	public ExchData getExchData(boolean create) {
		if (create && exchData == null) {
			exchData = new ExchData();
		}
		return exchData;
	}

	public void setExchData(ExchData exchData) {
		this.exchData = exchData;
	}

	public OracleMetaData getOracle() {
		return getOracle(true);
	}

	public OracleMetaData getOracle(boolean create) {
		if (create && oracle == null) {
			oracle = new OracleMetaData();
		}
		return oracle;
	}

	/**
	 * Passing null clears the section. After that getOracle(false) is null, and getOracle()
	 * creates a new empty one.
	 */
	public void setOracle(OracleMetaData oracle) {
		this.oracle = oracle;
	}

	public VirtualServerIdxMetaData getVirtualServerMetaData() {
		return getVirtualServerMetaData(true);
	}

	public VirtualServerIdxMetaData getVirtualServerMetaData(boolean create) {
		if (create && virtualServerMetaData == null) {
			virtualServerMetaData = new VirtualServerIdxMetaData();
		}
		return virtualServerMetaData;
	}

	public void setVirtualServerMetaData(VirtualServerIdxMetaData virtualServerMetaData) {
		this.virtualServerMetaData = virtualServerMetaData;
	}
}

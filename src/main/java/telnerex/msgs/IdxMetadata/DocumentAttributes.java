/*
 * Document attributes: version, last-modified time, owner and format as text, and size as a
 * number. Size reads 0L when unset; the text getters return null.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class DocumentAttributes of the IdxMetadata subsystem.
 */
public class DocumentAttributes {
	private String version;
	/**
	 * Kept as text; this class does not parse or check any time format.
	 */
	private String lastModTime;
	private String owner;
	private Long size;
	private String format;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLastModTime() {
		return lastModTime;
	}

	public void setLastModTime(String lastModTime) {
		this.lastModTime = lastModTime;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Boxed, so an unset size stays null inside the object while this getter reports 0L.
	 */
	public long getSize() {
		return size != null ? size : 0L;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}

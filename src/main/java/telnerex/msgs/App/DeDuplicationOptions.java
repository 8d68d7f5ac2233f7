package telnerex.msgs.App;

/**
 * Message class DeDuplicationOptions of the App subsystem.
 */
public class DeDuplicationOptions {

	private DedupOptionLevel generateSignature;

	/**
	 * There is no create overload, so this is null until set and callers must handle a missing
	 * level.
	 */
	public DedupOptionLevel getGenerateSignature() {
		return generateSignature;
	}

	public void setGenerateSignature(DedupOptionLevel generateSignature) {
		this.generateSignature = generateSignature;
	}
}

package telnerex.ida.SDM;

import telnerex.components.StringPath;

/**
 * A path of a serverless restore; a volume and its destination are joined by DELIMITER.
 */
public class ServerlessStringPath extends StringPath {

	/**
	 * Joins a volume to its destination, so neither may contain "|" itself.
	 */
	public static final String DELIMITER = "|";

	public ServerlessStringPath(String path, String separator, int pathType, boolean wildCard) {
		super(path, separator, pathType, wildCard);
	}
}

package telnerex.msgs.App;

/**
 * Message class GreenPlumSegment of the App subsystem.
 */
public class GreenPlumSegment {

	private Node node;

	public Node getNode() {
		return getNode(true);
	}

	/**
	 * With create false an unset node stays null.
	 */
	public Node getNode(boolean create) {
		if (node == null && create) {
			node = new Node();
		}
		return node;
	}

	public void setNode(Node node) {
		this.node = node;
	}
}

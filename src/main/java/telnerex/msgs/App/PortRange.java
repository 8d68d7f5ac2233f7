/*
 * Holds a start and an end port as plain ints, both 0 until set; the setters store any int exactly
 * as given.
 */
package telnerex.msgs.App;

/**
 * Message class PortRange of the App subsystem.
 */
public class PortRange {

	private int endPort;
	private int startPort;

	public int getEndPort() {
		return endPort;
	}

	public void setEndPort(int endPort) {
		this.endPort = endPort;
	}

	public int getStartPort() {
		return startPort;
	}

	public void setStartPort(int startPort) {
		this.startPort = startPort;
	}
}

package telnerex.net;

import telnerex.cte.util.Logger;

/**
 * A response receiver that keeps the request's sequence number and logs what arrives;
 * subclasses handle the responses.
 */
public class AbstractXmlResponseReceiver implements XMLResponseReceiver {

	/**
	 * 0 until set. Here it only tags log lines, so the lines of one response can be matched.
	 */
	private int seqNumber;

	public void setSeqNumber(int seqNumber) {
		this.seqNumber = seqNumber;
	}

	public int getSeqNumber() {
		return seqNumber;
	}

	/**
	 * These hooks only log; subclasses override them to handle responses.
	 */
	public void preProcessResponse() {
		Logger.instance().println("XML response begins, sqn=" + seqNumber);
	}

	public void processResponse(Object response) {
		Logger.instance().println("XML response received, sqn=" + seqNumber + ": " + response);
	}

	public void responseComplete() {
		Logger.instance().println("XML response complete, sqn=" + seqNumber);
	}
}

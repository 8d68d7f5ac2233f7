package telnerex.net;

/**
 * Receives the replies of an XML request sent without waiting: the begin of the reply, each
 * decoded response object and the end.
 */
public interface XMLResponseReceiver {

	void setSeqNumber(int seqNumber);

	int getSeqNumber();

	void preProcessResponse();

	/**
	 * Called once per decoded object, between preProcessResponse and responseComplete.
	 */
	void processResponse(Object response);

	void responseComplete();
}

package telnerex.net;

import java.util.Observer;

/**
 * A subtype of Observer that carries a shared timeout object.
 */
public interface CommObserver extends Observer {

	/**
	 * Interface fields are implicitly public static final, so every implementor shares this single
	 * object.
	 */
	static TimeoutObject timeoutObject = new TimeoutObject();

}

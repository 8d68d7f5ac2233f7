/*
 * Extends ObserverEx with an isObserverEx query that implementers answer.
 */
package telnerex.net;

public interface
	ObserverIsEx
	extends ObserverEx
{
    boolean isObserverEx();
}

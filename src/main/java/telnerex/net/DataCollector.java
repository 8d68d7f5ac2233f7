/*
 * Callback through which an implementer writes message data to a UTFOuputStream.
 */
package telnerex.net;

public interface DataCollector
{
    public void writeData(int messageType, UTFOuputStream dout, int dataSize);
}

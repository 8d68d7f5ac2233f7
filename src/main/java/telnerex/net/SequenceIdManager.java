package telnerex.net;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Keeps three separate lists: recorded sequence numbers, plain observers, and sequence-observer
 * pairs.
 */
public class SequenceIdManager
{
    private List seqList = new ArrayList();

    private List observerList = new ArrayList();

    private List<SequenceObserverPair> list = new ArrayList<SequenceObserverPair>();

    public SequenceIdManager()
    {
    }

    /**
     * Gets the seqList attribute of the SequenceIdManager object
     *
     * @return The seqList value
     */
    public List getSeqList()
    {
        return seqList;
    }

    /**
     * Gets the observerList attribute of the SequenceIdManager object
     *
     * @return The observerList value
     */
    public List getObserverList()
    {
        return observerList;
    }

    /**
     * Registers an observer for a sequence number and records the sequence number.
     *
     * @param sqn The sequence number
     * @param o   The observer
     */
    public void add(int sqn, Observer o)
    {
        SequenceObserverPair sop = new SequenceObserverPair();
        sop.sqn = sqn;
        sop.o = o;
        list.add(sop);
        // Sequence numbers are stored as Long even though they arrive as int.
        seqList.add(new Long(sqn));
    }

    /**
     * Records a sequence number.
     *
     * @param seq The sequence number
     */
    public void add(int seq)
    {
        seqList.add(new Long(seq));
    }

    /**
     * Adds an observer to the observer list.
     *
     * @param o The observer
     */
    public void add(Observer o)
    {
        observerList.add(o);
    }

    /**
     * Removes the registration of an observer for a sequence number.
     *
     * @param sqn The sequence number
     * @param o   The observer
     */
    public void remove(int sqn, Observer o)
    {
        // Builds a matching pair so that List.remove can find the stored one through equals.
        SequenceObserverPair sop = new SequenceObserverPair();
        sop.sqn = sqn;
        sop.o = o;
        list.remove(sop);
    }

    private class SequenceObserverPair
    {
        public Observer o;

        public int sqn;

        public boolean equals(Object p_o)
        {
            SequenceObserverPair sop = (SequenceObserverPair) p_o;
            // The observer must be the same instance, not merely an equal one.
            return this.o == sop.o && this.sqn == sop.sqn;
        }

        public int hashCode()
        {
            return sqn;
        }

        /**
         * Gets the sqn attribute of the SequenceObserverPair object
         *
         * @return   The sqn value
         */
        public int getSqn()
        {
            return sqn;
        }

        /**
         * Gets the observer attribute of the SequenceObserverPair object
         *
         * @return   The observer value
         */
        public Observer getObserver()
        {
            return o;
        }
    }

    /**
     * Gets the list attribute of the SequenceIdManager object
     *
     * @return   The list value
     */
    public List getList()
    {
        return list;
    }
}

/*
 * Builds one query message with code 6994. Its payload is an item count, a browse-time item 6995,
 * an optional copy-number item 4155 when the copy number is above 1000, and each entity followed
 * by an end item. send registers the message's own queue with the network thread, then sends an
 * empty begin (46), the query, and an empty end (48), all with the queue's id as sequence number.
 * Replies reach the observer given to the constructor through that queue.
 */
package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Observer;
import java.util.Vector;

public class GetDbFilesMessage extends GUIMessage implements CommCellAware
{
    /**
     * Needs the context, so both constructors set context before calling it.
     */
    public void initCommCellAwareFields()
    {
        messageQueue = new MessageQueue(getContext());
    }

    private IContext context;

    /**
     * Get the value of context.
     * @return value of context.
     */
    public IContext getContext()
    {
        return context;
    }

    protected MessageQueue messageQueue = null;

    public GetDbFilesMessage(IContext context, Vector CvEntities,  int browseTime, Observer observer )
    {
        super(context, 47, 6994, 0, (byte[])null);
        this.context = context;
        initCommCellAwareFields();
        this.context = context;
        // The queue's id becomes the sequence number, so replies to this query are routed to the
        // observer added next.
        this.sqn = messageQueue.getId();
        messageQueue.addObserver(observer);


        CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
        UTFOuputStream stream = new UTFOuputStream( baos );

        try
        {
            // One item for browse time plus two per entity; three entities give 1 + 3 * 2 = 7.
            int noOfItems = 1 + CvEntities.size()*2;
            stream.writeInt(noOfItems);
            Logger.instance().println("noOfItems=" + noOfItems);

            //  Set Browse Time.
            stream.writeInt( 6995 );
            // The item is written as its type, its length (4 plus padding), the int value, and the
            // padding.
            int len = UTFOuputStream.getPaddedLength( 4 );
            stream.writeInt( 4 + len );
            stream.writeInt(browseTime);
            stream.writePadding(len);

            for( Enumeration enumerator = CvEntities.elements(); enumerator.hasMoreElements(); )
            {
                CvEntity entity = (CvEntity)enumerator.nextElement();
                entity.writeToStream(stream);
                stream.writeEndItem();
            }

            Logger.instance().println("Get SQL Db Files sent:"+CvEntities.get(0)+" time="+browseTime);
        }
        catch ( IOException e )
        {
            Logger.instance().println(e);
        }

        super.setData(baos.toByteArray() );
    }

    public GetDbFilesMessage(IContext context, Vector CvEntities,  int browseTime, int copyNumber, Observer observer )
    {
        super(context, 47, 6994, 0, (byte[])null);
        this.context = context;
        initCommCellAwareFields();
        this.context = context;
        this.sqn = messageQueue.getId();
        messageQueue.addObserver(observer);


        CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
        UTFOuputStream stream = new UTFOuputStream( baos );

        try
        {
            int noOfItems = 1 + CvEntities.size()*2;
            // A copy number above 1000 adds one item for 4155; with two entities and copy number
            // 1001 the count is 1 + 2 * 2 + 1 = 6, while 1000 or less writes 5 and no copy item.
            if(copyNumber > 1000)
            	noOfItems = noOfItems+1;

            stream.writeInt(noOfItems);
            Logger.instance().println("noOfItems=" + noOfItems);

            //  Set Browse Time.
            stream.writeInt( 6995 );
            int len = UTFOuputStream.getPaddedLength( 4 );
            stream.writeInt( 4 + len );
            stream.writeInt(browseTime);
            stream.writePadding(len);

            //Set CopyNumberToBrowse:
            if(copyNumber > 1000){
	            stream.writeInt( 4155 );
	            len = UTFOuputStream.getPaddedLength( 4 );
	            stream.writeInt( 4 + len );
	            stream.writeInt(copyNumber);
	            stream.writePadding(len);
            	Logger.instance().println("copyNumber=" + copyNumber);
            }

            for( Enumeration enumerator = CvEntities.elements(); enumerator.hasMoreElements(); )
            {
                CvEntity entity = (CvEntity)enumerator.nextElement();
                entity.writeToStream(stream);
                stream.writeEndItem();
            }

            Logger.instance().println("Get SQL Db Files sent:"+CvEntities.get(0)+" time="+browseTime);
        }
        catch ( IOException e )
        {
            Logger.instance().println(e);
        }

        super.setData(baos.toByteArray() );
    }

    /**
     * Send is overriden to handle messageQueue
     */
    public void send()
    {

        // The queue is registered before anything is sent, so no reply arrives before it can be
        // routed.
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue( messageQueue );
        //  Send CDR Begin (empty) message
        byte[] data = new byte[1];
        // Begin and end carry only a one-byte array.
        new GUIMessage(getContext(), 46, 6994, sqn, data ).sendSub();

        //  Send Query
        super.sendSub();
        //  Send CDR End (empty) message

        new GUIMessage(getContext(), 48, 6994, sqn, data ).sendSub();

    }
}

package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * This message class is used to perform the auto detect of <CODE>SNRVolume</CODE> from the metabase.
 */
public class DetectVolumesMsg extends EnumVolumesMsg
{
	private boolean _silentOperation = false;

	/**
	 * Constructs a DetectVolumesMsg object.
	 * @param mgr The CVSanNameMgr that manages all the detected volumes.
	 * @param host The host to look for volumes on.
	 * @param fileServer The file server to send with the request, or null.
	 */
	public DetectVolumesMsg(CVSanNameMgr mgr, SNRHost host, IdNameItem fileServer)
	{
		this(mgr, host, fileServer, false);
	}

	public DetectVolumesMsg(CVSanNameMgr mgr, SNRHost host, IdNameItem fileServer, boolean silentOperation)
	{
		super(mgr, host, fileServer);
		this._silentOperation = silentOperation;
	}

	/*
	 * Sends the request and blocks until the response has been processed.
	 */
	public synchronized void sendRequest() {
		//Create message queue for the host that we want to detect volumes on
		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		int qid = queue.getId();

		//Construct and send the detect-volumes message
		CXByteArrayOutputStream cbios = new CXByteArrayOutputStream();
		UTFOuputStream uos = new UTFOuputStream(cbios);

		try
		{
			GUIMessage startMessage = new GUIMessage(getContext(), 46, 11617,
					qid, new byte[0]);
			RuntimeContext.instance();
			Logger.instance().println(new Object[] {startMessage});
			startMessage.sendSub();

			int numitems = 4;
			// The file server item is optional, so the count grows by one only when it is written.
			if (this._fileServer != null)
				++numitems;

			uos.writeInt(numitems);
			uos.writeIDItem(4001, 58);
			uos.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			uos.writeIDNameItem(11602, _host.getClientID(), _host.getName());
			if (this._fileServer != null) {
				// The optional item goes before the end item so it stays within the counted items.
				uos.writeIDItem(4105, _fileServer.getId());
				Logger.instance().println(new Object[] {"file server: id=" + _fileServer.getId() + ", name=" + _fileServer.getName()});

			}
			uos.writeEndItem();
			GUIMessage dataMessage = new GUIMessage(getContext(), 47, 11617,
					qid, cbios);
			RuntimeContext.instance();
			Logger.instance().println(new Object[] {dataMessage});
			dataMessage.sendSub();

			GUIMessage endMessage = new GUIMessage(getContext(), 48, 11617,
					qid, new byte[0]);
			RuntimeContext.instance();
			Logger.instance().println(new Object[] {endMessage});
			endMessage.sendSub();


            String message = MessageFormat.format(
                    SnrconfigStringBank.Auto_detecting_volumes_on_host_100126.getI18n(), new Object[]{_host.getText()});
            
            // The busy state and status go to the volume manager when there is one, otherwise to
            // the main frame.
            if (_volmgr != null) {
                _volmgr.setBusy();
                _volmgr.setStatusMessage(message);
            } else {
                // No volume manager: show the busy state on the BaseFrame.
                BaseFrame.instance().setBusyCursor();
                BaseFrame.instance().getStatusBar().setStatusMessage(message);
            }

			// Wait until the response has been processed.
			this.wait();
		}
		catch (IOException e)
		{
			RuntimeContext.instance();
			Logger.instance().println(new Object[] {e});
			Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_the_volume_list6.getI18n());
		}
		catch (InterruptedException ie)
		{
			Logger.instance().println(new Object[] {ie});
		}

	}


	/**
	 * Processes the detected volumes on a separate thread.
	 */
    protected void doUpdate(ArrayList volumes) {
        // make a copy of the list for the update thread
        final ArrayList detectedVolumes = new ArrayList(volumes);
       
        // The database update runs off the network thread so the thread delivering replies is not
        // blocked.
        Thread updateThread = new Thread(new Runnable() {
            public void run() {
                Utilities.setBusyCursor();
                doBlockingUpdate(detectedVolumes);
                // If doBlockingUpdate throws, the busy cursor is not reset.
                Utilities.resetBusyCursor();
            }
        });
        updateThread.start();
    }
 
    
    protected synchronized void onResponseReturn(GUIMessageIterator gmi) {
        // Waking the sender after the response is parsed lets sendRequest return before the
        // background update has finished.
        super.onResponseReturn(gmi);
        //Wakeup sendRequest();
        this.notifyAll();
    }
    
	/**
	 * Processes the auto-detected volumes.
	 * @param volumes A list of auto-detected volumes.
	 */
	protected synchronized void doBlockingUpdate(ArrayList volumes) {
        // This is synchronized on the message, so it cannot overlap sendRequest's work before
        // wait, and it notifies again when done.
        new DetectedVolumesDatabaseUpdater(_host, _fileServer, _volmgr, _silentOperation).doBlockingUpdate(volumes);     
        //Wakeup sendRequest();
        this.notifyAll();
    }
}

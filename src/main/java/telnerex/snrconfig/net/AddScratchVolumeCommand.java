package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageIterator;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVScratchPool;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
* This class creates the QR Manage Resource GalaxyJob and launches it.
*  
*/
public class AddScratchVolumeCommand extends ManageGalaxyResourceCommand {
	private static final String _CREATE_ERROR_MSG_ = SnrconfigStringBank.Error7_Cannot_create_add_scratch_volume_request6.getI18n();
	private static final String _desc = StringBank.ADD_1.getI18n();
	
	private RVScratchPool _pool;
	private int _volumeID;
	private int _scratchID;
	
	{
		// Stays -1 unless a response item of type 11624 arrives, so a request that succeeds
		// without that item still reports -1 to addScratchVolume.
		_scratchID = -1;
	}

	
	/**
	 * sends a request to add the given scratch volume to the given pool
	 * @param pool pool to add to
	 * @param svol volume to add
	 * @param hosts proxies to perform the cloning work
	 * @return the ID of the new Scratch Volume or -1 otherwise.
	 */
	public static final int addScratchVolume(RVScratchPool pool, SNRVolume svol, List hosts) {
		return addScratchVolume(pool, svol.getVolumeID(), hosts);
	}
	
	
	/**
	 * sends a request to add the given volume to the given pool
	 * @param pool pool to add to
	 * @param volid volume to add
	 * @param hosts proxies to perform the cloning work
	 * @return the ID of the new Scratch Volume or -1 otherwise.
	 */
	public static final int addScratchVolume(RVScratchPool pool, int volid, List hosts) {
		AddScratchVolumeCommand cmd = new AddScratchVolumeCommand(pool, volid, hosts);
		if (!cmd.sendRequest())
			return -1;

		// Read after sendRequest returns, so this relies on sendRequest having already processed
		// the response; otherwise the initial -1 comes back.
		return cmd._scratchID;
	}
	

	/* 
	 * constructor for this class.
	 */
	public AddScratchVolumeCommand(RVScratchPool pool, int volid, List hosts) {
		// The pool is dereferenced here, so a null pool fails with NullPointerException before any
		// request is built.
		super(pool.getContext(), hosts);
		_pool = pool;
		_volumeID = volid;
	}

	
	/**
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getCommandSubType()
	 */
	protected int getCommandSubType(){return 11639;}
	
	
	/**
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getOperationDescription()
	 */
	protected String getOperationDescription(){return _desc;}
	
	
	/**
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getOperationType()
	 */
	protected int getOperationType(){return 1;}
	
	
	/** 
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getRequestData()
	 */
	protected byte[] getRequestData() {
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		UTFOuputStream uts = new UTFOuputStream(bas);

		try {
			// The count of 5 must match the items written below: four ID items plus the end item.
			// Add or remove an item and this count has to change with it.
			uts.writeInt(5);										//number of items
			uts.writeIDItem(4001, getOperationType());
			uts.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			uts.writeIDNameItem(11625, _pool.getScratchPoolID(), _pool.getScratchPoolName());
			uts.writeIDItem(11618, _volumeID);
			uts.writeEndItem();
		} catch (IOException e) {
			// A write failure is logged and shown to the user, but the partial buffer is still
			// returned and sent.
			Object[] o1 = { e };
			RuntimeContext.instance();
			Logger.instance().println(o1);
			Utilities.showErrorMessage(_CREATE_ERROR_MSG_);
		}

		return bas.toByteArray();
	}
	
	
	/**
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#handleItemResponse(GUIMessageIterator)
	 */
	protected void handleItemResponse(GUIMessageIterator it) throws IOException {
		switch (it.getItemType()) {
			case 11624:
				// Any other item type goes to the base class, so shared response items are still
				// handled there.
				_scratchID = it.readInt();
				break;
				
			default:
				super.handleItemResponse(it);
		}
	}
	
	
	
	/**
 	 * @see telnerex.net.ObserverEx#getContext()
	 */
	public IContext getContext() {
		return _pool.getContext();
	}

}

/*
 * Builds the "Storage Resources" tree node, keeps the media manager settings it loads from the GUI
 * server, and keeps the editable barcode-pattern and switch lists. The constructor attaches the
 * child nodes that licenses and runtime flags allow, and a background thread may later add a
 * scratch pool child. loadProperties replaces every settings Vector, sends the request with this
 * node as observer, then blocks in wait(). update fills the Vectors from the reply and ends with
 * releaseLock when a query-result item or a type 8 message arrives. Barcode and switch edits
 * change the list entries in place and mark them with operation ids; barcode deletion goes through
 * a server reply and a user confirmation before the item leaves the list.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.ida.ci.ContentIndexingNode;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.mediamanagement.dialog.FindMediaInfoDialog;
import telnerex.mediamanagement.dialog.MManagerGlobalParamsDialog;
import telnerex.mediamanagement.treenode.IndexServerPoolsNode;
import telnerex.mediamanagement.treenode.LibrariesNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.mediamanagement.treenode.OrphanedMediaNode;
import telnerex.mediamanagement.treenode.RPStoreLibrariesNode;
import telnerex.mediamanagement.treenode.StoragePoolsNode;
import telnerex.mediamanagement.vaulttracker.treenode.LocationsNode;
import telnerex.mediamanagement.vaulttracker.treenode.ShelfManagementNode;
import telnerex.net.BarcodePatternItem;
import telnerex.net.CvGuiCommError;
import telnerex.net.DriveCleanUpItem;
import telnerex.net.GUIMessageIterator;
import telnerex.net.GetIsReplicationIdaInstalled;
import telnerex.net.IdNameItem;
import telnerex.net.LibraryCleanUpItem;
import telnerex.net.MMConfigurationItem;
import telnerex.net.MediaExpirationItem;
import telnerex.net.ObserverEx;
import telnerex.snrconfig.RVScratchPoolMgr;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The constructor is private, so callers get the node through instance, which asks the
 * CommCellFactory of the given context to create it.
 */
@Singleton
public class StorageAdminsNode extends CommNetTreeNode implements ObserverEx {

	/**
	 * These Vectors and switchList stay null until loadProperties creates them, so the add and get
	 * methods and update need loadProperties to have run first. Each entry of
	 * mediaExpirationParams is itself a six-element Vector: the item, then soft errors, years,
	 * reuse, hard errors and short-length durability as Integers.
	 */
	private Vector	mediaExpirationParams;	// Vector containing MManager Global
											// Parameters
	private Vector	driveCleanupParams;		// Vector containing Drive Cleanup
											// Parameters
	private Vector	libraryCleanupParams;	// Vector containing Library Cleanup
											// Parameters

	private Vector	configurationDBParams;				// Vector containing
														// Configuration DB
														// Parameters

	private Vector					barCodePatternList;	// obtain a list to use
														// for the JList dialog
														// environment

	private Vector					switchList;

	/**
	 * Set through setMManagerGlobalParams; confirmRemoveBarCodePatternItem and the flag 1 and flag
	 * 13 replies in update read it, so it must be set before those run.
	 */
	MManagerGlobalParamsDialog		mmanagerdialog;
	private static String[]			popupStrings	= { TreenodeStringBank.Find_Media
			.getI18n()				};

	/**
	 * Positions inside each switch entry Vector built by addSwitchItem; editSwitchItem reads the
	 * same positions as the literals 1, 2 and 3.
	 */
	public static final int			swicthNameIndex			= 0;
	public static final int			swicthIPIndex		= 1;
	public static final int			swicthLoginIndex		= 2;
	public static final int			swicthPasswordIndex	= 3;

	/**
	 * Filled from item 8487 in update and applied when flag 13 arrives, to the first list model
	 * element whose id is still 0.
	 */
	private int						newlyAddedPatternId = 0;
			
	// patternToBeRemoved - storing for use when we get the confirmation back
	BarcodePatternItem patternToBeRemoved = null;
	/**
	 * The pattern last touched by add, edit, remove or confirm; getBarcodePatternItem hands it
	 * out, and it is null until one of those runs.
	 */
	BarcodePatternItem				barCodePattern			= null;

	/**
	 * Kept so the yes answer to the flag 12 prompt in update can confirm the same pattern that
	 * removeBarCodePatternItem was given.
	 */
	private int m_patternId = 0;
	private boolean confirmDeleteFlag = false;
	
	/**
	 * All fixed children are added here, and loadChildren, loadFromServer and populate are empty.
	 */
	private StorageAdminsNode(IContext context) {
		super(context, TreenodeStringBank.Storage_Resources.getI18n(), true);
		isVirgin = false;

		add(MediaAgentsNode.instance(getContext()));
		add(LibrariesNode.instance(getContext()));

		// orphaned media node
		add(new OrphanedMediaNode(getContext()));
		// node "locations" directly under storage resources
		add(new LocationsNode(getContext(), 0, StringBank.LOCATIONS_1.getI18n(), true));
		
		// The index server pools child exists only when Utilities.isEnableSolrCloud is true at
		// construction.
		if (Utilities.isEnableSolrCloud()) {
			add(new IndexServerPoolsNode(getContext()));
		}
		
		add(RPStoreLibrariesNode.instance(getContext()));
		
		// Either vault tracker license is enough for the shelf management child.
		if (LicenseType.instance(getContext()).isVaultTrackerLicensed() || LicenseType.instance(getContext()).isVaultTrackerLiteLicense()) {
			add(ShelfManagementNode.instance(getContext()));
		}
		
		if (LicenseType.instance(getContext()).isFastLicensed()) {
			add(ContentIndexingNode.instance(getContext()));
		}
		
        if (LicenseType.instance(getContext()).isBlockLevelDedupLicensed()) {
		    add(DeDupEngineRootNode.instance(getContext()));
        }
		
		if (RuntimeContext.instance().isShowStoragePool()) {
		    add(StoragePoolsNode.instance(getContext()));
		}

		// add goes to addUnsorted, so children arrive in call order and this single sort orders
		// them once all fixed ones are in.
		sortChildren();
		// The replication check runs on its own thread so the constructor does not wait on the
		// server. When it returns true the scratch pool node is added, children are re-sorted and
		// explorers are told with -1; a CvGuiCommError is only logged, and the node stays without
		// that child.
		new Thread(new Runnable() {
			public void run() 
			{
				try {
					if(GetIsReplicationIdaInstalled.isReplicationIdaInstalled(getContext())) {
						StorageAdminsNode.this.add(RVScratchPoolMgr.getInstance(getContext()));
						StorageAdminsNode.this.sortChildren();
						StorageAdminsNode.this.notifyAllExplorers(-1);
					}
				} catch (CvGuiCommError se) {
					Logger.instance().println(new Object[] { se });
				}
			}
		}).start();
		setTreeIcon(ImageManager.getInstance().getIcon("storageAdminsIcon"));
	}

	public static StorageAdminsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(StorageAdminsNode.class);
	}

	public String[] getPopupStrings() {
		return popupStrings;
	}

	public void setMManagerGlobalParams(MManagerGlobalParamsDialog mmanagerdialog1) {
		mmanagerdialog = mmanagerdialog1;
	}

	/**
	 * nMounts is logged by update but not stored in the row; the row order must match what readers
	 * of getMediaExpirationParams expect by index.
	 */
	private void addMediaExpirationParams(MediaExpirationItem mediaexpirationitem) {
		Vector vector = new Vector();
		vector.add(mediaexpirationitem);
		vector.add(new Integer(mediaexpirationitem.nSoftErrors));
		vector.add(new Integer(mediaexpirationitem.nYears));
		vector.add(new Integer(mediaexpirationitem.nReUse));
		vector.add(new Integer(mediaexpirationitem.nHardErrors));
		vector.add(new Integer(mediaexpirationitem.shortLengthDurability));
		mediaExpirationParams.add(vector);
	}

	public Vector getMediaExpirationParams() {
		return mediaExpirationParams;
	}

	/**
	 * These three add methods append without checking for duplicates; update calls them once per
	 * received item.
	 */
	public void addDriveCleanupParams(DriveCleanUpItem drivecleanupitem) {
		driveCleanupParams.addElement(drivecleanupitem);
	}

	public void addLibraryCleanupParams(LibraryCleanUpItem librarycleanupitem) {
		libraryCleanupParams.addElement(librarycleanupitem);
	}

	public void addConfigurationDBParams(final MMConfigurationItem configurationDBParams) {
		this.configurationDBParams.addElement(configurationDBParams);
	}

	public Vector getDriveCleanupParams() {
		return driveCleanupParams;
	}

	public Vector getLibraryCleanupParams() {
		return libraryCleanupParams;
	}

	public Vector getConfigurationDBParams() {
		return configurationDBParams;
	}

	/**
	 * Both Maintainance getters return the same Vectors as the cleanup getters, so a change made
	 * through one is seen through the other.
	 */
	public Vector getDriveMaintainanceParams() {
		return getDriveCleanupParams();
	}

	public Vector getLibraryMaintainanceParams() {
		return getLibraryCleanupParams();
	}

	public Vector getBarCodePatternList() {
		return barCodePatternList;
	}

	public void addBarCodePatternItemToList(BarcodePatternItem barcodepatternitem) {

		barCodePatternList.addElement(barcodepatternitem);

	}

	/**
	 * The match needs both the same id and the same name. The first matching list element copies
	 * its fields from the new item, and both get operationId 4. barCodePattern points at the new
	 * item, not the list element. With no match nothing changes, barCodePattern included.
	 */
	public void editBarCodePatternItem(BarcodePatternItem newBarcodepatternItem, BarcodePatternItem barcodepatternitem) {

		for (int i = 0; i < barCodePatternList.size(); i++) {
			BarcodePatternItem editBarcodePatternItem = (BarcodePatternItem) barCodePatternList.elementAt(i);
			if (barcodepatternitem.getId() == editBarcodePatternItem.getId()
					&& barcodepatternitem.getName().equals(editBarcodePatternItem.getName())) {
				barCodePattern = newBarcodepatternItem;
				barCodePattern.operationId = 4;
				editBarcodePatternItem.copy(newBarcodepatternItem);
				editBarcodePatternItem.operationId = 4;
				break;
			}
		}

	}

	/**
	 * Each existing pattern is first checked for an equal pattern (patternOnlyEquals), then for
	 * the same name ignoring case; either hit shows an error and returns 0 without adding.
	 * Example: an existing "Tapes" and a new "TAPES" with another pattern fail the name check and
	 * return 0. Otherwise the item gets operationId 1, is appended and 1 is returned.
	 */
	public int addBarCodePatternItem(BarcodePatternItem barcodepatternitem) {

		for (int i = 0; i < barCodePatternList.size(); i++) {
			BarcodePatternItem orignalItem = (BarcodePatternItem) barCodePatternList.elementAt(i);

			if (barcodepatternitem.patternOnlyEquals(orignalItem)) {
				Utilities.showErrorMessage(TreenodeStringBank.dialog_EditBarCodePatternDialog_key5.getI18n());
				return (0);
			} else if (barcodepatternitem.getName().equalsIgnoreCase(orignalItem.getName())) {
				Utilities.showErrorMessage(TreenodeStringBank.treenode_StorageAdminsNode_key4.getI18n());
				return (0);
			}

		}
		barcodepatternitem.operationId = 1;
		barCodePatternList.addElement(barcodepatternitem);

		barCodePattern = barcodepatternitem;
		return (1);
	}

	/**
	 * Nothing leaves the list here: the item and its id are stored, and the first element with
	 * that id is marked operationId 2. update removes it later, on a flag 1 reply while
	 * operationId is 2 or 8.
	 */
	public void removeBarCodePatternItem(BarcodePatternItem barcodepatternitem) {
		// keep the item for further processing, it is used in the
		// call back method
		patternToBeRemoved = barcodepatternitem;
		int patternId = barcodepatternitem.getId();
		// storing for use when we get the confirmation back
		m_patternId = patternId;
		// set the BarcodePattern to operate id appropriately to delete the
		// barcodePattern from server...
		for (int i = 0; i < barCodePatternList.size(); i++) {
			BarcodePatternItem barcodePatternItem = (BarcodePatternItem) barCodePatternList.elementAt(i);
			if (patternId == barcodePatternItem.getId()) {
				barcodePatternItem.operationId = 2;
				barCodePattern = barcodePatternItem;
				break;
			}
		}

	}

	/**
	 * Only the first element with this id is marked 8 and sent through pumpData with this node as
	 * observer, so the reply returns through update. If no element has the id, no request is sent.
	 */
	public void confirmRemoveBarCodePatternItem(int id) {

		for (int i = 0; i < barCodePatternList.size(); i++) {
			BarcodePatternItem barcodePatternItem = (BarcodePatternItem) barCodePatternList.elementAt(i);
			if (id == barcodePatternItem.getId()) {
				barcodePatternItem.operationId = 8;
				barCodePattern = barcodePatternItem;
				CommCellRuntimeContext.instance(getContext()).getGUIServer()
						.pumpData(mmanagerdialog, 9190, this);
				break;
			}

		}

	}

	public Vector getSwitchList() {
		return switchList;
	}

	/**
	 * Names must match exactly, case included, and only the first match is handled. An entry whose
	 * first id is negative is dropped at once; any other entry stays in the list with secondId 2.
	 */
	public void removeSwitchItem(String switchName) {
		for (int i = 0; i < switchList.size(); i++) {
			Vector vector = (Vector) switchList.elementAt(i);
			IdIdNameItem item = (IdIdNameItem) vector.elementAt(0);
			if (switchName.compareTo(item.getName()) == 0) {
				if (item.getFirstId() < 0) {
					switchList.remove(i);
				} else {
					item.setSecondId(2);
				}
				break;
			}
		}

	}

	/**
	 * The entry changes only if the name differs or a stored IP, login or password differs from
	 * the new one; a stored null counts as no change for that field. ip, login and password must
	 * be non-null wherever the stored value is non-null, since compareTo is called on them. For
	 * entries with first id 0 or more, secondId becomes 8 when the password equals the string
	 * update gives loaded entries, and 4 otherwise; entries with a negative first id keep their
	 * secondId.
	 */
	public void editSwitchItem(String originalName, String newName, String ip, String login, String password) {
		int position = findSwitchItem(originalName, switchList);
		if (position >= 0) {
			Vector vector = (Vector) switchList.elementAt(position);
			String localIP = (String) vector.elementAt(1);
			String localLogin = (String) vector.elementAt(2);
			String localPassword = (String) vector.elementAt(3);
			if ((originalName.compareTo(newName) != 0)
					|| ((localIP != null) && (ip.compareTo(localIP) != 0))
					|| ((localLogin != null) && (login.compareTo(localLogin) != 0))
					|| ((localPassword != null) && (password.compareTo(localPassword) != 0))) {
				IdIdNameItem item = (IdIdNameItem) vector.elementAt(0);

				item.setName(newName);
				if (item.getFirstId() >= 0) {
					if (password.compareTo("987654321") == 0) // No change in
																// password.
						item.setSecondId(8);
					else
						item.setSecondId(4);
				}
				vector.setElementAt(ip, 1);
				vector.setElementAt(login, 2);
				vector.setElementAt(password, 3);
			}

		}
	}

	/**
	 * Returns the index of the first entry whose name matches exactly, or -1 when none does or the
	 * list is empty.
	 */
	public static int findSwitchItem(String switchName, Vector switchList) {
		for (int i = 0; i < switchList.size(); i++) {
			Vector vector = (Vector) switchList.elementAt(i);
			IdIdNameItem item = (IdIdNameItem) vector.elementAt(0);
			if (switchName.compareTo(item.getName()) == 0)
				return i;
		}

		return -1;
	}

	/**
	 * subtype becomes the item's first id and operationid its second id; the Vector's element
	 * order is what the other switch methods read by position.
	 */
	public void addSwitchItem(int subtype, int operationid, String switchName, String ip, String login,
			String password) {
		Vector vector = new Vector();
		IdIdNameItem item = new IdIdNameItem();
		item.setFirstId(subtype);
		item.setSecondId(operationid);
		item.setName(switchName);
		vector.addElement(item);
		vector.addElement(ip);
		vector.addElement(login);
		vector.addElement(password);
		switchList.addElement(vector);
	}

	/**
	 * Only the Find Media string, compared ignoring case, opens a dialog; any other string is
	 * ignored.
	 */
	public synchronized void menuAction(String s) {
		if (s.equalsIgnoreCase(TreenodeStringBank.Find_Media.getI18n())) {
			(new FindMediaInfoDialog(getContext())).setVisible(true);
			return;
		} else {

			return;
		}
	}

	/**
	 * The method is synchronized because wait() needs this node's monitor. The Vectors are
	 * replaced before the request so data from an earlier load is dropped. If wait throws,
	 * including on interruption, the exception is printed and the method returns with whatever has
	 * been filled so far.
	 */
	public synchronized void loadProperties() {
		RuntimeContext.setRequestStatusMessage();
		mediaExpirationParams = new Vector();
		driveCleanupParams = new Vector();
		libraryCleanupParams = new Vector();
		configurationDBParams = new Vector();
		barCodePatternList = new Vector();
		switchList = new Vector();

		CommCellRuntimeContext.instance(getContext()).getGUIServer().getMediaManagerParams(
				CommCellRuntimeContext.DEFAULT_DOMAIN_ID, this);
		try {
			wait();
		} catch (Exception exception) {
			System.err.println("Handled Exception: " + exception);
			exception.printStackTrace();
		}

	}

	/**
	 * This override makes every add in this class skip sorted insertion, which is why the
	 * constructor sorts afterwards.
	 */
	public void add(CommNetTreeNode node) {
		addUnsorted(node);
	}

	/**
	 * Only message types 9 and 8 are handled; any other type is ignored. Subtype 1024 keeps the
	 * current barcode and switch lists, while every other type 9 message clears them. The media,
	 * drive, library and configuration Vectors are never cleared here, only by loadProperties.
	 */
	public void update(Observable observable, Object obj) {

		GUIMessageIterator iter = (GUIMessageIterator) obj;
		switch (iter.getType()) {
		case 9: {
			if (iter.getSubType() != 1024)
			{
				barCodePatternList.clear();
				switchList.clear();
			}
			
			Object[] out = new Object[2];
			out[0] = "noOfItems=";
			out[1] = new Integer(iter.getNoOfItems());
			Logger.instance().println(out);
			// These locals carry a switch across items: 8900 sets id and name, 8901 the IP, and
			// 8902 adds the entry. If 8902 comes without a fresh 8901, the previous switch's IP,
			// or "" for the first one, is used.
			int nextId = -1;
			String nextName = "";
			String nextIP = "";
			String nextLogin = "";
			// The operation id from a 4001 item decides how later 2051 results in the same message
			// are handled.
			int operationId = 0;

			try {
				while (iter.next()) {
					int i = iter.getItemType();
					if (i == 7124) { // media expiration parameters
						MediaExpirationItem item = iter.getMediaExpirationItem();
						addMediaExpirationParams(item);
						Object[] out1 = new Object[2];
						out1[0] = "received nMounts=";
						out1[1] = new Integer(item.nMounts);
						Logger.instance().println(out1);
						Object[] out2 = new Object[2];
						out2[0] = "received nSoftErrors=";
						out2[1] = new Integer(item.nSoftErrors);
						Logger.instance().println(out2);
						Object[] out3 = new Object[2];
						out3[0] = "received nYears=";
						out3[1] = new Integer(item.nYears);
						Logger.instance().println(out3);
						Object[] out4 = new Object[4];
						out4[0] = "received MediaTypeId=";
						out4[1] = new Integer(item.mediaTypeId);
						out4[2] = "; MediaTypeName=";
						out4[3] = item.mediaTypeName;
						Logger.instance().println(out4);
					} else if (i == 7125) { // drive cleanup parameters
						DriveCleanUpItem item = iter.getDriveCleanUpItem();
						Object[] out1 = new Object[2];
						out1[0] = "received nMounts=";
						out1[1] = new Integer(item.numMountsSinceClean);
						Logger.instance().println(out1);
						Object[] out2 = new Object[2];
						out2[0] = "received nSoftErrors=";
						out2[1] = new Integer(item.numSoftErrsSinceClean);
						Logger.instance().println(out2);
						Object[] out3 = new Object[4];
						out3[0] = "received driveTypeId=";
						out3[1] = new Integer(item.driveType.getId());
						out3[2] = "; driveType=";
						out3[3] = item.driveType;
						Logger.instance().println(out3);

						addDriveCleanupParams(item);
					} else if (i == 8363) { // library cleanup parameters
						LibraryCleanUpItem item = iter.getLibraryCleanUpItem();
						Object[] out1 = new Object[2];
						out1[0] = "received LibraryType =";
						out1[1] = item.m_libraryType.getName();
						Logger.instance().println(out1);
						Object[] out2 = new Object[2];
						out2[0] = "received nSoftErrors=";
						out2[1] = new Integer(item.m_numberOfSoftErrorSinceClean);
						Logger.instance().println(out2);
						Object[] out3 = new Object[2];
						out3[0] = "received nSoftErrorsLifeTime=";
						out3[1] = new Integer(item.m_numberOfSoftErrorLifeTime);
						Logger.instance().println(out3);
						Object[] out4 = new Object[2];
						out4[0] = "received HardError=";
						out4[1] = new Integer(item.m_numberOfHardErrorSinceClean);
						Logger.instance().println(out4);
						Object[] out5 = new Object[2];
						out5[0] = "received HardErrorLifeTime=";
						out5[1] = new Integer(item.m_numberOfHardErrorLifeTime);
						Logger.instance().println(out5);

						addLibraryCleanupParams(item);
					} else if (i == 8486) { // barcode pattern
						BarcodePatternItem item = iter.getBarcodePatternItem();
						Object[] out7 = new Object[4];
						out7[0] = "\nBARCODE PATTERN ITEM = ID is : ";
						out7[1] = new Integer(item.getId());
						out7[2] = " Name : ";
						out7[3] = item.getName();
						Logger.instance().println(out7);
						Object[] out5 = new Object[1];
						out5[0] = "Values: " + item.getDebugString();
						Logger.instance().println(out5);
						addBarCodePatternItemToList(item);
					} else if (i == 9136) { // configuration item
						final MMConfigurationItem item = iter.getMMConfigurationItem();
						Object[] out7 = new Object[2];
						out7[0] = "\nCONFIGURATION_ITEM = Name : ";
						out7[1] = item.toString();
						Logger.instance().println(out7);
						// Items 9463 and 9464 patch the last configuration item, so they must
						// follow a 9136 item; on an empty Vector lastElement throws
						// NoSuchElementException.
						addConfigurationDBParams(item);
					} else if (i == 9463) { // parameter name of the last configuration item
						((MMConfigurationItem) configurationDBParams.lastElement()).paramName = iter.getString();
					} else if (i == 9464) { // subsystem id of the last configuration item
						((MMConfigurationItem) configurationDBParams.lastElement()).sysId = iter.readInt();
					} else if (i == 8900) { // switch id and name
						IdNameItem switchInfo = iter.getIdNameItem();
						Object[] out5 = new Object[4];
						out5[0] = "received Switch Item = ID : ";
						out5[1] = new Integer(switchInfo.getId());
						out5[2] = " Name : ";
						out5[3] = switchInfo.getName();
						Logger.instance().println(out5);
						nextId = switchInfo.getId();
						nextName = switchInfo.getName();
					} else if (i == 8901) { // switch IP
						nextIP = iter.getUTFString();
						Object[] out5 = new Object[2];
						out5[0] = "received Switch IP Item = ";
						out5[1] = nextIP;
						Logger.instance().println(out5);

					} else if (i == 8902) { // switch login, completes the switch entry
						nextLogin = iter.getUTFString();
						Object[] out5 = new Object[2];
						out5[0] = "received Switch Login Item = ";
						out5[1] = nextLogin;
						Logger.instance().println(out5);
						// Loaded switches get secondId 0 and this fixed password string, which
						// editSwitchItem compares against to pick secondId 8.
						addSwitchItem(nextId, 0, nextName, nextIP, nextLogin,
								"987654321"); // Unchanged
												// password.
					} else if (i == 4001) { // operation id
						operationId = iter.readInt();
					} else if (i == 8487) { // id of the newly added pattern
						IdIdNameItem item = iter.getIdIdNameItem();
						newlyAddedPatternId = item.getFirstId();						
					} else if (i == 2051) { // query result
						// Flag 0 shows the server's message. Flag 1 with operationId 2 or 8
						// removes the stored pattern from the list and from the dialog model. Flag
						// 12 asks the user, and yes sends the confirm request. Flag 13 gives the
						// new pattern its id. After any flag, the status bar is reset and
						// releaseLock runs.
						int flag = iter.readInt();
						if (flag == 0) {
							String msg = iter.getUTFString();
							Utilities.showErrorMessage(msg);
						}
						// removeElement finds the stored pattern by equals, so it works only while
						// patternToBeRemoved is still the item that removeBarCodePatternItem was
						// given.
						if (flag == 1 && (operationId == 2 || operationId == 8)) {
							barCodePatternList.removeElement(patternToBeRemoved);
							SortedListModel model = ((SortedListModel) mmanagerdialog.getAvailableList().getModel());
							model.removeElement(patternToBeRemoved);
						}
						if (flag == 12) {
							int response = Utilities.showYesNoMessage(
									TreenodeStringBank.treenode_StorageAdminsNode_key6.getI18n(),
									StringBank.WARNING.getI18n(), JOptionPane.WARNING_MESSAGE);

							if (response == JOptionPane.YES_OPTION) {
								confirmRemoveBarCodePatternItem(m_patternId);
								Object[] out5 = new Object[1];
								out5[0] = "PatternId ..." + m_patternId + " ... removed from list ";
								Logger.instance().println(out5);
							}
						}

						if (flag == 13) {
							
							SortedListModel model = ((SortedListModel) mmanagerdialog.getAvailableList().getModel());
							for(int i1=0; i1 < model.size(); i1++){
								BarcodePatternItem element = (BarcodePatternItem)model.elementAt(i1);
								// Only the first element with id 0 changes: a model holding ids 5,
								// 0, 0 with newlyAddedPatternId 12 ends as 5, 12, 0.
								if(element.getId() == 0){
									element.setId(newlyAddedPatternId);
									break;
								}
							}
							
						}
						RuntimeContext.instance().getStatusBar().setProgress(0);
						RuntimeContext.resetStatusMessage();
						releaseLock();
					}
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
				RuntimeContext.instance().getStatusBar().setProgress(0);
				RuntimeContext.resetStatusMessage();
				releaseLock();
			}

		}
			break;
		// Type 8 reads no items; it only resets the status bar and calls releaseLock.
		case 8:
			RuntimeContext.instance().getStatusBar().setProgress(0);
			RuntimeContext.resetStatusMessage();
			releaseLock();
			break;
		}

	}

	/**
	 * Empty: the children come from the constructor and the background replication check.
	 */
	public void loadChildren() {
	}

	public void loadFromServer() {
	}

	/**
	 * Direct children stay attached; each is emptied, marked virgin and re-announced with -1. A
	 * child whose text equals the VaultTracker string, ignoring case, keeps its own contents, and
	 * its children are emptied instead. Explorers are then told with -7.
	 */
	public void refresh(Object obj) {
		for (int i = 0; i < getChildCount(); i++) {
			CommNetTreeNode child = (CommNetTreeNode) getChildAt(i);

			// this statement is added to process refresh tab call to the child
			// nodes which are under vault tracker node
			if (child.toString().equalsIgnoreCase(MediamanagementStringBank.VaultTracker.getI18n())) {
				for (int j = 0; j < child.getChildCount(); j++) {
					CommNetTreeNode subChild = (CommNetTreeNode) child.getChildAt(j);
					if (subChild != null) {
						subChild.removeAll();
						subChild.setVirgin(true);
						subChild.notifyAllExplorers(-1);
					}
				}
			} else {
				child.removeAll();
				child.setVirgin(true);
				child.notifyAllExplorers(-1);
			}
		}
		notifyAllExplorers(-7);
	}

	/** F5 and the other reloads go through refresh: a reload that empties this node drops the nodes its constructor made. */
	public void repopulate() {
		repopulateByRefresh();
	}

	public void populate() {
	}

	/**
	 * Returns confirmDeleteFlag, which starts false and is not assigned anywhere in this class.
	 */
	public boolean getConfirmedDeleteBarcodeFlag() {

		return confirmDeleteFlag;
	}
	

	
	/**
	 * Returns the item last set by add, edit, remove or confirm, which is null before any of them
	 * run.
	 */
	public  BarcodePatternItem getBarcodePatternItem (){		
		return (barCodePattern);
	}
}

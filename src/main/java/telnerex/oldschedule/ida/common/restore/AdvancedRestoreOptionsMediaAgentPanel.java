/*
 * Builds a restore panel for choosing a library, a media agent and a drive pool, plus a snap proxy
 * host for app types that support snap backup. The media combos cascade: choosing a library fills
 * the media agent list from that library node's table, kept in mas, and choosing a media agent
 * fills the drive pool list from that table's entry. The library combo is always created, but the
 * panel shows its rows only when the argument enables libraries and drive pools. The getters turn
 * each selection into an id, with 0 meaning any or none, and updateUserInput stores those ids in
 * the argument.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.mediamanagement.treenode.LibrariesNode;
import telnerex.mediamanagement.treenode.LibraryNode;
import telnerex.mediamanagement.treenode.MALibraryNode;
import telnerex.mediamanagement.treenode.MagneticLibraryNode;
import telnerex.msgs.EVGui.GetProxyHostReq;
import telnerex.msgs.EVGui.GetProxyHostResp;
import telnerex.msgs.EVGui.IdName;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class AdvancedRestoreOptionsMediaAgentPanel extends JPanel {
	private RestoreOptionsArgument arg = null;

	private SComboBox drivePoolsList = new SComboBox();
	private SComboBox mediaAgentsList = new SComboBox();
	/**
	 * Created in loadLibraries, so it is null until initPanel has run; its first entry is the
	 * any-library string.
	 */
	private SComboBox librariesList;
	JSLabel maLabel;
	JSLabel dpLabel;
	JSLabel libLabel;
	/**
	 * sendRequestForProxyHosts may replace this with a new combo when the server lists no hosts.
	 */
	private SComboBox proxyForSnapClients = new SComboBox();

	/** Whether the media agent and drive pool combos are shown; taken from the restore options argument. */
	private boolean showLibsAndDrivePools = false; 

	/**
	 * Media agent table of the last selected library: keys are the media agent items shown in the
	 * combo, and values are Vectors of drive pool items that loadDrivePools reads.
	 */
	private Hashtable mas = null;

	public AdvancedRestoreOptionsMediaAgentPanel(RestoreOptionsArgument arg) {
		this.arg = arg;
		initPanel();
	}

	/**
	 * Create and initialize the panel that provides Media Agent specific
	 * options for a restore operation.
	 */
	private void initPanel() {

		JPanel maPanel = new JPanel(new GridBagLayout());

		maLabel = new JSLabel(StringBank.USE_MEDIA_AGENT.getI18n());
		libLabel = new JSLabel (CommonStringBank.Use_Library.getI18n());
		// The library row is built before the flag check, so librariesList exists even when the
		// other rows are never built.
		Utils.addRowNoFillLeftAligned(maPanel, libLabel, loadLibraries());

		showLibsAndDrivePools = arg.isShowLibsAndDrivePools();
		// When this is false, maPanel is never added to this panel, so nothing shows and the other
		// combos keep their empty initial state.
		if(showLibsAndDrivePools){

			// These two listeners form the cascade: a library change rebuilds the media agents,
			// and a media agent change rebuilds the drive pools.
			librariesList.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent ae) {
							createMediaAgentList();
						}
					}
			);

			mediaAgentsList.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent ae) {
							loadDrivePools();
						}
					}
			);

			maLabel = new JSLabel(CommonStringBank.Use_MediaAgent.getI18n());
			dpLabel = new JSLabel(CommonStringBank.Use_Drive_Pool.getI18n());

			Utils.addRowNoFillLeftAligned(maPanel, maLabel, mediaAgentsList);
			Utils.addRowNoFillLeftAligned(maPanel, dpLabel, drivePoolsList);

			// The media agent and drive pool combos take the library combo's 200 by 25 size so the
			// rows line up.
			mediaAgentsList.setPreferredSize(librariesList.getPreferredSize());
			drivePoolsList.setPreferredSize(librariesList.getPreferredSize());

			// Explicit calls fill the dependent lists for the initial any-library selection.
			createMediaAgentList();
			loadDrivePools();
			
			if(GUIMessage.isSnapBackupSupported(arg.getAppTypeId())){
				// The request runs before the row is added because it may swap proxyForSnapClients
				// for a new combo; adding afterwards puts the current combo on screen.
				sendRequestForProxyHosts();
				// A fixed prototype sets the combo's width, instead of the combo sizing itself to
				// its longest entry.
				String largestString = "XXX XXX XXX XXX XXX";
				proxyForSnapClients.setPrototypeDisplayValue(largestString);
				Utils.addRowNoFillLeftAligned(maPanel, new JSLabel(CommonStringBank.Use_Proxy.getI18n()), proxyForSnapClients);
			}

			this.setLayout(new BorderLayout());
			maPanel.setBorder(new EmptyBorder(20, 10, 20, 10));
			this.add(maPanel, BorderLayout.NORTH);
			
			
			
		}
	}

	/**
	 * Asks the server for proxy hosts of this app type; on a RemoteException the error is shown
	 * and the combo is left as it was, and a response of any other type is ignored.
	 */
	public void sendRequestForProxyHosts(){
		GetProxyHostReq proxyHostReq = new GetProxyHostReq();
		proxyHostReq.setAppType(arg.getAppTypeId());
		Object responseMsg = null;
		try {
			responseMsg = XMLServerObject.getInstance(
					CommCellAware.OLD_SCHEDULE).requestServer(proxyHostReq);
		} catch (RemoteException re) {
			Utilities.showErrorMessage(re.getMessage());
			return;
		}

		if (responseMsg instanceof GetProxyHostResp) {
			int noOfProxyHosts = ((GetProxyHostResp) responseMsg).getProxyHost().size();

			if (noOfProxyHosts > 0) {
				// A blank id 0 entry comes first so the user can choose no proxy.
				proxyForSnapClients.addItem(new IdNameItem(0,""));
				for (int i=0; i<noOfProxyHosts; i++) {
					IdName proxyHost = ((GetProxyHostResp) responseMsg).getProxyHost().get(i);
					IdNameItem proxyHostNameId = new IdNameItem(
							proxyHost.getId(), proxyHost.getName());
					proxyForSnapClients.addItem(proxyHostNameId);
				}
				// Select the proxy host
				if (arg.getSnapProxyHost() != null) {
					proxyForSnapClients.setSelectedItem(arg.getSnapProxyHost());
				} else {
					// should select none by default
					proxyForSnapClients.setSelectedItem(new IdNameItem(0,""));
				}
			} else {
				// With no hosts, a new combo holding only the blank entry replaces the field.
				IdNameItem items[] = new IdNameItem[1];
				items[0] = new IdNameItem(0,"");
				proxyForSnapClients = new SComboBox(items);
			}
		}
	}

	/**
	 * Fills the MediaAgents combo box for the selected library.
	 */
	private void createMediaAgentList() {
		mediaAgentsList.removeAllItems();
		LibraryNode libNode = null;

		// No selection, or the any-library string, yields a single disabled any-media-agent entry,
		// which getMediaAgent maps to 0.
		if (librariesList.getSelectedIndex() < 0 ||
				(librariesList.getSelectedItem() instanceof String &&
						librariesList.getSelectedItem().toString().equalsIgnoreCase(CommonStringBank._24ANY_LIBRARY25.getI18n()))) {
			mediaAgentsList.addItem(CommonStringBank._24ANY_MEDIAAGENT25.getI18n());
			mediaAgentsList.setEnabled(false);
		} else {
			if (librariesList.getSelectedItem() != null) {
				// Magnetic and MA library nodes are rewrapped as plain LibraryNode objects from
				// their context, item and id; magnetic libraries hide the drive pool row, and the
				// other kinds show it.
				if (librariesList.getSelectedItem() instanceof MagneticLibraryNode){
					MagneticLibraryNode mlibNode =  (MagneticLibraryNode)librariesList.getSelectedItem();
					libNode = new LibraryNode(mlibNode.getContext(), mlibNode.getIdNameItem(), mlibNode.getId());
					dpLabel.setVisible(false);
					drivePoolsList.setVisible(false);

				}
				else if (librariesList.getSelectedItem() instanceof MALibraryNode) {
					MALibraryNode malibNode = (MALibraryNode) librariesList.getSelectedItem();
					libNode = new LibraryNode(malibNode.getContext(), malibNode.getIdNameItem(), malibNode.getId());
					dpLabel.setVisible(true);
					drivePoolsList.setVisible(true);
				}else{
					libNode = (LibraryNode) librariesList.getSelectedItem();
					dpLabel.setVisible(true);
					drivePoolsList.setVisible(true);
				}
				// Loads the media agents for the library's id, then reads the table that load
				// filled.
				libNode.getMediaAgentsList(libNode.getIdNameItem().getId());
				mas = libNode.getMediaAgentlist();
			}

			// If mas is null the combo stays empty with its enabled state unchanged; otherwise
			// entries follow the Hashtable's key enumeration, which is unsorted.
			if (mas != null) {
				for (Enumeration maKeys = mas.keys(); maKeys.hasMoreElements(); ) {
					mediaAgentsList.addItem(maKeys.nextElement());
				}
				mediaAgentsList.setEnabled(true);
			}
		}
	}

	private JComponent loadLibraries() {
		// Populates the shared libraries node of the default context before enumerating its
		// children.
		LibrariesNode.instance(getContext()).populate();

		Enumeration getLibrariesList = LibrariesNode.instance(getContext()).getLogicalChildren();
		this.librariesList = new SComboBox();
		// The any-library string sits at index 0; getLibrary returns 0 for it because it is not a
		// CommNetTreeNode.
		librariesList.addItem(CommonStringBank._24ANY_LIBRARY25.getI18n());
		while(getLibrariesList.hasMoreElements()) {
			librariesList.addItem(getLibrariesList.nextElement());
		}

		librariesList.setPreferredSize(new Dimension(200, 25));
		return librariesList;
	}

	private IContext getContext() {
		return CommCellAware.DEFAULT;
	}

	/**
	 * Loads the list of drive pools and populates the drive pool dropdown box.
	 */
	private void loadDrivePools() {
		drivePoolsList.removeAllItems();

		Vector dpList = null;
		// A String selection is the any-media-agent placeholder, which yields a single disabled
		// any-drive-pool entry; a media agent with no Vector in mas leaves the list empty.
		if (mediaAgentsList.getSelectedItem() != null && !(mediaAgentsList.getSelectedItem() instanceof String)) {
			dpList = (Vector) mas.get(mediaAgentsList.getSelectedItem());
			if (dpList != null) {
				for (Iterator it = dpList.iterator(); it.hasNext(); ) {
					drivePoolsList.addItem(it.next());
				}
				drivePoolsList.setEnabled(true);
			}
		} else {
			drivePoolsList.addItem(StringBank.ANY_DRIVE_POOL.getI18n());
			drivePoolsList.setEnabled(false);
		}
	}

	/**
	 * Returns 0 for no selection or the any placeholder; any other entry must be an IdNameItem,
	 * since the keys of mas are cast to that type here.
	 */
	public int getMediaAgent() {
		if (mediaAgentsList != null && mediaAgentsList.getSelectedItem() != null &&
				!mediaAgentsList.getSelectedItem().equals(CommonStringBank._24ANY_MEDIAAGENT25.getI18n())) {
			return ((IdNameItem) mediaAgentsList.getSelectedItem()).getId();
		} else {
			return 0;
		}
	}

	/**
	 * Expects a selected item, because equals is called on it before the cast; the any-drive-pool
	 * string maps to 0.
	 */
	public int getDrivePool() {
		if (drivePoolsList != null &&
				!drivePoolsList.getSelectedItem().equals(StringBank.ANY_DRIVE_POOL.getI18n())) {
			return ((IdNameItem) drivePoolsList.getSelectedItem()).getId();
		} else {
			return 0;
		}
	}

	/**
	 * Selects the first IdNameItem with the given id; when nothing matches, the selection is left
	 * unchanged.
	 */
	public void setDrivePool(int drivePoolId) {
		if (drivePoolsList == null) {
			return;
		} else {
			for (int i = 0; i < drivePoolsList.getItemCount(); i++) {
				if ((drivePoolsList.getItemAt(i) instanceof IdNameItem) &&
						((IdNameItem) drivePoolsList.getItemAt(i)).getId() == drivePoolId) {
					drivePoolsList.setSelectedIndex(i);
					break;
				}
			}
		}
	}

	public int getLibrary() {
		if (librariesList != null &&
				(librariesList.getSelectedItem() instanceof CommNetTreeNode))
			return ((CommNetTreeNode) librariesList.getSelectedItem()).getId();
		else {
			return 0;
		}
	}

	/**
	 * When the selection changes, the library listener rebuilds the media agent list, so call this
	 * before setMediaAgent and setDrivePool.
	 */
	public void setLibrary(int libId) {
		if (librariesList == null) {
			return;
		} else {
			for (int i = 0; i < librariesList.getItemCount(); i++) {
				if ((librariesList.getItemAt(i) instanceof CommNetTreeNode) &&
						((CommNetTreeNode) librariesList.getItemAt(i)).getId() == libId) {
					librariesList.setSelectedIndex(i);
					break;
				}
			}
		}
	}

	public void setMediaAgent(int mediaAgentId) {
		if (mediaAgentsList == null) {
			return;
		}
		if (mediaAgentId != 0) {
			// The scan starts at index 1, skipping the first entry. An id of 0 selects the "any"
			// entry when the list holds one, and otherwise clears the selection.
			for (int i = 1; i < mediaAgentsList.getItemCount(); i++) {
				if ((mediaAgentsList.getItemAt(i) instanceof IdNameItem) &&
						((IdNameItem) mediaAgentsList.getItemAt(i)).getId() == mediaAgentId) {
					mediaAgentsList.setSelectedIndex(i);
					break;
				}
			}
		} else {
			mediaAgentsList.setSelectedIndex(CommonStringBank._24ANY_MEDIAAGENT25.getI18n().equals(mediaAgentsList.getItemAt(0)) ? 0 : -1);
		}
	}

	/**
	 * Shows or hides the individual rows rather than the panel, because super.setVisible is not
	 * called; the library and drive pool rows follow value only when showLibsAndDrivePools is set.
	 */
	public void setVisible(boolean value) {
		if(mediaAgentsList != null ) {
			mediaAgentsList.setVisible(value);
			maLabel.setVisible(value);
		}
		if(showLibsAndDrivePools) {
			if(librariesList != null) {
				librariesList.setVisible(value);
				if(libLabel != null) {
					libLabel.setVisible(value);
				}
			}
			if(drivePoolsList != null) {
				drivePoolsList.setVisible(value);
				if(dpLabel != null) {
					dpLabel.setVisible(value);
				}
			}
		}
	}

	/**
	 * Nothing on this panel is checked, so the result is always true.
	 */
	public boolean isUserInputValid() {
		return true;
	}

	/**
	 * Falls back to a fresh blank id 0 item when nothing is selected; any selection must be an
	 * IdNameItem.
	 */
	public IdNameItem getSnapProxyHost() {
		if (proxyForSnapClients.getSelectedItem() != null) {
			return (IdNameItem)proxyForSnapClients.getSelectedItem();
		} else {
			return new IdNameItem(0,"");
		}
	}

	/**
	 * Copies all four selections into arg, with 0 standing for any or none.
	 */
	public void updateUserInput() {
		arg.setMediaAgent(getMediaAgent());
		arg.setLibraryID(getLibrary());
		arg.setDrivePoolID(getDrivePool());
		arg.setSnapProxyHost(getSnapProxyHost());
	}

	/**
	 * Uses reflection to null every non-primitive declared field, including the combos and arg,
	 * while primitives such as showLibsAndDrivePools keep their values; an exception ends the loop
	 * silently, leaving later fields set.
	 */
	public void collectGarbage() {
		System.out.println("Disposing .............................."
				+ this.getClass());
		try {
			Class myClass = this.getClass();
			Field fields[] = myClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (!(fields[i].getType().isPrimitive())) {
					fields[i].set(this, null);
				}
			}
		} catch (Exception e) {

		}

	}
}

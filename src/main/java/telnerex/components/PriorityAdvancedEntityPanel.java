package telnerex.components;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.client.PriorityEntityPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.PriorityEntityInfo;
import telnerex.msgs.CvEntities.MediaAgentEntity;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.net.GUIMessage;

/**
 * The prioritised list of entities (access nodes, proxies, vCenters...) of a virtualization
 * client, with, when asked, the choice of the default Unix media agent for file-level recovery
 * (FBR). {@link #createFullList()} gives the entities offered; subclasses change it.
 */
public class PriorityAdvancedEntityPanel<T> extends PriorityEntityPanel<T> {

	private static final long serialVersionUID = 1L;

	private static boolean fromGettingStartedPage106OEM;

	private final IContext panelContext;

	private final VirtaulServerInstanceInfo instanceInfo;

	private FBRMACombo fbrCombo;

	public PriorityAdvancedEntityPanel(IContext context, List<T> checkList, Class classType, PriorityEntityInfo info,
			VirtaulServerInstanceInfo instanceInfo, boolean showFBRMA, boolean readOnly) {
		this(context, checkList, classType, info, instanceInfo, showFBRMA, readOnly, false, false);
	}

	/**
	 * @param showFBRMA Whether the default FBR media agent is chosen below the list.
	 * @param readOnly Whether the list can't be changed.
	 * @param credentials Whether the entities carry their own credentials (vCenters).
	 * @param singleColumn Whether only the entities are shown (no priority column editing).
	 */
	public PriorityAdvancedEntityPanel(IContext context, List<T> checkList, Class classType, PriorityEntityInfo info,
			VirtaulServerInstanceInfo instanceInfo, boolean showFBRMA, boolean readOnly, boolean credentials,
			boolean singleColumn) {
		super(context, checkList, classType, info);
		this.panelContext = context;
		this.instanceInfo = instanceInfo;
		if (showFBRMA) {
			fbrCombo = new FBRMACombo(instanceInfo, context);
			fbrCombo.setDafultMASelected();
			JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
			p.add(new JSLabel(ComponentsStringBank.Default_FBR_MA_Label.getI18n()));
			p.add(fbrCombo);
			add(p, BorderLayout.SOUTH);
		}
		if (readOnly) {
			getTable().getTable().setEnabled(false);
		}
	}

	/** Whether the dialog was opened from the Getting Started page (OEM 106). */
	public static boolean isFromGettingStartedPage_106OEM() {
		return fromGettingStartedPage106OEM;
	}

	public static void setFromGettingStartedPage_106OEM(boolean from) {
		fromGettingStartedPage106OEM = from;
	}

	public VirtaulServerInstanceInfo getInstanceInfo() {
		return instanceInfo;
	}

	/** @return The entities offered: the clients of the CommCell. */
	public Vector createFullList() {
		Vector v = new Vector();
		IClient[] clients = DataService.getInstance(panelContext).getDataService().getAllClientsFromCache();
		if (clients != null) {
			for (IClient c : clients) {
				v.addElement(c);
			}
		}
		return v;
	}

	/** Tells the listener of the list's changes. */
	public void addTableListener(TableModelListener listener) {
		getTable().getModel().addTableModelListener(listener);
	}

	/** @return The default FBR media agent chosen, or null (none, or not shown). */
	public MediaAgentEntity getSelectedFBRMAEntity() {
		return fbrCombo == null ? null : fbrCombo.getSelectedFBRMAEntity();
	}

	/** Choice of the default Unix media agent for file-level recovery: the Unix clients. */
	public static class FBRMACombo extends JComboBox {

		private static final long serialVersionUID = 1L;

		private final VirtaulServerInstanceInfo instanceInfo;

		public FBRMACombo(VirtaulServerInstanceInfo instanceInfo, IContext context) {
			this.instanceInfo = instanceInfo;
			addItem(new telnerex.net.IdNameItem(0, ComponentsStringBank.None_Item.getI18n()));
			IClient[] clients = DataService.getInstance(context).getDataService().getAllClientsFromCache();
			if (clients != null) {
				for (IClient c : clients) {
					if (GUIMessage.isUnixOS(c.getOsType())) {
						addItem(new telnerex.net.IdNameItem(c.getId(), c.getName()));
					}
				}
			}
		}

		public VirtaulServerInstanceInfo getInstanceInfo() {
			return instanceInfo;
		}

		/** Selects the instance's default media agent (the first when none is set). */
		public void setDafultMASelected() {
			if (instanceInfo != null && instanceInfo.getDefaultFBRUnixMediaAgent() != null) {
				setSelectedMediaAgent(instanceInfo.getDefaultFBRUnixMediaAgent().getMediaAgentId());
			} else if (getItemCount() > 1) {
				setSelectedIndex(1);
			} else if (getItemCount() > 0) {
				setSelectedIndex(0);
			}
		}

		/** Selects the media agent of that id. */
		public void setSelectedMediaAgent(int mediaAgentId) {
			for (int i = 0; i < getItemCount(); i++) {
				if (((telnerex.net.IdNameItem) getItemAt(i)).getId() == mediaAgentId) {
					setSelectedIndex(i);
					return;
				}
			}
		}

		/** @return The media agent chosen, or null for none. */
		public MediaAgentEntity getSelectedFBRMAEntity() {
			Object o = getSelectedItem();
			if (!(o instanceof telnerex.net.IdNameItem) || ((telnerex.net.IdNameItem) o).getId() == 0) {
				return null;
			}
			MediaAgentEntity e = new MediaAgentEntity();
			e.setMediaAgentId(((telnerex.net.IdNameItem) o).getId());
			e.setMediaAgentName(((telnerex.net.IdNameItem) o).getName());
			return e;
		}
	}
}

/*
 * Shows the options of a live browse and reads them back for the caller. The constructor fetches
 * the media agent list from the GUI server and blocks until the reply is in, so the combo box is
 * filled before the dialog is laid out. The getters read the controls directly. The root node and
 * the mining type are only carried through for the caller.
 */
package telnerex.ida.xChange.db;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.databrowse.AppMiningType;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetTreeNode;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Options of a live browse (mining) of an Exchange database backup: the media agent that mounts it, the page size, and whether a recovery point is kept and until when. Callers act on OK.
 */
public class XdbLiveBrowseDialog extends PDialog {

	private final CommNetTreeNode root;
	private final AppMiningType miningType;
	private final JComboBox mediaAgentCombo = new JComboBox();
	/**
	 * Page size starts at 1000 and ranges from 1 to 100000 in steps of 100. The expiration starts
	 * at 7 days and ranges from 1 to 365.
	 */
	private final JSpinner pageSizeSp = new JSpinner(new SpinnerNumberModel(1000, 1, 100000, 100));
	private final JCheckBox recoveryPointCb = new JCheckBox(telnerex.ida.xChange.XChangeStringBank.Create_recovery_point.getI18n());
	private final JSpinner expirationSp = new JSpinner(new SpinnerNumberModel(7, 1, 365, 1));

	public XdbLiveBrowseDialog(IContext context, CommNetTreeNode root, String title, boolean modal, AppMiningType miningType) {
		super(context);
		this.root = root;
		this.miningType = miningType;
		setTitle(title);
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				// Only items of type 2011 are read as id-name records for the combo box. Any other
				// item is skipped by its size, which keeps the iterator aligned with the next
				// item.
				if (type == 2011) {
					mediaAgentCombo.addItem(it.getIdNameItem());
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		CommCellRuntimeContext.instance(context).getGUIServer().getMediaAgentsList(observer);
		observer.waitForReply();
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(StringBank.MEDIA_AGENT.getI18n()), mediaAgentCombo);
		Utils.addRow(p, new JLabel(telnerex.ida.xChange.XChangeStringBank.Page_size.getI18n()), pageSizeSp, false);
		Utils.addRow(p, null, recoveryPointCb);
		Utils.addRow(p, new JLabel(telnerex.ida.xChange.XChangeStringBank.Recovery_point_expires_after_days.getI18n()), expirationSp, false);
		Utils.fillRemaining(p);
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public CommNetTreeNode getRootNode() {
		return root;
	}

	public AppMiningType getMiningType() {
		return miningType;
	}

	public int getMediaAgentId() {
		IdNameItem ma = (IdNameItem) mediaAgentCombo.getSelectedItem();
		// Gives 0 when nothing is selected, as with an empty agent list.
		return ma == null ? 0 : ma.getId();
	}

	public int getPageSize() {
		return ((Integer) pageSizeSp.getValue()).intValue();
	}

	public boolean getCreateRecoveryPointFlag() {
		return recoveryPointCb.isSelected();
	}

	/** When the recovery point expires, in seconds since 1970 (0 without one). */
	public int getRpExpirationDate() {
		if (!recoveryPointCb.isSelected()) {
			return 0;
		}
		// Adds the current time in seconds to the days times 86400; for example, 7 days adds
		// 604800.
		return (int) (System.currentTimeMillis() / 1000L) + ((Integer) expirationSp.getValue()).intValue() * 86400;
	}

	public String getDialogClassName() {
		return getClass().getName();
	}
}

/*
 * Edits a subclient template's retention: deleted items kept for a number of days or for ever,
 * stored as -1, and older file versions limited to a count or not. constructUI reads the template
 * into check boxes and spinners, each box enabling or disabling its spinner; isUserInputValid
 * checks the shown values and initFromFields writes them into a template. The constructor calls
 * constructUI, so an override in a subclass runs before that subclass's own fields are set.
 */
package telnerex.scp;

import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.NFSServerInfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The retention tab of a subclient template: how long deleted items are kept (days, or for ever)
 * and how many older versions of a file are kept. File system templates show their own panel
 * (FileSystemRetentionPanel), which builds its UI in constructUI.
 */
public class RetentionPanel extends JPanel implements CommCellAware {
	protected final IContext context;
	protected final ISubclientTemplate subclientTemplate;
	protected final FileSystemType sourceType;
	protected final ISubclientPolicy.SubClientType subClientType;
	/**
	 * Null when built through the four-argument constructor.
	 */
	protected final NFSServerInfo nfsServerInfo;

	private JCheckBox keepDeletedForeverCb;
	private JSpinner deletedDaysSpinner;
	private JCheckBox limitVersionsCb;
	private JSpinner versionsSpinner;

	/**
	 * Same as the five-argument form with no NFS server info.
	 */
	public RetentionPanel(IContext context, ISubclientTemplate subclientTemplate, FileSystemType sourceType, ISubclientPolicy.SubClientType subClientType) {
		this(context, subclientTemplate, sourceType, subClientType, null);
	}

	public RetentionPanel(IContext context, ISubclientTemplate subclientTemplate, FileSystemType sourceType, ISubclientPolicy.SubClientType subClientType,
			NFSServerInfo nfsServerInfo) {
		this.context = context;
		this.subclientTemplate = subclientTemplate;
		this.sourceType = sourceType;
		this.subClientType = subClientType;
		this.nfsServerInfo = nfsServerInfo;
		constructUI();
	}

	public IContext getContext() {
		return context;
	}

	/** Lays out the retention choices with the template's values. */
	public void constructUI() {
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(4, 6, 4, 6);
		c.anchor = GridBagConstraints.WEST;

		// -1 ticks the for-ever box and disables the spinner; 0 or less leaves the spinner at 30,
		// e.g. 0 gives an enabled spinner showing 30, and 45 shows 45. SpinnerNumberModel throws
		// IllegalArgumentException for a stored value above 36500.
		int days = subclientTemplate.getPastExpiryDays();
		keepDeletedForeverCb = new JCheckBox(ScpStringBank.Keep_deleted_items_indefinitely.getI18n(), days == -1);
		deletedDaysSpinner = new JSpinner(new SpinnerNumberModel(days > 0 ? days : 30, 1, 36500, 1));
		deletedDaysSpinner.setEnabled(days != -1);
		keepDeletedForeverCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deletedDaysSpinner.setEnabled(!keepDeletedForeverCb.isSelected());
			}
		});

		// Versions of 0 or less show 1, e.g. 0 gives 1 and 7 gives 7; a stored count above 1000
		// makes SpinnerNumberModel throw.
		int versions = subclientTemplate.getOlderVersion();
		limitVersionsCb = new JCheckBox(ScpStringBank.Limit_the_number_of_older_versions_kept.getI18n(), subclientTemplate.getOlderFileVersionMode() == 1);
		versionsSpinner = new JSpinner(new SpinnerNumberModel(versions > 0 ? versions : 1, 1, 1000, 1));
		// Follows the box's starting state, not whether a count was stored.
		versionsSpinner.setEnabled(limitVersionsCb.isSelected());
		limitVersionsCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				versionsSpinner.setEnabled(limitVersionsCb.isSelected());
			}
		});

		// Row 0 holds the days label and spinner, row 1 the for-ever box across both columns, row
		// 2 the version box and its spinner, row 3 an empty panel.
		c.gridy = 0;
		c.gridx = 0;
		add(new JLabel(ScpStringBank.Keep_deleted_items_for_days.getI18n()), c);
		c.gridx = 1;
		add(deletedDaysSpinner, c);
		c.gridy = 1;
		c.gridx = 0;
		c.gridwidth = 2;
		add(keepDeletedForeverCb, c);
		c.gridy = 2;
		c.gridwidth = 1;
		add(limitVersionsCb, c);
		c.gridx = 1;
		add(versionsSpinner, c);
		c.gridy = 3;
		// The empty panel takes all spare height, so the rows above stay at the top.
		c.weighty = 1;
		add(new JPanel(), c);
	}

	/** Puts the values shown into the template. */
	public void initFromFields(ISubclientTemplate template) {
		// A ticked box stores -1 whatever the spinner shows; unticked with 45 stores 45.
		template.setPastExpiryDays(keepDeletedForeverCb.isSelected() ? -1 : ((Number) deletedDaysSpinner.getValue()).intValue());
		template.setOlderFileVersionMode(limitVersionsCb.isSelected() ? 1 : 0);
		// No limit is stored as mode 0 with 0 versions; ticked with 5 gives mode 1 and 5.
		template.setOlderVersion(limitVersionsCb.isSelected() ? ((Number) versionsSpinner.getValue()).intValue() : 0);
	}

	/** The spinners only take values in range, so only a kept-for-ever retention with no day is refused. */
	public boolean isUserInputValid() {
		if (!keepDeletedForeverCb.isSelected() && ((Number) deletedDaysSpinner.getValue()).intValue() <= 0) {
			Utilities.showErrorMessage(ScpStringBank.Enter_the_number_of_days_deleted_items_are_kept.getI18n());
			return false;
		}
		return true;
	}
}

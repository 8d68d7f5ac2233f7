/*
 * Modal dialog for picking groups from external domains. It loads domains through the context's
 * cache, keeps only the Active Directory ones in a sorted combo box, and lists the selected
 * domain's groups below the combo box. Changing the domain reloads the list from the cache.
 * Pressing OK records the selected groups, which the caller can read through getLines after
 * checking isOkButtonClicked.
 */
package telnerex.controlpanel;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialogEx;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.activedir.ADCache2;
import telnerex.features.security.activedir.ExternalDomain;
import telnerex.features.security.activedir.ExternalDomainUserGroup;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.features.security.share.Capability;
import telnerex.features.security.share.CapabilityStringBank;
import telnerex.features.security.share.CapabilityWrapper;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.subclient.ContentListModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AddExternalGroupDialog extends PropertyDialogEx {

	// Security GUI
	protected SortedComboBoxModel domainCM;
	protected SComboBox domainCombo;
	protected SortedListModel userGroupListModel = new ContentListModel();
	protected SList userGroupList = new SList(userGroupListModel);

	private IContext context;
	/**
	 * Obtained in init from the external domains node for this context. Both the initial fill and
	 * updateList load groups through the cache before reading them.
	 */
	ADCache2 cache;

	/**
	 * Empty until OK is pressed, then holds the groups that were selected at that moment.
	 */
	List<Object> browsedUserGroups;
	/**
	 * Compared with each domain's service type so that only Active Directory domains reach the
	 * combo box.
	 */
	private static final int ACTIVE_DIRECTORY = 2;

	List<Capability> capabilities = new ArrayList<Capability>();
	private List<CapabilityWrapper> capabilitiesWrapper;
	private boolean okPressed = false;

	public AddExternalGroupDialog(IContext context, List<Capability> capabilities) {
		super(BaseFrame.instance(), CapabilityStringBank.Add_New_UserGroups.getI18n(), true);
		this.context = context;
		this.capabilities = capabilities;
		init();

		setSize(new Dimension(350, 350));

		setLocationRelativeTo(this);
	}

	protected void init() {
		JPanel mainPanel = new JPanel();
		JPanel userGroupPanel = new JPanel();
		userGroupPanel.setLayout(new GridBagLayout());
		browsedUserGroups = new ArrayList<Object>();

		List domains = new java.util.ArrayList();
		cache = ExternalDomainsNode.instance(context).getCache();
		// Domains must be loaded into the cache before getDomains is read.
		cache.loadDomains(BaseFrame.instance());
		for (ExternalDomain domain : (List<ExternalDomain>) cache.getDomains()) {
			if (domain.getServiceType() == ACTIVE_DIRECTORY)
				domains.add(domain);
		}
		domainCM = new SortedComboBoxModel(domains.toArray());
		domainCombo = new SComboBox(domainCM);
		// The dialog itself listens to the combo box, and actionPerformed routes the combo's
		// events to updateList.
		domainCombo.addActionListener(this);
		domains.add(new ExternalDomain());
		// Every list element must be an ExternalDomainUserGroup, because the renderer casts each
		// value and displays only its name.
		userGroupList.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				return super.getListCellRendererComponent(list, ((ExternalDomainUserGroup) value).getName(), index,
						isSelected, cellHasFocus);
			}
		});
		// With no Active Directory domains the combo has no selection and the list starts empty.
		// The null check covers a domain for which the cache returns no group list.
		if (domainCombo.getSelectedItem() != null) {
			cache.loadAllGroupsOfDomain((ExternalDomain) domainCombo.getSelectedItem(), BaseFrame.instance());
			List allGroupsOfDomain = cache.getAllGroupsOfDomain((ExternalDomain) domainCombo.getSelectedItem());
			if (allGroupsOfDomain != null)
				userGroupListModel.addAll(allGroupsOfDomain.toArray());
		}
		LayoutUtils.addRow(userGroupPanel, new JComponent[] { new JLabel(SecurityStringBank.Select_a_Domain.getI18n()),
				domainCombo }, true);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setPreferredSize(new Dimension(260, 170));
		scrollPane.getViewport().add(userGroupList);
		LayoutUtils.addRow(userGroupPanel, new JLabel(SecurityStringBank.Available_External_Groups.getI18n()), true);
		LayoutUtils.addRow(userGroupPanel, scrollPane, true);

		mainPanel.add(userGroupPanel, BorderLayout.CENTER);

		add(mainPanel);
		LayoutUtils.fillRemaining(userGroupPanel);
	}

	/**
	 * Only combo events reload the list; every event, including those from the combo, is then
	 * passed on to the superclass handler.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == domainCombo)
			updateList();
		super.actionPerformed(e);
	}

	private void updateList() {
		// The list is cleared first so that groups from the previous domain never mix with the new
		// domain's groups.
		userGroupListModel.clear();
		cache.loadAllGroupsOfDomain((ExternalDomain) domainCombo.getSelectedItem(), BaseFrame.instance());
		userGroupListModel.addAll(cache.getAllGroupsOfDomain((ExternalDomain) domainCombo.getSelectedItem()).toArray());
	}

	public void okButtonActionPerformed(ActionEvent e) {
		okPressed = true;
		browsedUserGroups.clear();
		// Replaces the list with a fixed-size view over the selection array, in the list's index
		// order.
		browsedUserGroups = Arrays.asList(userGroupList.getSelectedValues());
		super.okButtonActionPerformed(e);
	}

	protected List<Object> getLines() {
		if (browsedUserGroups == null)
			return null;
		return browsedUserGroups;
	}

	public List<CapabilityWrapper> getCapabilities() {
		return capabilitiesWrapper;
	}

	/**
	 * True only after OK has been pressed; Cancel leaves it false.
	 */
	public boolean isOkButtonClicked() {
		return okPressed;
	}

}

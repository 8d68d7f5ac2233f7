/*
 * Shows credential records in a searchable combo box, with a button beside the entries that
 * creates a new credential and then selects it. populateGUI sorts the given items into a new
 * model, inserts a blank id-0 placeholder at the top and selects either the given item or that
 * placeholder. The button defers to addAction, which opens UserCredentialsInfoDialog. On OK,
 * addAction stores the new name and reloads the records through
 * UserCredentialsManagerServiceProvider.populateData. DataPopulator filters the reloaded records,
 * picks the one matching that name and feeds the result back into populateGUI. setContext and
 * setUserCredentialInfo must be called before data is loaded or the button is used, because both
 * paths read those fields.
 */
package telnerex.controlpanel;

import telnerex.components.SearchableComboFactory;
import telnerex.components.SearchableComboKeyHandler;
import telnerex.components.StringBank;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.msgs.App.CredentialRecordInfo;
import telnerex.msgs.App.CredentialType;
import telnerex.msgs.App.GetCredentialRecordResp;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Wraps a single searchable combo box that fills the whole panel through BorderLayout.
 */
public class UserCredentialComboPanel extends JPanel {

	protected JComboBox searchableCombo;
	/**
	 * Name of the credential created through the dialog; DataPopulator compares records against it
	 * ignoring case. It is never cleared after a reload.
	 */
	private String cName;

	/**
	 * Match found by DataPopulator during one reload; it is handed to populateGUI as the selection
	 * and then reset to null, so each reload starts without a match.
	 */
	private IdNameItem newItem;
	/**
	 * Field initializers run before the constructor body, so the button already exists when intUI
	 * attaches its listener.
	 */
	private JButton button = new JButton(StringBank.CreateNew.getI18n());
        private IContext context;

        /**
         * Supplies the credential type, the add-new and default types and the renderer flag.
         * addAction and DataPopulator dereference it without a null check.
         */
        private UserCredentialsManagerServiceProvider.IUserCredentialInfo iUserCredentialInfo;

	public UserCredentialComboPanel() {
		intUI();
	}

	private void intUI() {
		JPanel rightIcons = new JPanel();
		rightIcons.setOpaque(true);
		rightIcons.setBackground(Color.WHITE);
		rightIcons.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 2));
		rightIcons.add(button);

		// The right-aligned panel holding the button is passed to the factory along with the flag,
		// so the button is shown as part of the combo.
		searchableCombo = SearchableComboFactory.getSearchableCombo(true,
		    rightIcons);

		setBorder(null);
		setLayout(new BorderLayout(0, 0));
		setPreferredSize(new Dimension(250, 21));
		add(searchableCombo);
                searchableCombo.setMaximumRowCount(10);

		ActionListener addAL = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Deferred so the popup is hidden first; addAction then defers once more before
				// opening the dialog.
				SwingUtilities.invokeLater(new Runnable() {

					public void run() {

						searchableCombo.hidePopup();
						addAction();

					}
				});

			}

		};
		button.addActionListener(addAL);

	}

	public void setEnableNewButton(boolean enable) {
		button.setEnabled(enable);
	}

	public Object getSelectedItem() {
		return searchableCombo.getSelectedItem();
	}
	
	/**
	 * Changes the caller's vector: the item is appended when its id is above 0 and contains finds
	 * no equal entry, and the vector is then sorted in place.
	 */
	public void populateGUI(Vector<IdNameItem> items, IdNameItem item) {
                                                
                if (item != null && item.getId() > 0 && !items.contains(item))
                    items.add(item);

                // Replacing the model discards any earlier entries, including an earlier
                // placeholder.
                SortedComboBoxModel sortedComboBoxModel = new SortedComboBoxModel(sort(items));
                searchableCombo.setModel(sortedComboBoxModel);
                
                // Insert a place holder item with Id = 0.
                IdNameItem placeHolder = new IdNameItem(0, "  "); // Leave some space(two spaces) in the name so that it won't be visible when paints on the UI.
                // The placeholder goes into the model at index 0, after sorting, so it stays
                // first. It is skipped when the vector already holds an equal item.
                if (!items.contains(placeHolder))
                   searchableCombo.insertItemAt(placeHolder, 0); //Insert place holder at the top.
                
                // The key handler keeps its own view of the data, so it is refreshed after the
                // model is swapped.
                Object searchableComboHandler = searchableCombo.getClientProperty("SearchableComboHandler"); 
                if(searchableComboHandler instanceof SearchableComboKeyHandler)
                    ((SearchableComboKeyHandler)searchableComboHandler).rePopulateData();
                
                // With an item of id 5, that item is selected; with null or id 0, the blank
                // placeholder is selected instead.
                if (item != null && item.getId() > 0) 
                    searchableCombo.setSelectedItem(item);
                else
                    searchableCombo.setSelectedItem(placeHolder);
            }

	/**
	 * Sorts in place by toString ignoring case, so "beta", "Alpha" becomes "Alpha", "beta". A null
	 * vector returns null, and a null element compares equal to anything.
	 */
	private static Vector<IdNameItem> sort(Vector<IdNameItem> items) {
		if (items == null) {
			return null;
		}

		Collections.sort(items, new Comparator<IdNameItem>() {
			public int compare(IdNameItem first, IdNameItem second) {
				if (first != null && second != null) {
					return first.toString().compareToIgnoreCase(second.toString());
				}
				return 0;
			}
		});

		return items;
	}

        // AddAction handler for the credentials.
        private boolean isFromAddNew;
        private void addAction() {
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
                            UserCredentialsManagerServiceProvider.CredentialsData credentialsData = new UserCredentialsManagerServiceProvider.CredentialsData();
                             credentialsData.credentialRecordInfo = new CredentialRecordInfo();
                             // The new record starts with the credential type from
                             // iUserCredentialInfo.
                             credentialsData.credentialRecordInfo.setRecordType(iUserCredentialInfo.getCredentialType());
                             credentialsData.isFromAddNew = true;
                             isFromAddNew = credentialsData.isFromAddNew;
                             credentialsData.addNewSupportedType = iUserCredentialInfo.getAddNewSupportedType();
                             credentialsData.defaultSupportedType = iUserCredentialInfo.getDefaultCredentialType();
                            // The cast requires the window containing this panel to be a JDialog.
                            // isOkPressed is read as soon as the constructor returns.
                            UserCredentialsInfoDialog dlg = new UserCredentialsInfoDialog((JDialog) SwingUtilities.windowForComponent(UserCredentialComboPanel.this), context, credentialsData, false);

				if (dlg.isOkPressed) {
                                    // Reload the credentials and select the newly created one,
                                    // otherwise just select the place holder.
                                        cName = credentialsData.credentialRecordInfo.getCredentialRecord().getCredentialName();
                                        // DataPopulator receives the reloaded records and selects
                                        // the new credential by the name stored just above.
                                        UserCredentialsManagerServiceProvider.populateData(null, context,new DataPopulator(),
                                        ListPropertyLevels.ListOnly, 0, iUserCredentialInfo == null ? null : iUserCredentialInfo.getCredentialType());
					return;
				}
                                // Cancel selects index 0, which is the placeholder that
                                // populateGUI inserts.
                                searchableCombo.setSelectedIndex(0);
			}
		});
	}

    public void setContext(IContext context) {
        this.context = context;
    }

    public void setUserCredentialInfo(UserCredentialsManagerServiceProvider.IUserCredentialInfo iUserCredentialInfo) {
        this.iUserCredentialInfo = iUserCredentialInfo;
        // Passing null installs ComboCellRenderer when the info object requires a renderer.
        setRenderer((DefaultListCellRenderer)null);
    }

    public void addActionlistener(ActionListener listener) {
        searchableCombo.addActionListener(listener);
    }

    /**
     * Does nothing unless the combo exists and iUserCredentialInfo says a renderer is required; a
     * non-null renderer takes precedence over ComboCellRenderer.
     */
    public void setRenderer(DefaultListCellRenderer renderer) {
        if (searchableCombo != null && iUserCredentialInfo != null && iUserCredentialInfo.isRendererRequiered())
        {
            // If render is not null we always go with the passed renderer. 
            // otherwise we will add CredentialComoData object while populating and we will add our own renderer.
            if (renderer != null)
                searchableCombo.setRenderer(renderer);
            else
                searchableCombo.setRenderer(new ComboCellRenderer());
        }
    }
    

    /**
     * Adds the localized type name as a tooltip on CredentialsComboData entries; other values
     * render unchanged.
     */
    private class ComboCellRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            if (value instanceof CredentialsComboData)
            {
                CredentialsComboData data = (CredentialsComboData)value;
                ((JLabel)c).setToolTipText(data.typeName);
            }

            return c;
        }
        
    }

    public static class CredentialsComboData extends IdNameItem
    {
        public String typeName;
        public CredentialType type;
        /**
         * typeName stays null when type is null, so the cell gets no tooltip.
         */
        public CredentialsComboData(int id, String name, CredentialType type)
        {
            super(id, name);
            if (type != null)
                typeName = EnumUtil.getI18n(type);

            this.type = type;
        }
    }

    private class DataPopulator implements UserCredentialsManagerServiceProvider.IDataPopulator
    {
        @Override
        public void populateGUI(GetCredentialRecordResp resp, boolean isRefreshed) {
            if (resp != null)
            {
                List<CredentialRecordInfo> credentialRecordInfos = resp.getCredentialRecordInfo();
                Vector<IdNameItem> items = new Vector<IdNameItem>();
                IdNameItem item;
                for (CredentialRecordInfo credentialRecordInfo : credentialRecordInfos) {
                    // The same value on every pass; it decides whether entries carry their type
                    // for the tooltip renderer.
                    boolean isRenderer = iUserCredentialInfo != null && iUserCredentialInfo.isRendererRequiered();

                    item = (isRenderer) ?
                            new CredentialsComboData(credentialRecordInfo.getCredentialRecord().getCredentialId(),
                            credentialRecordInfo.getCredentialRecord().getCredentialName(), credentialRecordInfo.getRecordType()) :
                            new IdNameItem(credentialRecordInfo.getCredentialRecord().getCredentialId(),
                            credentialRecordInfo.getCredentialRecord().getCredentialName());

                    // Candidate for the newly created credential: its name equals cName ignoring
                    // case.
                    if (cName != null && cName.equalsIgnoreCase(item.getName())) {
                        // If newItem is already assigned then it can be overridden on equlas credential Name..hence we need to check supported types and assign.
                        // Otherwise we can blindly assign this newItem.
                        if ( iUserCredentialInfo != null && 
                            (iUserCredentialInfo.getCredentialType() == credentialRecordInfo.getRecordType() || 
                             iUserCredentialInfo.getCredentialType() == CredentialType.AMAZON || 
                             iUserCredentialInfo.getCredentialType() == CredentialType.MICROSOFT_AZURE_TYPE))
                        newItem = (isRenderer) ? 
                                new CredentialsComboData(credentialRecordInfo.getCredentialRecord().getCredentialId(), 
                                    credentialRecordInfo.getCredentialRecord().getCredentialName(), credentialRecordInfo.getRecordType()) :
                                new IdNameItem(credentialRecordInfo.getCredentialRecord().getCredentialId(),
                                    credentialRecordInfo.getCredentialRecord().getCredentialName());

                        // Fallback used once per add when no type is configured: the first
                        // supported add-new type equal to the record's type wins, and the flag is
                        // then cleared.
                        if (isFromAddNew && newItem == null && iUserCredentialInfo.getCredentialType() == null)
                        {
                            CredentialType[] supportedTypes = iUserCredentialInfo.getAddNewSupportedType();
                            if (supportedTypes != null && supportedTypes.length > 0)
                            {
                                for (CredentialType supportedType : supportedTypes) {
                                    if (credentialRecordInfo.getRecordType() == supportedType)
                                    {
                                        newItem = (isRenderer) ?
                                            new CredentialsComboData(credentialRecordInfo.getCredentialRecord().getCredentialId(),
                                            credentialRecordInfo.getCredentialRecord().getCredentialName(), credentialRecordInfo.getRecordType()) :
                                            new IdNameItem(credentialRecordInfo.getCredentialRecord().getCredentialId(),
                                            credentialRecordInfo.getCredentialRecord().getCredentialName());
                                        break;
                                    }
                                }
                            }
                            isFromAddNew = false;
                        }
                    }
                    
                    // Lists only records whose type is among the add-new supported types; a null
                    // or empty array keeps every record. For example, with supported types
                    // {AMAZON}, a record of any other type is dropped here, but if it is newItem,
                    // populateGUI still appends it because its id is above 0.
                    CredentialType[] supportedTypes = iUserCredentialInfo.getAddNewSupportedType();
                    if (supportedTypes != null && supportedTypes.length > 0)
                    {
                        for (CredentialType supportedType : supportedTypes) {
                            if (credentialRecordInfo.getRecordType() == supportedType)
                            {
                                items.add(item);
                                break;
                            }
                        }
                    }
                    else
                        items.add(item);

                }
                // The matched item, or null, decides the selection; newItem is cleared so the next
                // reload starts without a match.
                UserCredentialComboPanel.this.populateGUI(items, newItem);
                newItem = null;
            }
        }
    }
}

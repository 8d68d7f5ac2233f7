/*
 * Manages a panel where the user builds a list of user groups, external domain groups and users,
 * typing names into an editable combo box and pressing Add. The combo's candidates are reloaded
 * each time its popup opens, from the user group and user tree nodes and from the external domain
 * cache. Add splits the typed text on semicolons and resolves each name in one of three ways:
 * against the local candidates, from the shared map of earlier discoveries, or by one discovery
 * request to the server. When a name matches several entries, a dialog lets the user pick. The
 * list model holds the result, and its listener keeps the change flag and the owning dialog's OK
 * button up to date.
 */
package telnerex.commcell.security;

import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.ListComboBox;
import com.jidesoft.combobox.PopupPanel;

import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.activedir.ADCache2;
import telnerex.features.security.activedir.ExternalDomain;
import telnerex.features.security.activedir.ExternalDomainUserGroup;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.DiscoverExternalUsersAndGroupsReq;
import telnerex.msgs.App.DiscoverExternalUsersAndGroupsResp;
import telnerex.msgs.App.DiscoverResult;
import telnerex.msgs.App.SearchList;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.UserGroupsNode;
import telnerex.treenode.UsersNode;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class UserAndGroupsPanel extends JPanel implements ActionListener {

	private IContext context;
	private JDialog parent;
	private JList usersAndGroupsList;
	private DefaultListModel listModel;
	private ListComboBox usersAndGroupsCombo;
	private JButton addBtn = new JButton(StringBank.ADD.getI18n());
	private JButton browseBtn = new JButton(StringBank.BROWSE.getI18n());
	/**
	 * Assigned only inside the combo's setupList override. The Add path builds the popup if this
	 * is still null, and turns its exact-match flag on and then off around each resolution.
	 */
	UserOrGroupDetailSearchable searchable ;
	/**
	 * Shared with the caller and written to here. Entries are stored under the server's domain
	 * name, a backslash, and the returned search string. Lookups use the token exactly as typed,
	 * so a typed "CORP\jdoe" hits only if the server echoed the same spelling.
	 */
	private Map<String, List<UserOrGroupDetails>> discoveredUsersCache;

	/**
	 * Set by any list model event once the listener is attached. Associations passed to the
	 * constructor are added before that, so they alone leave this false.
	 */
	boolean hasChanged = false;

	/**
	 * Mirrors the combo's current selection. It is null whenever the selected item is not a
	 * wrapper, for example typed text or the hint string.
	 */
	UserOrGroupDetailsWrapper selectedUserOrGroup ;

	public UserAndGroupsPanel(IContext context, JDialog parent, Map<String, List<UserOrGroupDetails>> discoveredUsersCache) {
		// Defaults to a titled border and no preexisting associations.
		this(context, parent, discoveredUsersCache, true, new ArrayList<GenericEntity>());
	}
	
	public UserAndGroupsPanel(IContext context, JDialog parent, Map<String, List<UserOrGroupDetails>> discoveredUsersCache, boolean needBorder , List<GenericEntity> usersAndGroups) {
		super(new GridBagLayout());
		this.context = context;
		this.parent = parent;
		this.discoveredUsersCache = discoveredUsersCache;
		// initComponents must run first because layoutComponets places the combo and list it
		// creates.
		initComponents(needBorder,usersAndGroups);
		layoutComponets();
	}


	private void layoutComponets() {
		LayoutUtils.fillHorizontal(usersAndGroupsCombo);
		LayoutUtils.addRow(this,  new JComponent[]{usersAndGroupsCombo, addBtn}, 15, false);
		LayoutUtils.fillRemaining( this,  new JScrollPane(usersAndGroupsList));
	}


	private void initComponents(boolean needBorder, List<GenericEntity> usersAndGroupsFromAssociations) {
		if (needBorder) {
			setBorder(new TitledBorder(SecurityStringBank.Users_and_Groups.getI18n()));
		}

		// This label is never laid out. It only supplies the hint text and italic font that the
		// combo editor shows when nothing is typed.
		final JSLabel selectUserOrGroup = new JSLabel(CommcellStringBank.Select_User_And_Click.getI18n());
		selectUserOrGroup.setFont(new Font("SansSerif", Font.ITALIC, 12));
		usersAndGroupsCombo = new ListComboBox(){
			@Override
			protected void setupList(JList list) {
				super.setupList(list);
				list.setCellRenderer(new UserOrGroupDetailsRenderer());
				searchable = new UserOrGroupDetailSearchable(list);
			}
			// Runs whenever a popup is built, so the candidates reflect the current tree nodes and
			// domain cache. The editor text is saved before the model is replaced and written back
			// afterwards.
			public PopupPanel createPopupComponent() {
				// reload the users and groups while keeping the typed text
				String str = ((JTextField)usersAndGroupsCombo.getEditor().getEditorComponent()).getText();
				Vector<UserOrGroupDetailsWrapper> usersAndGroupsVec = getUsersAndGroups();
				usersAndGroupsCombo.setModel(new DefaultComboBoxModel(usersAndGroupsVec ));

				((JTextField)usersAndGroupsCombo.getEditor().getEditorComponent()).setText(str);
				return super.createPopupComponent();
			}            


			public AbstractComboBox.EditorComponent createEditorComponent() {			         
				return new ListComboBox.ListEditorComponent(this, getType() ) {
					// If the item is the hint string, it is shown grey and italic and a focus
					// listener is attached. Any other item restores the combo's own font and
					// colour.
					public void setItem(Object item) {
						if (item instanceof String && item.equals(selectUserOrGroup.getText())) {
							super.setItem(selectUserOrGroup.getText());
							getEditorComponent().setFont(selectUserOrGroup.getFont());
							getEditorComponent().setForeground(Color.GRAY);
							// A listener is attached each time the hint is set. It clears the hint
							// on focus, and on focus loss restores it only if the box was left
							// empty, removing itself at that point.
							getEditorComponent().addFocusListener(new FocusListener() {
								//Focus is lost so empty box is set back. remove focus listener
								public void focusLost(FocusEvent e) {
									Object item = getItem();
									if (item instanceof String && item.equals(UTF8String.emptyString)) {
										setItem(selectUserOrGroup.getText());
										getEditorComponent().removeFocusListener(this);
									}
								}
								//If focus is gained and the hint text is present then empty the combo box
								public void focusGained(FocusEvent e) {
									Object item = getItem();
									if (item instanceof String && item.equals(selectUserOrGroup.getText())) {
										setItem(UTF8String.emptyString);
									}
								}

							});

						} else {
							super.setItem(item);
							getEditorComponent().setFont(getFont());
							getEditorComponent().setForeground(getForeground());
						}

					}
				};
			}    
		};
		usersAndGroupsCombo.addActionListener(this);
		usersAndGroupsCombo.setEditable(true);
		// Starts in the hint state so the greyed prompt is visible before any input.
		usersAndGroupsCombo.getEditor().setItem(selectUserOrGroup.getText());
		listModel = new DefaultListModel<UserOrGroupDetailsWrapper>();
		// Each preexisting association is wrapped in a fresh details object. They are added before
		// the data listener exists, so they neither set hasChanged nor fire OK button updates.
		for (GenericEntity genericEntity : usersAndGroupsFromAssociations) {
			UserOrGroupDetailsWrapper uod = new UserOrGroupDetailsWrapper(new UserOrGroupDetails());
			uod.setAssociatedUserOrUserGroup(genericEntity);
			listModel.addElement(uod);
		}
		usersAndGroupsList = new JList(listModel);
		usersAndGroupsList.setCellRenderer(new UserOrGroupDetailsRenderer());
		usersAndGroupsList.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isRightMouseButton(e)) {
					JList list = (JList)e.getSource();
					// Right-clicking also selects the row under the pointer. On an empty list
					// locationToIndex gives -1, which is why the menu is only shown when the model
					// has elements.
					final int row = list.locationToIndex(e.getPoint());
					list.setSelectedIndex(row);
					JPopupMenu popup = new JPopupMenu();
					JMenuItem delete = new JMenuItem(StringBank.REMOVE.getI18n());
					delete.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							// Removes the row captured at press time, which fires intervalRemoved
							// and updates the OK button.
							listModel.remove(row);			
						}
					});
					popup.add(delete);
					if(!listModel.isEmpty()){
						popup.show(e.getComponent(), e.getX(), e.getY());
					}
				}
			}
		});
		addBtn.addActionListener(this);
		browseBtn.addActionListener(this);
		// All three events do the same thing: mark the panel changed and enable OK only while at
		// least one entry remains.
		listModel.addListDataListener(new ListDataListener() {

			@Override
			public void intervalRemoved(ListDataEvent e) {
				hasChanged =true;
				if(parent instanceof PropertyDialog2){
					((PropertyDialog2)parent).enableOkButton(!listModel.isEmpty());
				}
			}

			@Override
			public void intervalAdded(ListDataEvent e) {
				hasChanged =true;
				if(parent instanceof PropertyDialog2){
					((PropertyDialog2)parent).enableOkButton(!listModel.isEmpty());
				}
			}

			@Override
			public void contentsChanged(ListDataEvent e) {
				hasChanged =true;
				if(parent instanceof PropertyDialog2){
					((PropertyDialog2)parent).enableOkButton(!listModel.isEmpty());
				}
			}
		});


		// Sets the starting OK state: disabled when no associations were passed in.
		if(parent instanceof PropertyDialog2){
			((PropertyDialog2)parent).enableOkButton(!listModel.isEmpty());
		}

	}

	/**
	 * Builds the candidates in a fixed order: user groups, then external groups of every domain,
	 * then users. This order sets the combo indexes and decides which match findFirst reports
	 * first. Internal names are trimmed; external group names are used as returned. The domain
	 * cache loads domains and each domain's groups under a busy cursor.
	 */
	private Vector<UserOrGroupDetailsWrapper> getUsersAndGroups() {
		Utilities.setBusyCursor();
		Vector<UserOrGroupDetailsWrapper> usersAndGroupsVec = new Vector<UserOrGroupDetailsWrapper>();
		//UserOrGroupDetails for User group
		for (CommNetTreeNode node : UserGroupsNode.instance(context).getChildrens()) {
			UserOrGroupDetails uod = new UserOrGroupDetails();
			GenericEntity ug = new GenericEntity();
			ug.setUserGroupId(node.getId());
			ug.setUserGroupName(node.getIdNameItem().getName().trim());
			ug.set_type_(EntityType.USERGROUP_ENTITY);
			uod.setAssociatedUserOrUserGroup(ug);
			usersAndGroupsVec.add(new UserOrGroupDetailsWrapper(uod));
		}
		//UserOrGroupDetails for External group
		ADCache2 adCache = ExternalDomainsNode.instance(context).getCache();
		adCache.loadDomains(BaseFrame.instance());
		for(ExternalDomain domain : (List<ExternalDomain>) adCache.getDomains()){
			adCache.loadAllGroupsOfDomain(domain, BaseFrame.instance(), true);
			for (ExternalDomainUserGroup userGroup : (List<ExternalDomainUserGroup>) adCache.getAllGroupsOfDomain(domain)) {
				UserOrGroupDetails uod = new UserOrGroupDetails();
				GenericEntity ug = new GenericEntity();
				ug.setGroupId(userGroup.getId());
				ug.setExternalGroupName(userGroup.getName());
				ug.setProviderDomainName(userGroup.getDomain().getDomainName());
				ug.setProviderId(userGroup.getDomain().getDomainId());
				ug.set_type_(EntityType.EXTERNAL_GROUP_ENTITY);
				uod.setAssociatedUserOrUserGroup(ug);
				usersAndGroupsVec.add(new UserOrGroupDetailsWrapper(uod));
			}
		}
		//UserOrGroupDetails for CommCell(Internal Users)
		for (CommNetTreeNode node : UsersNode.instance(context).getChildrens()) {
			UserOrGroupDetails uod = new UserOrGroupDetails();
			GenericEntity ug = new GenericEntity();
			ug.setUserId(node.getId());
			ug.setUserName(node.getIdNameItem().getName().trim());
			ug.set_type_(EntityType.USER_ENTITY);
			uod.setAssociatedUserOrUserGroup(ug);
			usersAndGroupsVec.add(new UserOrGroupDetailsWrapper(uod));
		}
		Utilities.resetBusyCursor();
		return usersAndGroupsVec;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == addBtn){
			// Building the popup runs setupList, which creates the searchable, and also fills the
			// combo model that getElementAt below reads.
			if(null == searchable){
				usersAndGroupsCombo.createPopupComponent();
			}
			// Switches the searchable to exact, case-sensitive equality so that "jdoe" does not
			// match "jdoe2" as a prefix.
			searchable.setSearchCalledFromAddAction(true);
			String str = ((JTextField)usersAndGroupsCombo.getEditor().getEditorComponent()).getText();
			StringTokenizer st = new StringTokenizer(str, ";");
			Map<String, ArrayList<String>> discoverUsersReqMap= new HashMap<String, ArrayList<String>>();
			List<DiscoverResult> alreadyDiscoveredUsersAndGroups = new ArrayList<DiscoverResult>();
			while(st.hasMoreTokens()){
				String s = st.nextToken().trim();
				int i = searchable.findFirst(s);
				List<?> indexes = searchable.findAll(s);
				// More than one candidate converts to the same string. With no combo selection,
				// every case-insensitive name match is collected for a choice dialog. With a
				// selection whose text equals the token, only that selection is added. Otherwise
				// the token adds nothing.
				if(indexes.size()>1){
					if(selectedUserOrGroup== null){
						//multiple values selected/matching. 
						DiscoverResult dr = new DiscoverResult();
						dr.setDomainName("");
						dr.setSearchString(s);
						dr.setResults(getUsersAndGroupsWithName(s));
						alreadyDiscoveredUsersAndGroups.add(dr);
					}else if (selectedUserOrGroup.toString().equals(s)){
						if(!listModel.contains(selectedUserOrGroup)){
							listModel.addElement(selectedUserOrGroup);
						}

					}
				}else{
					// Not found locally. A token without a backslash, or with nothing after it, is
					// rejected and the whole add stops, dropping tokens already collected but not
					// yet added.
					if(i == -1 ){
						if(!s.contains("\\") || s.split("\\\\").length < 2){
							//no match found, show error
							
							Utilities.showErrorMessage("No Simpana user/user group exist with name \""+ s +"\"");
							// The flag is reset before the early return; left on, later searches
							// typed in the popup would stay in exact-match mode.
							searchable.setSearchCalledFromAddAction(false);
							return;
						}
						// split keeps only arr[0] and arr[1]. A token such as "CORP\\" gives a
						// one-element array and is rejected.
						String[] arr = s.split("\\\\");
						// check discoveredUsersCache
						if(discoveredUsersCache.containsKey(s)){
							DiscoverResult dr = new DiscoverResult();
							dr.setDomainName(arr[0]);
							dr.setSearchString(arr[1]);
							dr.setResults(discoveredUsersCache.get(s));
							alreadyDiscoveredUsersAndGroups.add(dr);
							
						}else{
							// queue for discovery from server
							addToMap(discoverUsersReqMap, arr[0], arr[1]);
						}
					}else{
						// The index comes from the popup list, which displays the combo model
						// filled by createPopupComponent, so the same index selects the matching
						// wrapper.
						UserOrGroupDetailsWrapper uograp = (UserOrGroupDetailsWrapper)usersAndGroupsCombo.getModel().getElementAt(i);
						if(!listModel.contains(uograp)){
							listModel.addElement(uograp);
						}
					}

				}
			}
			//UI if there are matching results available and if user has to select any one of them. 
			if(!alreadyDiscoveredUsersAndGroups.isEmpty()){
				for (DiscoverResult discoverRes : alreadyDiscoveredUsersAndGroups) {
					// A single result is added directly. Several results open the choice dialog,
					// and only the entries picked there are added if OK was pressed.
					if(discoverRes.getResults().size()==1){
						UserOrGroupDetailsWrapper uod = new UserOrGroupDetailsWrapper(discoverRes.getResults().get(0));
						if(!listModel.contains(uod)){
							listModel.addElement(uod);
						}
					}else{
						//display all 
						DiscoverResultsDialog drd= new DiscoverResultsDialog(context, parent, SecurityStringBank.Multiple_Names_Found, discoverRes, false);
						drd.setVisible(true);
						if(drd.isOkButtonClicked()){
							for (UserOrGroupDetails uod : drd.getSelectedUsersAndGroups()) {
								UserOrGroupDetailsWrapper genericEntityWrapper = new UserOrGroupDetailsWrapper(uod);
								if(!listModel.contains(genericEntityWrapper)){
									listModel.addElement(genericEntityWrapper);
								}
							}
						}
					}
				}
			}

			//Discover External Users and groups
			if(!discoverUsersReqMap.isEmpty()){
				// Names queued by addToMap go out as one SearchList per domain, all in a single
				// request.
				DiscoverExternalUsersAndGroupsReq discoverReq = new DiscoverExternalUsersAndGroupsReq();
				for (String domainName : discoverUsersReqMap.keySet()) {
					SearchList domainUsers = new SearchList();
					domainUsers.setDomainName(domainName);
					domainUsers.getUsersAndGroups().addAll(discoverUsersReqMap.get(domainName));
					discoverReq.getSearchList().add(domainUsers);
				}
				Object resp = null;
				try {
					// On RemoteException the flag is reset and the method returns. Entries already
					// added earlier in this call stay in the list.
					resp = XMLServerObject.getInstance(context).requestServer(discoverReq);
				} catch (RemoteException e1) {
					Utilities.showErrorMessage(e1.getMessage());
					searchable.setSearchCalledFromAddAction(false);
					return;
				}
				// A GenericResp carries a server error, so its message is shown and nothing
				// further is added.
				if(resp instanceof GenericResp){
					Utilities.showErrorMessage(((GenericResp)resp).getErrorMessage());
				}
				if(resp instanceof DiscoverExternalUsersAndGroupsResp){
					if(!((DiscoverExternalUsersAndGroupsResp)resp).getDiscoverResults().isEmpty()){
						for (DiscoverResult discoverRes : ((DiscoverExternalUsersAndGroupsResp)resp).getDiscoverResults()) {
							if(!discoverRes.getResults().isEmpty()){
								// if only one element returned then no need to show dialog 
								//else show dialog
								String key = discoverRes.getDomainName()+"\\"+discoverRes.getSearchString();
								if(!discoveredUsersCache.containsKey(key)){
									discoveredUsersCache.put(key, discoverRes.getResults());
								}
								if(discoverRes.getResults().size() == 1){
									UserOrGroupDetailsWrapper ge =  new UserOrGroupDetailsWrapper(discoverRes.getResults().get(0));
									if(!listModel.contains(ge)){
										listModel.addElement(ge);
									}
								}else{
									DiscoverResultsDialog drd= new DiscoverResultsDialog(context, parent, SecurityStringBank.Multiple_Names_Found , discoverRes, false);
									drd.setVisible(true);
									if(drd.isOkButtonClicked()){
										for (UserOrGroupDetails uod : drd.getSelectedUsersAndGroups()) {
											UserOrGroupDetailsWrapper uodWrapper =  new UserOrGroupDetailsWrapper(uod);
											if(!listModel.contains(uodWrapper)){
												listModel.addElement(uodWrapper);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Clears the combo and drops exact-match mode so that normal incremental search works
			// again.
			usersAndGroupsCombo.setSelectedItem(null);
			searchable.setSearchCalledFromAddAction(false);
		}else if (e.getSource() == usersAndGroupsCombo){
			Object selectedItem = usersAndGroupsCombo.getSelectedItem();
			// Combo selections only update selectedUserOrGroup; they do not add anything until Add
			// is pressed.
			selectedUserOrGroup = (selectedItem instanceof UserOrGroupDetailsWrapper) ? (UserOrGroupDetailsWrapper) selectedItem : null;
		}
	}

	/**
	 * Matches case-insensitively against a freshly reloaded candidate set, so each call repeats
	 * the tree and domain cache walk.
	 */
	private List<UserOrGroupDetails> getUsersAndGroupsWithName(String s) {
		List<UserOrGroupDetails> matchingUsersAndGroups = new ArrayList<UserOrGroupDetails>();
		for (UserOrGroupDetailsWrapper uod : getUsersAndGroups()) {
			if(uod.toString().equalsIgnoreCase(s)){
				matchingUsersAndGroups.add(uod);
			}
		}
		return matchingUsersAndGroups;
	}

	/**
	 * Groups user names under their domain. For example, tokens "CORP\a" and "CORP\b" give
	 * {"CORP": ["a", "b"]}. A key mapped to null gets a new list.
	 */
	private void addToMap(Map<String, ArrayList<String>> map, String s, String userName) {
		ArrayList<String> userList = null;
		if(map.containsKey(s)){
			userList = map.get(s);
			if(null == userList){
				userList = new ArrayList<String>();
			}
			userList.add(userName);
		}else{
			userList = new ArrayList<String>();
			userList.add(userName);
		}
		map.put(s, userList);
	}
	/**
	 * The cast holds because the wrapper is a subclass of UserOrGroupDetails. The elements
	 * themselves are returned, without copying.
	 */
	public List<UserOrGroupDetails> getSelectedUsersAndGroups() {
		List<UserOrGroupDetails> result = new ArrayList<UserOrGroupDetails>();
		for (int i = 0; i < listModel.getSize(); i++) {
			result.add((UserOrGroupDetails) listModel.get(i));
		}
		return result;
	}

	/**
	 * Shows an error and returns false only when no user or group has been added.
	 */
	public boolean isUserInputValid() {
		if(listModel.isEmpty()){
			Utilities.showErrorMessage(SecurityStringBank.empty_user_selection_error.getI18n());
			return false;
		}
		return true;
	}

	public boolean hasChanged() {
		return hasChanged;
	}
}

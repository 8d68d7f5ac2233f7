/*
 * Builds an advanced-restore panel with two optional sections: a map-file section and a rename
 * section that takes a file suffix. The map-file section has a path field, a browse button and a
 * restore-unmapped checkbox, all under a use-map-file toggle. The constructor reads the shared
 * RestoreOptionsArgument, builds the map widgets only when showMapTab is set, then lays out
 * whichever sections are enabled. Browsing opens a client browse dialog that reports back through
 * setSrcPath, or, for app type 13, a commserver browse that writes into the path field directly.
 * isUserInputValid checks the map path, and updateUserInput then writes the checkbox, path and
 * suffix back into the argument's map item and rename object.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseCommserverAction;
import telnerex.client.clientbrowse.BrowsePathImpl;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commcell.CommCellAware;
import telnerex.components.FSTextField;
import telnerex.components.RenameFileObject;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.util.Logger;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class AdvancedRestoreOptionsMapPanel extends JPanel implements
		ActionListener, BrowseString {
	/**
	 * Shared options object: the panel reads its starting values from it and writes results back
	 * into it in updateUserInput.
	 */
	private RestoreOptionsArgument arg = null;

	private FSTextField m_mapFileTf = null;

	private JSLabel m_mapFileLabel = new JSLabel(CommonStringBank.Map_File_Path
			.getI18n());

	private JCheckBox m_mapFileCb = new JCheckBox(
			CommonStringBank.Restore_unmapped_files.getI18n());

	private JButton m_mapFileBrowseButton = new JButton("...");

	private JCheckBox m_useMapFileCb = new JCheckBox(CommonStringBank.Use_map_file.getI18n());

	/**
	 * Same object as the argument's map item, so edits made here are visible through arg; its id
	 * carries the restore-unmapped flag and its name holds the map file path.
	 */
	private IdNameItem m_mapFileItem = null;

	private ClientNode m_destinationClient = null;

	private int m_appTypeId = 0;
	
    private JDialog owner;

	/**
	 * Java runs field initializers such as isRenamePanelEnabled before this body even though they
	 * are declared later, so the assignments here stick; showMapTab and isRenamePanelEnabled must
	 * be set before arrangeComponents reads them.
	 */
	public AdvancedRestoreOptionsMapPanel(JDialog owner,
			RestoreOptionsArgument arg, boolean renamePanelEnabled, boolean showMapTab) {
		this.arg = arg;
		this.owner=owner;
		this.showMapTab = showMapTab;
		this.isRenamePanelEnabled = renamePanelEnabled;
		// Ensures arg always holds a non-null map item, so later writes to m_mapFileItem reach the
		// argument without a null check.
		if (this.arg.getM_mapFileItem() != null) {
			m_mapFileItem = this.arg.getM_mapFileItem();
		} else {
			this.arg.setM_mapFileItem(new IdNameItem());
			this.m_mapFileItem = this.arg.getM_mapFileItem();
		}

		m_destinationClient = arg.getM_destinationClient();

		m_appTypeId = arg.getAppTypeId();

		if (showMapTab) {
			this.initComponents();
		}
		this.arrangeComponents();

	}

	public void initComponents() {
		// Picks a path field whose parsing follows the destination client's restore app type, so
		// m_destinationClient must be non-null here.
		m_mapFileTf = FSTextField.getTextField(m_destinationClient.getRestoreAppTypeId());
		// NAS file system: use a plain file system path field
		if (m_appTypeId == 13) {
			m_mapFileTf = FSTextField.getTextField(1);
		}
		m_mapFileTf.setPreferredSize(new Dimension(120,22));
		m_mapFileTf.enableOrDisableShowErrorMessage(false);
		m_mapFileBrowseButton.addActionListener(this);
		m_mapFileTf.setColumns(32);

		if (m_mapFileItem != null) {
			m_mapFileTf.setText(m_mapFileItem.getName());
			// Id 1 ticks restore unmapped files; any other id leaves the box clear.
			m_mapFileCb.setSelected(m_mapFileItem.getId() == 1 ? true : false);
		}

	}

	/**
	 * Wraps the map rows in a TogglePanel driven by the use-map-file checkbox; initComponents must
	 * already have created m_mapFileTf.
	 */
	private JPanel createMapPanel() {
		GridBagConstraints constraints = new GridBagConstraints();

		TogglePanel mapToggle = new TogglePanel(m_useMapFileCb);

		JPanel mapPanel = new JPanel();

		mapPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		mapPanel.setLayout(new BorderLayout());
		mapPanel.add(mapToggle, BorderLayout.CENTER);

		mapToggle.setLayout(new GridBagLayout());

		mapToggle.add(m_mapFileLabel, Utilities.getConstraints(constraints, -1,
				-1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 10, 5, 5)));
		mapToggle.add(m_mapFileTf, Utilities.getConstraints(constraints, -1,
				-1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(10, 0, 5, 5)));
		mapToggle.add(m_mapFileBrowseButton, Utilities.getConstraints(
				constraints, -1, -1, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 0, 5, 10)));

		mapToggle.add(m_mapFileCb, Utilities.getConstraints(constraints, -1,
				-1, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 5, 10, 10)));

		// An empty label with both weights at 1.0 and BOTH fill takes up the spare space, which
		// keeps the real rows packed at the top left.
		mapToggle.add(new JSLabel(), Utilities.getConstraints(constraints, -1,
				-1, 0, 1, 1.0D, 1.0D, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));
		return mapPanel;
	}

	
	
	boolean showMapTab;
	/**
	 * The map section goes NORTH and the rename section goes CENTER; each is skipped when its flag
	 * is off, and with both off the panel stays empty.
	 */
	public void arrangeComponents() {
		JPanel mapPanel = null;
		if (showMapTab)
			mapPanel = createMapPanel();

		setLayout(new BorderLayout());

		JPanel renameFilePanel = createRenameFilePanel();
		if (renameFilePanel != null) {
			add(renameFilePanel, BorderLayout.CENTER);
		}
		if (mapPanel != null) {
			add(mapPanel, BorderLayout.NORTH);
		}
	}

	/**
	 * App type 13 uses the commserver browse; every other type opens a client browse dialog that
	 * hands the chosen path back through setSrcPath.
	 */
	public void browseForMapFile() {
		if (m_appTypeId == 13) {
			brwoseForMapFileForNasFS();
			return;
		}
		boolean fsSnap = false; 

		int appTypeId = m_destinationClient.getRestoreAppTypeId();
		Object args[] = new Object[1];
		args[0] = "Browse Id=" + appTypeId;
		Logger.instance().println(args);

		// The client name is appended to the localized text and is also passed as the format
		// argument.
		String fileSystemLabel = MessageFormat.format(CommonStringBank.Browsing_for_map_file_on.getI18n() + " "
				+ m_destinationClient.toString(), new Object[] { m_destinationClient.toString() });

		ClientBrowseDialog dlg = new ClientBrowseDialog(false, this,
				m_destinationClient, 0,
				1025, 0, 0, fileSystemLabel,
				fsSnap, appTypeId, false,owner);

		dlg.setVisible(true);

	}
	
	/**
	 * BrowsePathImpl writes the selected path straight into m_mapFileTf; actionPerformed is
	 * invoked with a null event to start the browse.
	 */
	private void brwoseForMapFileForNasFS(){
		BrowseCommserverAction action = new BrowseCommserverAction(
                CommCellAware.OLD_SCHEDULE);
        action.setBrowseListener(new BrowsePathImpl(m_mapFileTf));
        action.actionPerformed(null);
	}

	/**
	 * BrowseString callback from the client browse dialog; replaces the field text with the string
	 * form of srcPath, so srcPath must not be null.
	 */
	public void setSrcPath(Object srcPath) {
		m_mapFileTf.setText(srcPath.toString());
	}

	public void actionPerformed(ActionEvent event) {
		if (event.getSource().equals(m_mapFileBrowseButton)) {
			browseForMapFile();
		}
	}

	/**
	 * Checks the path only when the use-map-file box is ticked and otherwise returns true whatever
	 * the field holds; when showMapTab is false that box is never laid out, so the null path field
	 * is not reached.
	 */
	public boolean makeMin() {
		if (m_useMapFileCb.isSelected()) {
			Object context = null;
			try {
				int destAppTypeId = m_destinationClient.getRestoreAppTypeId();

				StringPath mapFilePath;
				// When the panel's app type differs from the destination's, a temporary field for
				// the destination type re-parses the text (type 1 when the panel's type is 13), so
				// the path is judged by the rules of the restore target.
				if (destAppTypeId == m_appTypeId) {
					mapFilePath = m_mapFileTf.getPath();
				} else {
					FSTextField destFsTf = FSTextField
							.getTextField(destAppTypeId);
					if (m_appTypeId == 13) {
						destFsTf = FSTextField.getTextField(1);
					}
					destFsTf.setText(m_mapFileTf.getText());
					destFsTf.enableOrDisableShowErrorMessage(false);
					mapFilePath = destFsTf.getPath();

				}

				// A null path means the text did not parse, so the user sees an error, focus
				// returns to the field and the check fails.
				if (mapFilePath != null) {
					return true;
				}

				Utilities
						.showErrorMessage(
								this,
								StringBank.YOU_NEED_TO_ENTER_VALID_MAP_FILE_PATH
										.getI18n());
				m_mapFileTf.requestFocus();
				return false;
			} catch (Exception e) {
				Utilities
						.showErrorMessage(
								this,
								StringBank.YOU_NEED_TO_ENTER_VALID_MAP_FILE_PATH
										.getI18n());
				m_mapFileTf.requestFocus();
				return false;
			}
		}
		return true;
	}
	
	public boolean isUserInputValid() {
		return makeMin();
	}
	
	/**
	 * Writes back only after validation passes, so an invalid map path leaves arg unchanged.
	 */
	public void updateUserInput() {
		if(!isUserInputValid())
			return;
		if(showMapTab && (null!= m_mapFileItem)) {
		    // A ticked box stores id 1 and a clear one stores 0, mirroring the read in
		    // initComponents.
		    m_mapFileItem.setId(m_mapFileCb.isSelected() ? 1 : 0);
		    System.out.println("m_mapFileTf.getText()  = "+m_mapFileTf.getText());
		    m_mapFileItem.setName(m_mapFileTf.getText());
		    arg.setM_mapFileItem(m_mapFileItem);
		}
		// textField is null when the rename panel was never built, so the suffix step is skipped;
		// blank text leaves any existing rename object untouched.
		if(null != textField  && !textField.getText().trim().equals(null) && !textField.getText().trim().equals("")){
			renameValue = textField.getText();
			if(renameValue.trim().length() != 0){
				if(arg.getRenameFileObject() == null)
					arg.setRenameFileObject(new RenameFileObject());
				// The untrimmed text is stored, so surrounding spaces stay in the suffix.
				arg.getRenameFileObject().setExtendtion(renameValue);
			} 
		}
	}
	private boolean isRenamePanelEnabled = false;
	String renameValue = null;
	private JTextField textField;
	/**
	 * Returns null when renaming is disabled, which arrangeComponents checks for; otherwise it
	 * builds the suffix row and pre-fills it from any existing rename object.
	 */
	public JPanel createRenameFilePanel(){

		if(!showRenamePanel())
			return null;
		
		String renamePanelTitle =CommonStringBank.Rename_all_restore_files_with_suffix7.getI18n();
		JPanel renameGeneral = new JPanel(new GridBagLayout());
		JSLabel extensionLable = new JSLabel(renamePanelTitle);
		textField = new JTextField (20);
		textField.setPreferredSize(new Dimension(120,22));
		Utils.addRow(renameGeneral,extensionLable, textField, true);
		
		JPanel renamePanel = new JPanel();
		renamePanel.setLayout(new BorderLayout());
		renamePanel.add(renameGeneral,BorderLayout.NORTH);
		if(arg.getRenameFileObject() != null)
			textField.setText(arg.getRenameFileObject().getExtendtion());
		return renamePanel;
	}
	public boolean showRenamePanel(){
		return isRenamePanelEnabled;
	}
	
	/**
	 * Uses reflection to null every non-primitive field declared on the runtime class, while
	 * primitives such as showMapTab keep their values; the panel is unusable afterwards, and an
	 * exception ends the loop silently, leaving later fields set.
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

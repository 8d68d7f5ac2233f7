/*
 * Swing panel that edits a subclient's content list. Paths can be typed one per line in a dialog,
 * picked through a browse dialog, or loaded from a template; each becomes a StringPath kept in a
 * SortedListModel. Every new entry passes through addContent, which strips Unix escapes, sets the
 * wildcard flag, checks containment against existing entries and, for UNC-NT_ paths, asks for the
 * site account held in siteAccount. initFields loads a template into the list and checkboxes, and
 * initFromFields writes them back, converting monikers between localized and English names when
 * the JVM language is not English. Deleting entries fires content-changed events, and for the
 * default subclient an emptied list is refilled with a lone separator entry that the next
 * addContent replaces.
 */
package telnerex.scp;

import telnerex.bizdata.impl.scp.SubclientTemplate;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.IContentProvider;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.commcell.CommCellAware;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.dialog.ChangeSiteAccountInterface;
import telnerex.dialog.PDialog;
import telnerex.dialog.UncChangeSiteAccountDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.MonikerUtils;
import telnerex.ida.common.subclient.ConflictContentUtils;
import telnerex.ida.common.subclient.ContentValidator;
import telnerex.ida.common.subclient.SubClientPropertyDialog;
import telnerex.ida.common.subclient.path.StringPathListCellRenderer;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.sys.image.ImageManager;
import telnerex.table.MyAbstractTableModel;
import telnerex.wcsubclients.WCPath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class lets the User define the Content for the subclient.
 * 
 */
final class ContentPanel extends JPanel implements IContentProvider, CommCellAware {
	/**
	 * No code in this class assigns this field, so getContext hands the browse listener and every
	 * dialog created here whatever value it holds, which is null.
	 */
	private IContext context;

	public IContext getContext() {
		return this.context;
	}

	/**
	 * Lets the list size its cells from this fixed text instead of measuring every entry.
	 */
	private static final String PROTOTYPE_CELL_VALUE = "ABC DEF GHI JKL MNO PQR STU";
	private static final int LIST_VISIBLE_ROWS = 5;
	private FileSystemType fsType;
	private IContentProvider[] otherContentProviders;
	/**
	 * Decides whether the regular-expression checkbox and the wildcard label are added, and is
	 * passed to getPath in actionAddContent.
	 */
	private boolean supportsWildCards;
	private SortedListModel contentListModel;
	private SList contentList;
	private FSTextField txtContent;
	private JButton btnUncUser;
	private JCheckBox cbIsWildCard;
	/**
	 * Copied from the template in initFields and returned by getId.
	 */
	private int contentProviderId;
	/**
	 * Copied from the template in initFields; getName returns it and validateContent passes it to
	 * ContentValidator.
	 */
	private String contentProviderName;
	/**
	 * initFields enables this checkbox only when the template has both onepass and stubbing turned
	 * on.
	 */
	private JCheckBox bkp_files_qualify_for_archivingCb = new JCheckBox(
			CommonStringBank.Only_backup_files_that_qualify_for_archiving.getI18n());
	/**
	 * Added to the layout only for FileSystemType.Unix, but initFromFields always writes its state
	 * to the template.
	 */
	private JCheckBox enableAppleDoubleSupportCb = new JCheckBox(ScpStringBank.Enable_Apple_Double_Support.getI18n());
	private JButton btnBrowse;
	private JButton btnAdd;
	private boolean isDefaultSubClient;
	private JButton btnDelete;
	private SubClientPropertyDialog.CalendarTogglePanel calenderTogglePanel;
	private TogglePanel backupFilesDatePanel;
	/**
	 * Shared by addMultipleContent and processData. A new area is created for each add dialog;
	 * edit mode reuses the existing one with its text.
	 */
	protected JTextArea multipleContentTextArea;
	/**
	 * The current multi-path dialog. processData disposes it only when every line parsed, so it
	 * stays open while lines still need correcting.
	 */
	private PDialog dialog;
	/**
	 * Reused across dialogs; processData changes its text to the correction prompt when some lines
	 * are invalid.
	 */
	private JSLabel headerLabel = new JSLabel();
	/**
	 * processData passes this to addContent for every valid line. It starts true and is reassigned
	 * only in processData's Unix wildcard branch, so it keeps the last value set there.
	 */
	private boolean isWildCardsAllowed = true;
	/**
	 * Set by addContent when a UNC path is added while the As User button is disabled.
	 * addMultipleContent reads it after its dialog closes to refresh the button, then clears it.
	 */
	private boolean isUNCpath = false;
	/**
	 * Both separators are compared against entry paths to recognise a lone root entry, which
	 * addContent refuses and treats as the default subclient's placeholder.
	 */
	public static String Window_Seperator = "\\";
	public static String Unix_Seperator = "/";

	/**
	 * @param fsType
	 *            Type of file system for which this is content is being defined
	 * @param otherContentProviders
	 *            Content providers of the other subclients
	 * @param supportsWildCards
	 *            Whether wildcard content is supported
	 * @param isDefaultSubClient
	 *            Whether the content is for the default subclient
	 * 
	 */
	public ContentPanel(final FileSystemType fsType, final IContentProvider[] otherContentProviders,
			boolean supportsWildCards, boolean isDefaultSubClient) {
		// fsType must not be null here because getSeparator is called on it. The separator is kept
		// for the placeholder entry that actionDeleteContent adds.
		this.isDefaultSubClient = isDefaultSubClient;
		this.fsType = fsType;
		this.supportsWildCards = supportsWildCards;
		this.otherContentProviders = otherContentProviders;
		this.separator = fsType.getSeparator();

		setLayout(new GridBagLayout());
		this.btnAdd = new JButton(CommonStringBank.Add_Paths.getI18n());
		this.btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the add dialog with a minimum size of 300x120 and a preferred size of
				// 375x120. isEditStates false makes it start from a fresh, empty text area.
				ContentPanel.this.addMultipleContent(new Dimension(300, 120), new Dimension(375, 120), false);
			}
		});
		this.btnDelete = new JButton(StringBank.DELETE.getI18n());
		// Enabled by the selection listener below once entries are selected.
		this.btnDelete.setEnabled(false);
		this.btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ContentPanel.this.actionDeleteContent();
			}
		});
		this.contentListModel = new SortedListModel();
		this.contentList = new SList(this.contentListModel);
		this.contentList.setCellRenderer(new StringPathListCellRenderer());
		this.contentList.setPrototypeCellValue(PROTOTYPE_CELL_VALUE);
		this.contentList.setVisibleRowCount(5);
		this.contentList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(final ListSelectionEvent e) {
				// For the default subclient, Delete is enabled only when the first selected entry
				// is not the lone backslash placeholder. This branch only ever enables the button;
				// actionDeleteContent is what disables it again.
				if (ContentPanel.this.isDefaultSubClient) {
					Object[] allSelectedObjects = ContentPanel.this.contentList.getSelectedValues();
						if ((allSelectedObjects.length > 0)
								&& (!((StringPath) allSelectedObjects[0]).getPath().equals("\\"))) {
							ContentPanel.this.btnDelete.setEnabled(true);
							if (ContentPanel.this.btnUncUser != null) {
								// The As User button follows hasUNCContent, which looks at every
								// list entry, not only the selected ones.
								ContentPanel.this.btnUncUser.setEnabled(ContentPanel.this.hasUNCContent());
							}
						}
				} else {
					Object[] allSelectedObjects = ContentPanel.this.contentList.getSelectedValues();
					// For other subclients, Delete is enabled exactly when something is selected.
					ContentPanel.this.btnDelete.setEnabled(allSelectedObjects.length > 0);
					if (ContentPanel.this.btnUncUser != null) {
						ContentPanel.this.btnUncUser.setEnabled(ContentPanel.this.hasUNCContent());
					}
				}
			}
		});
		this.btnBrowse = new JButton(StringBank.BROWSE.getI18n());
		// ContentBrowseString is the callback that receives the browse result and passes it to
		// addContent with the wildcard flag off.
		BrowseActionListener brwsActionListener = new BrowseActionListener(getContext(),
				new ContentBrowseString(), fsType, ScpStringBank.Browsing_for_subclient_content.getI18n(), true,
				true, true);
		this.btnBrowse.addActionListener(brwsActionListener);

		boolean supported = false;
		// The As User button exists only when the app type supports impersonation; otherwise it
		// stays null, and the code above and below checks for null before touching it.
		supported = Utilities.isPrePostImpersonationSupported(fsType.getRepresentativeAppType());
		this.btnUncUser = null;
		if (supported) {
			this.btnUncUser = new JButton(ScpStringBank.As_User.getI18n());
			this.btnUncUser.setEnabled(false);
			this.btnUncUser.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ContentPanel.this.actionImpersonateUser();
				}
			});
		}

		StringPath sp = StringPath.getStringPath(fsType.getRepresentativeAppType(), "", false);

		String strContentOfSubClient1 = StringBank.CONTENTS_OF_SUBCLIENT_1.getI18n();
		// The buttons appear in the order Delete, Browse, Add, then As User when it exists.
		ListWithButtons listWithBtns = new ListWithButtons(strContentOfSubClient1, this.contentList, this.btnUncUser == null ? new JButton[] {
				this.btnDelete,  this.btnBrowse, this.btnAdd } : new JButton[] {
						this.btnDelete,  this.btnBrowse, this.btnAdd, this.btnUncUser });

		GridBagConstraints cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = 0;
		cons.gridwidth = GridBagConstraints.REMAINDER;
		cons.anchor = GridBagConstraints.NORTH;
		cons.insets = new Insets(1, 20, 10, 20);
		cons.weightx = 1.0;
		cons.weighty = 1.0;
		// Row 0 holds the list and takes all extra width and height (weights 1.0), so the list
		// grows with the panel.
		cons.fill = GridBagConstraints.BOTH;

		add(listWithBtns, cons);

		// Browsing is not offered for OpenVMS.
		if (fsType == FileSystemType.OPEN_VMS) {
			this.btnBrowse.setVisible(false);
		}

		cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = 1;
		cons.gridwidth = GridBagConstraints.REMAINDER;
		cons.weightx = 1.0;
		cons.fill = GridBagConstraints.HORIZONTAL;
		cons.anchor = GridBagConstraints.WEST;
		cons.insets = new Insets(20, 20, 0, 20);

		// Row 3 holds the archive checkbox. Row 4 holds either the regex checkbox or, for Unix,
		// the Apple Double checkbox. The regex checkbox is skipped for Unix, so the two never
		// share the row.
		cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = 3;
		cons.anchor = GridBagConstraints.WEST;
		cons.insets.left = 20;
		cons.fill = GridBagConstraints.HORIZONTAL;
		add(bkp_files_qualify_for_archivingCb, cons);

		this.cbIsWildCard = new JCheckBox(ScpStringBank.Treat_characters_as_regular_expressions.getI18n());

			if (this.supportsWildCards && fsType != FileSystemType.Unix) {
				cons = new GridBagConstraints();

				cons.gridx = 0;
				cons.gridy = 4;
				cons.anchor = GridBagConstraints.WEST;
				cons.insets.left = 20;
				add(this.cbIsWildCard, cons);
			}

			if (fsType == FileSystemType.Unix) {
				cons = new GridBagConstraints();

				cons.gridx = 0;
				cons.gridy = 4;
				cons.anchor = GridBagConstraints.WEST;
				cons.insets.left = 20;
				add(this.enableAppleDoubleSupportCb, cons);
			}

		cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = 5;
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.insets.left = 20;
		cons.insets.top = 5;
		cons.fill = GridBagConstraints.HORIZONTAL;

		// Row 5 is for the date toggle, which addOnlyBackpFilesOnAfterDate adds only when
		// addOnlyBackupFilesOnAndAfter returns true.
		addOnlyBackpFilesOnAfterDate(this, cons);

		if (this.supportsWildCards) {
			String strWildCards = "<html><font color='#ff000000'>*</font>"
					+ ScpStringBank.dialog_SubClientPropertyDialog_wildcards1.getI18n() + "</html>";
			JSLabel lblWildCards = new JSLabel("");

			// Reuses the row 5 constraints, so the label spans the rest of the row, is anchored
			// south-east and takes the vertical weight.
			cons.gridy = 5;
			cons.gridwidth = GridBagConstraints.REMAINDER;
			cons.anchor = GridBagConstraints.SOUTHEAST;
			cons.weighty = 1.0;
			add(lblWildCards, cons);
		}
	}

	// The "only back up files on or after" option is currently disabled.
	private boolean addOnlyBackupFilesOnAndAfter() {
		return false;
	}

	/**
	 * Builds the date option only when addOnlyBackupFilesOnAndAfter allows it. Only this method
	 * creates calenderTogglePanel, which is why initFields and initFromFields check it for null.
	 */
	public void addOnlyBackpFilesOnAfterDate(JPanel content, GridBagConstraints config) {
		if (addOnlyBackupFilesOnAndAfter()) {
			JCheckBox onlyBackupFilesCheckbox = new JCheckBox(
					IdaStringBank.Only_Backup_Files_On_After.getI18n());
			calenderTogglePanel = new SubClientPropertyDialog.CalendarTogglePanel();
			calenderTogglePanel.setonlyBackupFilesCheckBox(onlyBackupFilesCheckbox);
			backupFilesDatePanel = new TogglePanel(onlyBackupFilesCheckbox);
			backupFilesDatePanel.setLayout(new BorderLayout());
			backupFilesDatePanel.add(calenderTogglePanel);
			content.add(backupFilesDatePanel, config);
		}
	}

	/**
	 * Shows the add or edit dialog for several paths at once. With isEditStates true,
	 * multipleContentTextArea must already exist, and its current text is shown again. Once the
	 * dialog has been shown, conflicts found by ContentValidator are listed and the As User button
	 * is refreshed.
	 */
	protected void addMultipleContent(Dimension minDim, Dimension prefDim, final boolean isEditStates) {
		if (!isEditStates) {
			multipleContentTextArea = new JTextArea();
		}
		JScrollPane scrollPane = new JScrollPane(multipleContentTextArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		GridBagLayout layout = new GridBagLayout();
		String dialogTitle = CommonStringBank.Add_Multiple_Contents.getI18n();
		if (isEditStates) {
			dialogTitle = CommonStringBank.Edit_Multiple_Contents.getI18n();
		}
			dialog = new PDialog(getContext(), BaseFrame.getInstance(), dialogTitle, true) {
			public void okButtonActionPerformed(ActionEvent event) {
					// In add mode, OK with blank text just hides the dialog, and disposes it when
					// it is disposable. Otherwise processData parses the lines and may leave the
					// dialog open showing only the invalid ones.
					if (!isEditStates && multipleContentTextArea.getText().trim().length() == 0) {
						super.setVisible(false);
						if (this.disposable) {
							super.dispose();
						}
					} else {
						processData(isEditStates);
					}
			}

			// Returns the enum constant's name rather than its localized text, so the identifier
			// does not change with the language.
			public String getDialogClassName() {
				if (isEditStates) {
					return CommonStringBank.Edit_Multiple_Contents.name();
				} else {
					return CommonStringBank.Add_Multiple_Contents.name();
				}
			}
		};
		final JSeparator separator = new JSeparator();
		separator.setMinimumSize(new Dimension(10, 2));
		separator.setPreferredSize(new Dimension(10, 2));
		JPanel disconnectPanel = new JPanel(layout);
		JPanel topPanel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(disconnectPanel, topPanel);

		dialog.add(disconnectPanel);
		scrollPane.setMinimumSize(minDim);
		scrollPane.setPreferredSize(prefDim);

		GridBagConstraints cons = new GridBagConstraints();
		headerLabel.setText(CommonStringBank.Enter_multiple_paths_with_new_line_as_a_separator.getI18n());
		topPanel.add(this.headerLabel, Utilities.getConstraints(cons, 0, 1, GridBagConstraints.REMAINDER,
				1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,
						10, 5, 10)));
		topPanel.add(scrollPane, Utilities.getConstraints(cons, 0, 2, GridBagConstraints.REMAINDER,
				1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,
						10, 5, 10)));
		dialog.setResizable(false);
		dialog.pack();
		// setColumns(1024) gives the area a very large preferred width, so long lines scroll
		// sideways inside the fixed-size scroll pane.
		multipleContentTextArea.requestFocus();
		multipleContentTextArea.setColumns(1024);
		dialog.setVisible(true);

		// Both OK and Cancel lead to the conflict dialog. The As User refresh is skipped when the
		// representative app type is 12.
		if ((dialog.getActionCommand() == BasicJDialog.OK) || (dialog.getActionCommand() == BasicJDialog.CANCEL)) {
			showConflictPathsDialog();
			if ((this.fsType.getRepresentativeAppType() != 12) && isUNCpath) {
				this.btnUncUser.setEnabled(hasUNCContent());
				isUNCpath = false;
			}
		}
	}

	/**
	 * Splits the text on newlines; StringTokenizer skips empty lines. Each line is parsed through
	 * a fresh FSTextField for the file system type. Lines that give null are collected without
	 * duplicates as invalid; lines that give an empty path are dropped silently. Every valid path
	 * is then passed to addContent.
	 */
	protected void processData(boolean isEditStates) {
		StringTokenizer token = new StringTokenizer(multipleContentTextArea.getText(), "\n");
		Vector<StringPath> validPath = new Vector<StringPath>();
		Vector<String> invalidPath = new Vector<String>();
		while (token.hasMoreTokens()) {
			FSTextField txtContent = newTextField();
			String strTok = token.nextToken();
			txtContent.setText(strTok);
			StringPath sp = null;
			boolean isMonikerString = false;
			// known library folder names are taken as monikers
			if (txtContent.getText().trim().equals(StringBank.MUSIC.getI18n())
					|| txtContent.getText().trim().equals(StringBank.PICTURES.getI18n())
					|| txtContent.getText().trim().equals(StringBank.DESKTOP.getI18n())
					|| txtContent.getText().trim().equals(StringBank.DOCUMENTS.getI18n())
					|| txtContent.getText().trim().equals(StringBank.VIDEOS.getI18n())
					|| txtContent.getText().trim().equals(StringBank.DROPBOX.getI18n())
					|| txtContent.getText().trim().equals(StringBank.OneDrive.getI18n())
					|| txtContent.getText().trim().equals(StringBank.iCloudDrive.getI18n())
					|| txtContent.getText().trim().equals(StringBank.GoogleDrive.getI18n())
					|| txtContent.getText().trim().equals(StringBank.EDGEDRIVE.getI18n())) {
				isMonikerString = true;
			}
			// a path enclosed in % is taken as a moniker as well
			if (txtContent.getText().startsWith("%") && txtContent.getText().endsWith("%")) {
				isMonikerString = true;
			}
			if (StringPath.hasWildCard(strTok)) {
				if (this.fsType != null) {
					if (isMonikerString) {
						sp = newStringPath(txtContent.getText().trim());
					} else {
						// Non-moniker lines are parsed with wildcards allowed.
						sp = txtContent.getPath(true);
					}
					if (this.fsType != null
							&& AppTypes.APPGRP_UnixFileSystem.isIdExists(this.fsType.getRepresentativeAppType())) {
						// Unix wildcard test on the raw line: a wildcard character counts unless a
						// backslash comes before it. Example: "a\*b" has no unescaped wildcard, so
						// the loop below drops the backslash and gives "a*b" with the flag off.
						// For "a*b", the '*' at index 1 follows 'a', so the flag is set and the
						// path from getPath is kept.
						boolean hasWildCard = isWildCardChar(strTok.charAt(0));
						StringBuilder su = new StringBuilder();
						for (int i = 1; i < strTok.length(); i++) {
							if (isWildCardChar(strTok.charAt(i)) && strTok.charAt(i - 1) != '\\') {
								hasWildCard = true;
								break;
							}
						}
						if (!hasWildCard) {
							for (int i = 0; i < strTok.length() - 1; i++) {
								if (strTok.charAt(i) != '\\' || !isWildCardChar(strTok.charAt(i + 1))) {
									su.append(strTok.charAt(i));
								}
							}
							su.append(strTok.charAt(strTok.length() - 1));
							sp = newStringPath(su.toString());
						}
						if (sp != null) {
							sp.setWildCard(hasWildCard);
						}
						// Every later addContent call in this batch receives this value.
						// addContent works out the flag itself when fsType is FileSystemType.Unix.
						isWildCardsAllowed = hasWildCard;
					}
				} else {
					// With no file system type, the raw line is used as both the display text and
					// the path.
					sp = new StringPath(txtContent.getText(), txtContent.getText());
				}
			} else {
				if (isMonikerString) {
					sp = newStringPath(txtContent.getText().trim());
				} else if (this.fsType != null) {
					if (AppTypes.APPGRP_WindowsFileSystemIDA.isIdExists(this.fsType.getRepresentativeAppType())) {
						// Windows paths go through getPathForWindows, and the result is never
						// flagged as a wildcard.
						sp = getPathForWindows(txtContent);
						if (sp != null)
							sp.setWildCard(false);
					} else {
						sp = txtContent.getPath();
					}
				} else {
					sp = new StringPath(txtContent.getText(), txtContent.getText());
				}
			}
			// Only a null parse counts as invalid and is shown back to the user; an empty path is
			// neither added nor reported.
			if ((sp == null) || (sp.toString().length() == 0)) {
				if (sp == null) {
					if (!invalidPath.contains(txtContent.getText())) {
						invalidPath.add(txtContent.getText());
					}
				}

			} else {
				validPath.add(sp);
			}
		}
		// In edit mode the selected entries are removed first, and actionDeleteContent fires a
		// change event, so the edited lines replace them.
		if (isEditStates) {
			this.actionDeleteContent();
		}
		// addContent can still reject a valid path with a containment warning, or because no
		// credentials were given. Such paths are not put back into the invalid list.
		for (StringPath str : validPath) {
			addContent(str, isWildCardsAllowed);
		}
		if (invalidPath.size() > 0) {
			StringBuilder s = new StringBuilder();
			for (String str : invalidPath) {
				s.append(str);
				s.append("\n");
			}
			String invalidPaths = CommonStringBank.Please_correct_following_paths_and_click_Ok.getI18n();
			// The dialog stays open with only the failed lines in the text area, so the user can
			// fix them and press OK again.
			headerLabel.setText(invalidPaths);
			multipleContentTextArea.setText(s.toString());
		} else {
			dialog.dispose();
			invalidPath.removeAllElements();
			validPath.removeAllElements();
		}
	}

	/**
	 * Parsing follows the representative app type of the file system; a plain field is used when
	 * fsType is null.
	 */
	protected FSTextField newTextField() {
		if (fsType == null) {
			return new FSTextField();
		} else {
			return FSTextField.getTextField(this.fsType.getRepresentativeAppType());
		}
	}

	private StringPath getPathForWindows(FSTextField txtContent) {
		StringPath sp = null;
		// Text whose start matches isValidWindowsWildCardChar is stored as typed; anything else is
		// parsed by the field. Example: "*.tmp" is kept unparsed as "*.tmp".
		if (isValidWindowsWildCardChar(txtContent.getText().trim())) {
			sp = newStringPath(txtContent.getText().trim());
		} else {
			sp = txtContent.getPath();
		}
		return sp;
	}

	private boolean isValidWindowsWildCardChar(String str) {
		// Only the leading character is tested, optionally after one backslash. "\[a]" matches,
		// while "C:\*.txt" does not, because its wildcard is not at the start.
		return str.startsWith("{") || str.startsWith("\\{") || str.startsWith("[") || str.startsWith("\\[")
				|| str.startsWith("%") || str.startsWith("\\%") || str.startsWith("*") || str.startsWith("<")
				|| str.startsWith("?");
	}

	private boolean hasUNCContent() {
		// Tests each entry's toString for two leading backslashes or the UNC-NT_ prefix; an empty
		// list gives false.
		Object[] objectArray = this.contentListModel.toArray();
		if (objectArray.length == 0) {
			return false;
		}
		for (Object obj : objectArray) {
			if ((obj.toString().startsWith("\\\\")) || (obj.toString().startsWith("UNC-NT_"))) {
				return true;
			}
		}
		return false;
	}

	protected StringPath newStringPath(String path) {
		// Builds a path with the wildcard flag off for the panel's app type. fsType must not be
		// null.
		return StringPath.getStringPath(this.fsType.getRepresentativeAppType(), path, false);
	}

	/**
	 * Adds the text of the txtContent field as one entry. Text wrapped in % is treated as a
	 * moniker. A UNC-NT_ path needs a site account first. The wildcard flag comes from the
	 * checkbox, or on Windows from the checkbox or wildcard characters in the text, or on Unix
	 * from wildcard characters in the text alone. The field is cleared even when nothing was
	 * added.
	 */
	protected void actionAddContent() {
		StringPath sp = null;

			if (txtContent.getText().startsWith("%") && txtContent.getText().endsWith("%")) {
				sp = newStringPath(txtContent.getText().trim());
			} else {
				sp = txtContent.getPath(this.supportsWildCards);
			}

		if (sp != null) {
			if (sp.getPath().startsWith("UNC-NT_")) {
				ensureUserCredentials();
				// Returns before adding when the As User prompt still left no account.
				if (siteAccount.isEmpty()) {
					return;
				}
			}
			boolean isWildcard = cbIsWildCard.isSelected();
			if (AppTypes.APPGRP_WindowsFileSystemIDA.isIdExists(this.fsType.getRepresentativeAppType())) {
				if (cbIsWildCard.isSelected() || StringPath.hasWildCardCharacter(txtContent.getText())) {
					isWildcard = true;
				} else {
					isWildcard = false;
				}
			}
			if (AppTypes.APPGRP_UnixFileSystem.isIdExists(this.fsType.getRepresentativeAppType())) {

				if (hasWildCardCharacter(txtContent.getText())) {
					isWildcard = true;
				} else {
					isWildcard = false;
				}
			}
			addContent(sp, isWildcard);
		}
		txtContent.setText("");
	}

	private boolean hasWildCardCharacter(String path) {
		// Checks whether the trimmed path contains one of the wildcard characters * ? [ ].
		path = path.trim();
		for (int i = 0; i < path.length(); i++) {
			char ch = path.charAt(i);
			if (ch == '*' || ch == '?' || ch == '[' || ch == ']') { return true; }
		}
		return false;
	}

	private boolean isWildCardChar(char ch) {
		// Checks whether the character is one of the wildcard characters * ? [ ].
		return ch == '*' || ch == '?' || ch == '[' || ch == ']';
	}

	/**
	 * Single entry point into the list. It refuses a bare root and finalises the wildcard flag. It
	 * then either replaces the placeholder or checks containment both ways against existing
	 * entries, and asks for credentials for UNC-NT_ paths. Each return before the final addElement
	 * leaves the new path out of the list.
	 */
	private void addContent(StringPath contentPath, boolean isWildCard) {
		if (contentPath == null) {
			return;
		}
		Object[] obj = { "string = " + contentPath.toString() + "  path = " + contentPath.getPath() };
		Logger.instance().println(obj);
		String string = contentPath.getPath();
		// a bare root separator is not added
		if ((string.equals(Window_Seperator)) || (string.equals(Unix_Seperator))) {
			return;
		}
		// On Unix the isWildCard argument is ignored; the flag and the escape stripping follow the
		// same rule and example as in processData.
		if (fsType == FileSystemType.Unix) {
			// unescaped wildcard characters make it a wildcard path, otherwise escapes are dropped
			boolean hasWildCard = isWildCardChar(contentPath.getPath().charAt(0));
			StringBuilder su = new StringBuilder();
			for (int i = 1; i < contentPath.getPath().length(); i++) {
				if (isWildCardChar(contentPath.getPath().charAt(i))
						&& contentPath.getPath().charAt(i - 1) != '\\') {
					hasWildCard = true;
					break;
				}
			}

			if (!hasWildCard) {
				for (int i = 0; i < contentPath.getPath().length() - 1; i++) {
					if (contentPath.getPath().charAt(i) != '\\'
							|| !isWildCardChar(contentPath.getPath().charAt(i + 1))) {
						su.append(contentPath.getPath().charAt(i));
					}
				}
				su.append(contentPath.getPath().charAt(contentPath.getPath().length() - 1));
				contentPath.setString(su.toString());
			}
			contentPath.setWildCard(hasWildCard);

		} else {
			// On other systems the path is a wildcard only if the caller asks for it and the last
			// path component really is a wildcard.
			contentPath.setWildCard(isWildCard && contentPath.lastPartIsWildCard());
		}

		WCPath newPath = new WCPath(contentPath.isWildCard());
		newPath.parse(contentPath.toString());
		/*
		 * A lone root separator entry (default subclient) is replaced by the new content.
		 */
		if (this.contentListModel.getSize() != 0) {
			if (!((((StringPath) this.contentListModel.get(0)).getPath().equals(Window_Seperator))
					|| (((StringPath) this.contentListModel.get(0)).getPath().equals(Unix_Seperator)))) {
				int totalCount = this.contentListModel.getSize();
				Object[] tempobj = { "ContentListModel: totalCount = " + totalCount };
				Logger.instance().println(tempobj);
				int contentPathCouldContainCount = 0;

				// contentPathCouldContainCount moves the index back after each removal. Example:
				// with [a, b, c], where the new path contains b, i=1 removes b, and i=2 then reads
				// index 1, which is now c.
				for (int i = 0; i < totalCount; i++) {
					StringPath sp = (StringPath) this.contentListModel.getElementAt(i
							- contentPathCouldContainCount);

					String contentPathString = sp.getPath();
					if (!contentPathString.equals("")) {
						WCPath careatedPath = new WCPath(sp.isWildCard());
						careatedPath.parse(sp.toString());
						// If an existing entry already covers the new path, a warning is shown and
						// nothing is added. Entries that the new path covers are removed. On Unix,
						// the couldContain calls get true as their second argument.
						if (careatedPath.couldContain(newPath, fsType == FileSystemType.Unix)) {
							Utilities
									.showWarningMessage(
											this,
											MessageFormat.format(
													CommonStringBank.components_DLP_CAN_CONTAIN_PATH.getI18n(),
													contentPath.toString(), sp.toString()));
							return;
						} else if (newPath.couldContain(careatedPath, fsType == FileSystemType.Unix)) {
							this.contentListModel.removeElement(sp);
							contentPathCouldContainCount++;
						}
					}
				}
			} else {
				this.contentListModel.removeElement(this.contentListModel.getElementAt(0));
			}
		}
		if (contentPath != null && contentPath.getPath().startsWith("UNC-NT_")) {

			// UNC-NT_ paths need the site account; when it is empty, ensureUserCredentials opens
			// the As User dialog.
			ensureUserCredentials();
			// If still no credentials, return from here,
			// so that we don't add any content.
			if (siteAccount.isEmpty()) { return; }
		}
		if ((contentPath.getPath().startsWith("UNC-NT_")) && (!this.btnUncUser.isEnabled())) {
			// to update the enable var of btnUncUser when only path(no user and
			// password) is added
			this.isUNCpath = true;
		}
		if ((contentPath.getPath().startsWith("\\\\")) && (!this.btnUncUser.isEnabled())) {
			// to update the enable var of btnUncUser when only path(no user and
			// password) is added
			this.isUNCpath = true;
		}
		this.contentListModel.addElement(contentPath);
	}

	private void showConflictPathsDialog() {
		// ContentValidator.Conflictingcontent is a shared static vector that is filled elsewhere,
		// so this dialog shows whatever conflicts it holds at this moment.
		if (ContentValidator.Conflictingcontent.isEmpty()) {
			return;
		}
		Vector<ConflictContentUtils> conffictpaths = ContentValidator.Conflictingcontent;
		GridBagLayout layout = new GridBagLayout();
		PDialog errordialog = new PDialog(getContext(), (Dialog) null,
				CommonStringBank.Conflicting_Contents_with_Other_Subclients.getI18n(), true);
		final JSeparator separator = new JSeparator();
		separator.setMinimumSize(new Dimension(10, 2));
		separator.setPreferredSize(new Dimension(10, 2));
		JPanel errorPanel = new JPanel(layout);
		errordialog.add(errorPanel);

		Object[] columnNames = new Object[] { " ", CommonStringBank.Conflicting_SubClient.getI18n(),
				CommonStringBank.Conflicting_Content.getI18n(), CommonStringBank.Added_Path.getI18n() };
		MyAbstractTableModel tableModel = new MyAbstractTableModel(columnNames, 0);
		tableModel
				.setColumnClassArray(new Class[] { ImageIcon.class, String.class, String.class, String.class });
		NTable conflictPaths = new NTable(tableModel);
		conflictPaths.getTable().getTableHeader().setReorderingAllowed(false);
		conflictPaths.getTable().getTableHeader().getColumnModel().getColumn(0)
				.setHeaderRenderer((new DefaultTableCellRenderer() {
					public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
							boolean hasFocus, int row, int column) {
						setVerticalAlignment(SwingConstants.TOP);
						setIcon(ImageManager.getInstance().getIcon("flag"));
						setBorder(UIManager.getBorder("TableHeader.cellBorder"));
						return this;
					}
				}));
		// Column 0 is fixed at 22 pixels and holds only the flag icon.
		conflictPaths.getTable().getTableHeader().getColumnModel().getColumn(0).setMaxWidth(22);
		conflictPaths.getTable().getTableHeader().getColumnModel().getColumn(0).setMinWidth(22);

		conflictPaths.setMinimumSize(new Dimension(300, 120));
		conflictPaths.setPreferredSize(new Dimension(300, 120));
		if (!conffictpaths.isEmpty()) {
			ImageIcon inforFlag = ImageManager.getInstance().getIcon("infoIcon");
			for (int i = 0; i < conffictpaths.size(); i++) {
				String subclient = conffictpaths.get(i).getConflictPath();
				String addPath = conffictpaths.get(i).getAddedPath();
				ImageIcon rowFlag = inforFlag;
				// A row gets the critical icon when the conflicting path equals the added path,
				// and the info icon otherwise.
				if (subclient.equals(addPath)) {
					rowFlag = ImageManager.getInstance().getIcon("criticalIcon");
				}
				Vector<Object> rowDataVector = new Vector<Object>(4);
				rowDataVector.add(rowFlag);
				rowDataVector.add(conffictpaths.get(i).getSubclientName());
				rowDataVector.add(subclient);
				rowDataVector.add(addPath);
				tableModel.addRow(rowDataVector);
			}
		}
		// Clearing the shared vector means each conflict is shown only once.
		conffictpaths.clear();
		GridBagConstraints cons = new GridBagConstraints();
		errorPanel.add(new JSLabel(CommonStringBank.dialog_SubClientPropertyDialog_key227.getI18n()),
				Utilities.getConstraints(cons, 0, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10)));
		errorPanel.add(conflictPaths, Utilities.getConstraints(cons, 0, 2, GridBagConstraints.REMAINDER, 1,
				1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 10, 5,
						10)));
		errorPanel.add(separator, Utilities.getConstraints(cons, 0, 3, GridBagConstraints.REMAINDER, 1,
				1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 10, 5,
						10)));
		errordialog.removeHelpButton();
		errordialog.setSize(500, 250);
		errordialog.setVisible(true);

	}

	/**
	 * Content is accepted only if ContentValidator finds no clash with other subclients' providers
	 * and this panel's own content does not already contain it. Case sensitivity and the first
	 * separator character come from fsType.
	 */
	private boolean validateContent(StringPath content) {
		return ContentValidator.checkContents(content, getName(), otherContentProviders, this.fsType
				.getSeparator().charAt(0), this.fsType.isCaseSensitive(), isDefaultSubclient())
				&& ContentValidator.couldContain(getContent(), content, this.fsType.isCaseSensitive());
	}

	private void ensureUserCredentials() {
		// Prompts only when no account is set. With an account already present, an informational
		// message is shown instead of a new prompt.
		if (siteAccount.isEmpty()) {
			actionImpersonateUser();
		} else {
			String strContCapText = ScpStringBank.dialog_SubClientPropertyDialog_key15.getI18n();
			Utilities.showInfoMessage(this, strContCapText, StringBank.WARNING.getI18n());
		}
	}

	/**
	 * One account per panel, shared by all UNC entries. The As User dialog fills it through the
	 * ChangeSiteAccountInterface setters, and initFromFields copies it to the template.
	 */
	private ChangeSiteAccountInterfaceImpl siteAccount = new ChangeSiteAccountInterfaceImpl();

	private class ChangeSiteAccountInterfaceImpl implements ChangeSiteAccountInterface {
		private String account;
		private String password;

		public void setAccount(String account) {
			this.account = account;
		}

		public void setPassword(String pwd) {
			this.password = pwd;
		}

		public String getSiteAccount() {
			return this.account;
		}

		public String getPassword() {
			return this.password;
		}

		public boolean isEmpty() {
			// Only the account decides emptiness: a null or blank account is empty, whatever the
			// password.
			return (account == null || account.trim().equals("")) ? true : false;
		}
	}

	protected void actionImpersonateUser() {
		UncChangeSiteAccountDialog siteAccDlg = new UncChangeSiteAccountDialog(getContext(), siteAccount);
		int appId = fsType.getRepresentativeAppType();
		String moduleExtension = Utilities.getHelpModuleExtension(appId);
		// The help topic id is built from the help module extension of the app type.
		siteAccDlg.addHelpLink(appId, "english-en-us-" + moduleExtension
				+ "-NO_TOCHEADINGS.txt-AsUserDialog");
		siteAccDlg.setVisible(true);

	}

	protected void actionDeleteContent() {
		Object[] contentArr = this.contentList.getSelectedValues();
		// Selected entries are removed one by one through removeElement, going from last to first.
		for (int i = contentArr.length - 1; i >= 0; i--) {
			this.contentListModel.removeElement(contentArr[i]);
		}
		fireContentChangedEvent();
		if (this.isDefaultSubClient) {
			// A default subclient never stays empty: the separator placeholder is put back, and
			// addContent later replaces it.
			if (this.contentListModel.isEmpty()) {
				this.contentListModel.add(0, new StringPath(this.separator, this.separator));
			}
			this.btnDelete.setEnabled(false);
		}

	}

	private String separator;

	/**
	 * Writes the panel state into the template; a null template is ignored. getContent returns a
	 * new array, so converting monikers here changes what is written, not the list on screen.
	 */
	public void initFromFields(SubclientTemplate sbtTemplate) {
		if (sbtTemplate == null) {
			return;
		}

		StringPath[] sp = getContent();
		// The language comes from the user.language system property, not from the Swing locale.
		boolean isEnglishLocale = System.getProperty("user.language").equals("en");

		if (!isEnglishLocale) {
			StringPath stp;
			for (int i = 0; i < sp.length; i++) {
				stp = sp[i];
				// Symbolic links are skipped, so a link whose name matches a localized moniker
				// keeps its text.
				if (stp.isSymbolicLink()) {
					continue;
				}
				// Every localized moniker entry is converted to its English moniker name. Symbolic
				// links and entries that are not localized monikers keep their text as shown.
				if (MonikerUtils.isLocalizedMonikerString(stp.getPath())) {
					sp[i] = this.newStringPath(MonikerUtils.getEnglishMonikerString(stp.getPath()));
				} else {
					continue;
				}
			}
		}
		sbtTemplate.setContent(sp);

		sbtTemplate.setUserName(this.siteAccount.getSiteAccount());
		sbtTemplate.setUserPassword(this.siteAccount.getPassword());

		sbtTemplate.setEnableAppleDoubleSupport(this.enableAppleDoubleSupportCb.isSelected());

		sbtTemplate.setBkpOnlyFilesToBeArchived(this.bkp_files_qualify_for_archivingCb.isSelected());

		// When the date option is active, the first id is 1 or 0 from the checkbox, the second is
		// the selected date in seconds, and the name is the time zone id. Otherwise all three get
		// the values -1, -1 and "".
		if (addOnlyBackupFilesOnAndAfter() && this.calenderTogglePanel != null) {
				sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter().setFirstId(
						(this.calenderTogglePanel.isCheckBoxSelected() == true) ? 1 : 0);
				sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter().setSecondId(
						(this.calenderTogglePanel.isCheckBoxSelected() == true) ? this.calenderTogglePanel
								.getCurrentTimeZoneDateSec() : 0);
				sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter().setName(
						(this.calenderTogglePanel.isCheckBoxSelected() == true) ? this.calenderTogglePanel
								.getSelectedTimeZoneID() : "");
		} else {
			sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter().setFirstId(-1);
			sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter().setSecondId(-1);
			sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter().setName("");
		}
	}

	/**
	 * Appends the template's content to the list without clearing what is already there. For
	 * non-English users, monikers are shown under their localized names, which initFromFields
	 * turns back into English.
	 */
	public void initFields(ISubclientTemplate sbtTemplate) {
		boolean isEnglishLocale = System.getProperty("user.language").equals("en");
		StringPath[] paths = sbtTemplate.getContent();
		StringPath temp;
		for (int i = 0; i < paths.length; i++) {
			temp = paths[i];
			if (!isEnglishLocale && MonikerUtils.isMonikerString(temp.getPath())) {
				contentListModel.addElement(newStringPath(MonikerUtils.getLocalizedMonikerString(temp
						.getPath())));
			} else {
				contentListModel.addElement(temp);
			}
		}
		this.contentProviderId = sbtTemplate.getId();
		this.contentProviderName = sbtTemplate.getName();

		this.enableAppleDoubleSupportCb.setSelected(sbtTemplate.isEnableAppleDoubleSupport());

		this.bkp_files_qualify_for_archivingCb.setSelected(sbtTemplate.isBkpOnlyFilesToBeArchived());

		// The archive option can be changed only when the template has both onepass and stubbing
		// on.
		this.bkp_files_qualify_for_archivingCb.setEnabled((sbtTemplate.getEnableOnepass() && sbtTemplate
				.getEnableStubbing()));

		if ((sbtTemplate != null) && (addOnlyBackupFilesOnAndAfter())) {
			if (this.calenderTogglePanel != null) {
				boolean isCheckBoxSelected = sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter()
						.getFirstId() > 0 ? true : false;
				long dateInLong = 0;
				if (sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter().getSecondId() > 0) {
					// The stored second id is in seconds; it is multiplied by 1000 because Date
					// takes milliseconds, so 60 becomes 60000. With no stored date, the current
					// time is used.
					dateInLong = ((long) sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter()
							.getSecondId()) * 1000L;
				} else {
					dateInLong = new Date().getTime();
				}
				String timeZoneID = sbtTemplate.getOnlyBackupFilesCreatedOrModifiedOnAndAfter().getName();
				this.calenderTogglePanel.init(isCheckBoxSelected, new Date(dateInLong), timeZoneID);
			}
		}

	}

	public void set_Bkp_files_qualify_for_archivingCb_enabled(boolean isEnable) {
		this.bkp_files_qualify_for_archivingCb.setEnabled(isEnable);
	}

	public void set_Bkp_files_qualify_for_archivingCb_Selected(boolean isSelected) {
		this.bkp_files_qualify_for_archivingCb.setSelected(isSelected);
	}

	public StringPath[] getContent() {
		// Returns a snapshot in list order; changing the array does not change the model, though
		// the StringPath objects are shared.
		StringPath[] sp = new StringPath[this.contentListModel.getSize()];
		for (int i = 0; i < sp.length; i++) {
			sp[i] = (StringPath) this.contentListModel.getElementAt(i);
		}
		return sp;
	}

	public int getId() {
		return this.contentProviderId;
	}

	public String getName() {
		return this.contentProviderName;
	}

	/**
	 * Callback for the browse dialog. Only StringPath results are added, with the wildcard flag
	 * off; every result, including null, is logged.
	 */
	private class ContentBrowseString implements BrowseString {
		public void setSrcPath(Object fromGUI) {
			if ((fromGUI != null) && ((fromGUI instanceof StringPath))) {
				StringPath sp = (StringPath) fromGUI;
				ContentPanel.this.addContent(sp, false);
			}
			Object[] obj = { "Browse result: " + fromGUI };
			Logger.instance().println(obj);
		}

		public void repaint() {
		}
	}

	/**
	 * Holds the content-changed listeners that fireContentChangedEvent notifies.
	 */
	private EventListenerList listenerList = new EventListenerList();

	/**
	 * Add the given content changed listener to receive events.
	 */
	public void addContentChangedListener(IContentChangedListener listener) {
		this.listenerList.add(IContentChangedListener.class, listener);
	}

	/**
	 * Remove the given content changed listener from receiving events.
	 */
	public void removeContentChangedListener(IContentChangedListener listener) {
		this.listenerList.remove(IContentChangedListener.class, listener);
	}

	/**
	 * Notify the content changed listeners that the content has changed.
	 */
	protected void fireContentChangedEvent() {
		// Guaranteed to return a non-null array
		Object[] listeners = this.listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			// The list stores class/listener pairs, so the even index holds the class and i + 1
			// holds the listener.
			if (listeners[i] == IContentChangedListener.class) {
				((IContentChangedListener) listeners[i + 1]).contentChanged(this);
			}
		}
	}

	/**
	 * Returns false whatever the constructor's isDefaultSubClient flag was; validateContent passes
	 * this value to ContentValidator.
	 */
	public boolean isDefaultSubclient() {
		return false;
	}

	@Override
	public boolean isBackupSystemState() {
		return false;
	}

	@Override
	public boolean isOcsBackup() {
		return false;
	}

	public String getOcsUserName() {
		return null;
	}

	public String getOcsPassword() {
		return null;
	}

}

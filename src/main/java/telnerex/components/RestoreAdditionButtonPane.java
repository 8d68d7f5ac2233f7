package telnerex.components;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import telnerex.cte.component.dock.IContext;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ChangePriorityDialog2;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.CVTask;
import telnerex.schedule.mediamanagement.mediaprediction.MediaPredictionTaskUtil;

/**
 * The extra buttons of a restore options dialog: list media, rename files, encryption
 * pass-phrase, change priority and start suspended, each added by the dialog that offers it. The
 * dialog reads the choices back (priority, suspended, pass-phrase, rename extension) when it
 * makes its restore request.
 */
public class RestoreAdditionButtonPane extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	/** The default priority of restore jobs. */
	public static final int DEFAULT_RESTORE_PRIORITY = 166;

	private final IContext context;

	private final List<ActionListener> listeners = new ArrayList<ActionListener>();

	private final JButton listMediaButton = new JButton(StringBank.LIST_MEDIA.getI18n());

	private final JButton renameButton = new JButton(ComponentsStringBank.Rename_Files.getI18n());

	private final JButton encryptionButton = new JButton(StringBank.ENCRYPTION_1.getI18n());

	private final JButton priorityButton = new JButton(StringBank.CHANGE_PRIORITY_1.getI18n());

	private final JCheckBox startSuspendedCb = new JCheckBox(StringBank.START_JOB_IN_SUSPENDED_STATE_1.getI18n());

	private int srcClientId;

	private int destClientId;

	private RestoreOptionsItem predictionOptions;

	private Vector predictionPaths;

	private Vector predictionFilters;

	private boolean useDefaultPriority = true;

	private int defaultPriority = DEFAULT_RESTORE_PRIORITY;

	private int newPriority = DEFAULT_RESTORE_PRIORITY;

	private String encryptionPass;

	private RenameFileObject renameFileObject;

	private Component priorityOwner;

	/**
	 * @param showListMedia Whether the pane has a List Media button (it lists the media of the
	 *            paths given with {@link #setPredictionParams}).
	 */
	public RestoreAdditionButtonPane(IContext context, boolean showListMedia) {
		super(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		this.context = context;
		listMediaButton.addActionListener(this);
		renameButton.addActionListener(this);
		encryptionButton.addActionListener(this);
		priorityButton.addActionListener(this);
		// The check box has no handling of its own here; its clicks only reach the listeners.
		startSuspendedCb.addActionListener(this);
		if (showListMedia) {
			add(listMediaButton);
		}
	}

	public IContext getContext() {
		return context;
	}

	/** Listeners are told of every button pressed in the pane (after the pane handled it). */
	public void addActionListener(ActionListener l) {
		// Null and duplicate listeners are ignored, so each listener is told only once.
		if (l != null && !listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public void removeActionListener(ActionListener l) {
		listeners.remove(l);
	}

	public void setSrcClientId(int srcClientId) {
		this.srcClientId = srcClientId;
	}

	public int getSrcClientId() {
		return srcClientId;
	}

	public void setDestClientId(int destClientId) {
		this.destClientId = destClientId;
	}

	public int getDestClientId() {
		return destClientId;
	}

	/** The restore and paths whose media List Media lists. */
	public void setPredictionParams(RestoreOptionsItem options, Vector paths, Vector filters) {
		this.predictionOptions = options;
		this.predictionPaths = paths;
		this.predictionFilters = filters;
	}

	/** Adds the Rename Files button (it asks for an extension added to the restored files' names). */
	public void addRenameFileButton(int appTypeId) {
		add(renameButton);
		// revalidate lays the pane out again when the button is added after the pane is shown.
		revalidate();
	}

	public void enableOrDisableRename(boolean enable) {
		renameButton.setEnabled(enable);
		if (!enable) {
			// Disabling also drops the extension, so getRenameFileObject then gives null.
			renameFileObject = null;
		}
	}

	/** @return The rename choice, or null when files keep their names. */
	public RenameFileObject getRenameFileObject() {
		return renameFileObject;
	}

	/** @return The button asking for the pass-phrase of encrypted data (the dialog places it). */
	public JButton getEncryptionButton() {
		return encryptionButton;
	}

	/** @return The pass-phrase entered, or null. */
	public String getEncrytionPass() {
		return encryptionPass;
	}

	/** Adds the Change Priority button; the priority dialog is owned by the given dialog. */
	public void addChangePriorityButton(Component owner, int clientId, int appTypeId) {
		this.priorityOwner = owner;
		add(priorityButton);
		revalidate();
	}

	/** Adds the Start Suspended check box. */
	public void addStartSuspendedButton(Component owner) {
		add(startSuspendedCb);
		revalidate();
	}

	public boolean useDefaultPriority() {
		return useDefaultPriority;
	}

	public int getNewPriority() {
		return newPriority;
	}

	public void setDefaultPriority(int defaultPriority) {
		this.defaultPriority = defaultPriority;
		// newPriority follows the default only while the default is chosen.
		if (useDefaultPriority) {
			newPriority = defaultPriority;
		}
	}

	public boolean startJobInSuspendedState() {
		return startSuspendedCb.isSelected();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src == listMediaButton) {
			// Without setPredictionParams, List Media does nothing but tell the listeners.
			if (predictionOptions != null) {
				listMedia(predictionOptions, predictionPaths, predictionFilters, true, this);
			}
		} else if (src == renameButton) {
			askRename();
		} else if (src == encryptionButton) {
			askPassPhrase();
		} else if (src == priorityButton) {
			askPriority();
		}
		// Iterates over a copy, so a listener may add or remove listeners during the loop.
		for (ActionListener l : new ArrayList<ActionListener>(listeners)) {
			l.actionPerformed(e);
		}
	}

	private void askRename() {
		// Starts from the earlier extension, if any.
		JTextField ext = new JTextField(renameFileObject == null ? "" : renameFileObject.getExtendtion(), 15);
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p.add(new JLabel(ComponentsStringBank.Rename_Extension.getI18n()));
		p.add(ext);
		// Cancel keeps the earlier choice.
		if (JOptionPane.showConfirmDialog(this, p, ComponentsStringBank.Rename_Files.getI18n(), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			String text = ext.getText().trim();
			// An empty or blank extension means files keep their names.
			if (text.isEmpty()) {
				renameFileObject = null;
			} else {
				renameFileObject = new RenameFileObject();
				renameFileObject.setExtendtion(text);
			}
		}
	}

	private void askPassPhrase() {
		JPasswordField pass = new JPasswordField(20);
		JPasswordField confirm = new JPasswordField(20);
		JPanel p = new JPanel(new java.awt.GridLayout(2, 2, 5, 5));
		p.add(new JLabel(ComponentsStringBank.Pass_Phrase.getI18n()));
		p.add(pass);
		p.add(new JLabel(ComponentsStringBank.Confirm_Pass_Phrase.getI18n()));
		p.add(confirm);
		// The same fields are shown again after a mismatch, keeping what was typed. Cancel keeps
		// the earlier pass-phrase.
		while (JOptionPane.showConfirmDialog(this, p, ComponentsStringBank.Enter_Pass_Phrase.getI18n(),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			String a = new String(pass.getPassword());
			if (a.equals(new String(confirm.getPassword()))) {
				// An empty pass-phrase is stored as null.
				encryptionPass = a.isEmpty() ? null : a;
				return;
			}
			Utilities.showErrorMessage(this, ComponentsStringBank.Pass_Phrases_Do_Not_Match.getI18n());
		}
	}

	private void askPriority() {
		// Falls back to this pane when no owner was given.
		Component owner = priorityOwner != null ? priorityOwner : this;
		Window w = owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner);
		// When the owner's window is not a JDialog, the priority dialog gets no parent.
		JDialog parent = w instanceof JDialog ? (JDialog) w : null;
		ChangePriorityDialog2 dlg = new ChangePriorityDialog2(parent, StringBank.CHANGE_PRIORITY_1.getI18n(),
				useDefaultPriority, defaultPriority, newPriority);
		dlg.setVisible(true);
		useDefaultPriority = dlg.useDefaultPriority();
		// With the default chosen, newPriority becomes the default, so getNewPriority always gives
		// the priority to use.
		newPriority = useDefaultPriority ? defaultPriority : dlg.getNewPriority();
	}

	/**
	 * Lists the media a restore of the paths needs: the media prediction task of the restore is
	 * shown in its dialog and run on OK (or run at once when showDialog is false).
	 */
	public static void listMedia(RestoreOptionsItem options, Vector paths, Vector filters, boolean showDialog,
			Component parent) {
		if (options == null) {
			return;
		}
		// The caller's options are changed in place. Null paths keep the search paths already set.
		if (paths != null) {
			options.setSearchPaths(paths);
		}
		CVTask task = MediaPredictionTaskUtil.createTask(options);
		// With showDialog false, the task is submitted without asking.
		if (!showDialog || TaskDialog.showDialog(task) == TaskDialog.OK) {
			MediaPredictionTaskUtil.submitTask(task);
		}
	}
}

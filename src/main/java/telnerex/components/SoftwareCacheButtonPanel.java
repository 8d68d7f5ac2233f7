package telnerex.components;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.EVGui.UpdateAgentInfo;
import telnerex.msgs.TMMsg.InvokedFrom;

/**
 * The buttons acting on a software cache: Test (can the CommServe reach it with the account)
 * and Delete (clear its contents). The owner sets the cache's information
 * ({@link #setSoftwareCacheInfo}) before the request is sent; the requests are
 * {@link #TEST_SOFTWARE_CACHE_REQUEST} and {@link #DELETE_SOFTWARE_CACHE_REQUEST}.
 */
public class SoftwareCacheButtonPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	/** Request testing the cache: ids the invoking level; texts the account user. Reply: error or none. */
	public static final int TEST_SOFTWARE_CACHE_REQUEST = 4116;

	/** Request clearing the cache: ids the invoking level. Reply: error or none. */
	public static final int DELETE_SOFTWARE_CACHE_REQUEST = 4117;

	private final IContext context;

	private final InvokedFrom invokedFrom;

	private final JDialog owner;

	private final JButton testButton = new JButton(ComponentsStringBank.Test_Cache.getI18n());

	private final JButton deleteButton = new JButton(ComponentsStringBank.Delete_Cache.getI18n());

	private UpdateAgentInfo info;

	public SoftwareCacheButtonPanel(IContext context, InvokedFrom invokedFrom, JDialog owner) {
		// Buttons sit left-aligned with 5 pixels between them and no vertical gap.
		super(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.context = context;
		this.invokedFrom = invokedFrom;
		this.owner = owner;
		add(testButton);
		add(deleteButton);
		testButton.addActionListener(this);
		deleteButton.addActionListener(this);
	}

	public JButton getTestCacheButton() {
		return testButton;
	}

	public JButton getDeleteCacheButton() {
		return deleteButton;
	}

	public void setSoftwareCacheInfo(UpdateAgentInfo info) {
		this.info = info;
	}

	public UpdateAgentInfo getSoftwareCacheInfo() {
		return info;
	}

	private int level() {
		// The id sent is the InvokedFrom constant's ordinal, so reordering that enum changes what
		// the server receives. Null sends 0, the same as the first constant.
		return invokedFrom == null ? 0 : invokedFrom.ordinal();
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource() == testButton) {
			// The user name of the impersonation account; empty when there is no info, no account
			// or no name. No password is sent with the test.
			String user = info == null || info.getUaImpersonate(false) == null ? "" : info.getUaImpersonate(false).getUserName();
			String error = first(Utilities.requestStrings(context, TEST_SOFTWARE_CACHE_REQUEST, new int[] { level() },
					user == null ? "" : user));
			// An empty reply counts as a pass.
			if (error == null) {
				Utilities.showInfoMessage(ComponentsStringBank.Cache_Test_Passed.getI18n());
			} else {
				// The test's error text is put into the failure message, while the delete shows
				// its error text as it is.
				Utilities.showErrorMessage(owner, MessageFormat.format(ComponentsStringBank.Cache_Test_Failed.getI18n(), error));
			}
		} else if (ev.getSource() == deleteButton) {
			// Nothing is cleared unless the user answers Yes; closing the question counts as No.
			if (JOptionPane.showConfirmDialog(owner != null ? owner : this, ComponentsStringBank.Confirm_Delete_Cache.getI18n(),
					ComponentsStringBank.Delete_Cache.getI18n(), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
				return;
			}
			// The delete request sends the level only, no text.
			String error = first(Utilities.requestStrings(context, DELETE_SOFTWARE_CACHE_REQUEST, new int[] { level() }));
			if (error == null) {
				Utilities.showInfoMessage(ComponentsStringBank.Cache_Deleted.getI18n());
			} else {
				Utilities.showErrorMessage(owner, error);
			}
		}
	}

	private static String first(List<String> r) {
		// An empty reply, or a null or empty first string, means no error; any further strings are
		// ignored.
		return r.isEmpty() || r.get(0) == null || r.get(0).isEmpty() ? null : r.get(0);
	}
}

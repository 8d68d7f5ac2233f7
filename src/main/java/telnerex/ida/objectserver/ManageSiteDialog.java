/*
 * Loads the sites of an object server agent from the agent, lets the user edit them locally, and
 * sends the whole list back on OK. The constructor sends getObjectServerSites and blocks until the
 * reply has filled the list model. It then builds the field, list and buttons around that model.
 * Add and remove change only the model, and nothing reaches the agent until
 * okButtonActionPerformed sends setObjectServerSites with every item in the model.
 */
package telnerex.ida.objectserver;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.AgentRequest;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.treenode.ApplicationNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The sites (replicas) of an object server agent: the list of sites with add and remove.
 */
public class ManageSiteDialog extends PDialog {

	private final ApplicationNode app;
	private final DefaultListModel<IdNameItem> model = new DefaultListModel<>();
	private final JTextField siteTf = new JTextField(20);

	public ManageSiteDialog(IContext context, ApplicationNode app) {
		super(context);
		this.app = app;
		setTitle(CommonStringBank.Manage_Sites.getI18n());
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				// Items of type 2 carry a site as an IdNameItem; any other item is skipped by its
				// size so the iterator stays lined up with the next item.
				if (type == 2) {
					model.addElement(it.getIdNameItem());
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		AgentRequest.send(context, "getObjectServerSites", observer, app.getEntity());
		observer.waitForReply();
		final JList<IdNameItem> list = new JList<>(model);
		JButton add = new JButton(StringBank.ADD.getI18n());
		JButton remove = new JButton(StringBank.DELETE.getI18n());
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (siteTf.getText().trim().length() > 0) {
					// Sites typed here get id 0. Blank text adds nothing, but a name already in
					// the list is added again.
					model.addElement(new IdNameItem(0, siteTf.getText().trim()));
					siteTf.setText("");
				}
			}
		});
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (list.getSelectedIndex() >= 0) {
					model.remove(list.getSelectedIndex());
				}
			}
		});
		JPanel p = new JPanel();
		Utils.addRow(p, siteTf, add);
		Utils.addRow(p, new JScrollPane(list), new javax.swing.JComponent[] { remove });
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		List<IdNameItem> sites = new ArrayList<>();
		for (int i = 0; i < model.size(); i++) {
			sites.add(model.get(i));
		}
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		AgentRequest.send(getContext(), "setObjectServerSites", observer, app.getEntity(), sites);
		// The dialog closes through super only after waitFor returns for the setObjectServerSites
		// reply.
		Utils.waitFor(observer);
		super.okButtonActionPerformed(e);
	}
}

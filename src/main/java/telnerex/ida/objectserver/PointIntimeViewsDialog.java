/*
 * Shows, without editing, the names of a subclient's point in time views for one NFS client. The
 * constructor sends getPointInTimeViews with the subclient id and the NFS entity's client name,
 * and blocks until the reply has filled the model. It then shows the names in a scrolled list;
 * showDialog only makes the dialog visible.
 */
package telnerex.ida.objectserver;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.AgentRequest;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.GUIMessageIterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The point in time views of a subclient exported over NFS: their times, and a new view.
 */
public class PointIntimeViewsDialog extends PDialog {

	private final SubClientEntity subclient;
	private final GenericEntity nfsEntity;
	private final DefaultListModel<String> model = new DefaultListModel<>();

	public PointIntimeViewsDialog(IContext context, SubClientEntity subclient, GenericEntity nfsEntity) {
		super(context);
		this.subclient = subclient;
		this.nfsEntity = nfsEntity;
		setTitle(CommonStringBank.Point_in_Time_Views.getI18n());
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				// Type 2 items hold an IdNameItem, of which only the name is kept; other items are
				// skipped by their size.
				if (type == 2) {
					model.addElement(it.getIdNameItem().getName());
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		AgentRequest.send(context, "getPointInTimeViews", observer, subclient.getSubclientId(), nfsEntity.getClientName());
		observer.waitForReply();
		JPanel p = new JPanel();
		Utils.fillRemaining(p, new JScrollPane(new JList<>(model)));
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public void showDialog() {
		setVisible(true);
	}
}

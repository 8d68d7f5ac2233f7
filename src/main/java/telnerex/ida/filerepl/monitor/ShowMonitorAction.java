/*
 * An action that opens a new monitor feature through the feature factory. Each load sends
 * getReplicationPairs without an entity and waits for the reply. It builds three-column rows from
 * type 2 items and keeps those the filter accepts. The filter receives the row array itself.
 */
package telnerex.ida.filerepl.monitor;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.sys.image.ImageManager;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureFactory;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.filerepl.ReplicationMonitorFeature;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Icon;

/**
 * The Tools menu action that opens the replication monitor (the pairs its filter accepts).
 */
public class ShowMonitorAction extends javax.swing.AbstractAction {

	private final IContext context;
	private final ShowAllFilter filter;

	public ShowMonitorAction(IContext context, ShowAllFilter filter) {
		// The action's name is the localised replication monitor text.
		super(CommonStringBank.Replication_Monitor.getI18n());
		this.context = context;
		this.filter = filter;
	}

	public static Icon getMenuIcon() {
		return ImageManager.getInstance().getIcon("replicationMonitorIcon");
	}

	public void actionPerformed(ActionEvent e) {
		// Each invocation creates a fresh feature; false is passed to showFeature as its second
		// argument.
		FeatureFactory.getFactory().showFeature(new ReplicationMonitorFeature(context, CommonStringBank.Replication_Monitor.getI18n(),
				new Object[] { CommonStringBank.Source.getI18n(), CommonStringBank.Destination.getI18n(), StringBank.STATUS2.getI18n() }) {
			protected List<Object[]> loadRows() {
				final List<Object[]> rows = new ArrayList<>();
				DataResponseObserver observer = new DataResponseObserver(context, false) {
					protected void readItem(GUIMessageIterator it, int type) throws Exception {
						if (type == 2) {
							IdNameItem i = it.getIdNameItem();
							// Same split as the virtual server monitor: -1 keeps empty fields, and
							// missing fields become "".
							String[] p = (i.getName() == null ? "" : i.getName()).split("\t", -1);
							Object[] row = { p[0], p.length > 1 ? p[1] : "", p.length > 2 ? p[2] : "" };
							// With ShowAllFilter every row is kept.
							if (filter.accept(row)) {
								rows.add(row);
							}
						} else {
							it.skip(it.getItemSize());
						}
					}
				};
				// Unlike the virtual server monitor, no entity is sent with the request.
				telnerex.ida.common.AgentRequest.send(context, "getReplicationPairs", observer);
				// Blocks until the reply is read, and only then returns the collected rows.
				observer.waitForReply();
				return rows;
			}
		}, false);
	}
}

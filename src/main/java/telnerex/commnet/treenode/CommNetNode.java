/*
 * Represents the CommNet tree node, which opens a summary view. instance() obtains it through
 * CommCellFactory. The private constructor sets the label and icon, clears isVirgin and forbids
 * children, and loadFromServer does nothing. createFeature builds an anonymous feature whose UI
 * creates the summary frame on first display and caches it in summaryFrame. Its title bar shows
 * the node path, and its context carries the node's tree path as id and name items.
 */
package telnerex.commnet.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.Context;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureContext;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.reports.components.HeaderItem;
import telnerex.features.summary.NodePathUI;
import telnerex.features.summary.SummaryFeature;
import telnerex.net.IdNameItem;
import telnerex.reports.ReportsStringBank;
import telnerex.reports.reportFrames.commnet.CNSummaryFrame;
import telnerex.reports.reportFrames.commnet.CommNetNodeSummaryFrame;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.tree.TreeNode;

@Singleton
public class CommNetNode extends CommNetTreeNode implements IFeatureFactory {

	private IContext context;
	private CNSummaryFrame summaryFrame = null;

	private CommNetNode(IContext context) {
		super(context, StringBank.CommNet.getI18n());
		this.context = context;
		setTreeIcon(ImageManager.getInstance().getIcon("commNetNodeIcon"));
		isVirgin = false;
		setAllowsChildren(false);
	}

	@Override
	public synchronized void loadFromServer() {
	}

	public static CommNetNode instance(IContext context) {
		return (CommCellFactory.instance(context).createInstance(CommNetNode.class));
	}

	@Override
	public IContext getContext() {
		return context;
	}

	@Override
	public HeaderItem createReportHeaderData(boolean bGenCaption) {
		// The pattern gives the full month name, two-digit day, year, and 12-hour time with an AM
		// or PM marker.
		SimpleDateFormat sdfDate = new SimpleDateFormat("MMMM dd, yyyy hh:mm a");
		Calendar c = GregorianCalendar.getInstance(RuntimeContext.instance().getLoggedInLocale());
		HeaderItem header = new HeaderItem("", ReportsStringBank.Report_Generated_on.getI18n() + " " + sdfDate.format(c.getTimeInMillis()));
		// The title is the node's text followed by the localized word for summary.
		header.setTitle(toString() + " " + StringBank.SUMMARY.getI18n());
		return header;
	}

	public CNSummaryFrame getCommNetSummaryPanel() {
		return (new CommNetNodeSummaryFrame(this));
	}

	@Override
	public Feature createFeature() {

		return (new AbstractFeature(Feature.FeatureType.COMMCELL_SUMMARY, SummaryFeature.SUMMARY, getTreeIcon()) {

			@Override
			public Map<String, Action[]> getActionGroups() {
				return (null);
			}

			@Override
			public Component createFeatureUI() {
				// the summary frame is built and generated once, on first display
				if (summaryFrame == null) {
					summaryFrame = getCommNetSummaryPanel();
					// generateSummary runs only here, so reopening the view reuses the frame
					// without regenerating its summary.
					summaryFrame.generateSummary();
				}
				return (summaryFrame.getContentPane());
			}

			@Override
			public JComponent createTitleBarUI() {
				return (new NodePathUI(CommNetNode.this));
			}

			@Override
			public FeatureContext getFeatureContext() {
				Context context = new Context();
				List<telnerex.cte.net.IdNameItem> path = new ArrayList<telnerex.cte.net.IdNameItem>();
				// Each node on the path is cast to CommNetTreeNode, so every node on it must be
				// one, or the cast throws ClassCastException.
				for (TreeNode n : CommNetNode.this.getPath()) {
					IdNameItem idNameItem = ((CommNetTreeNode) n).getIdNameItem();
					// The id and name are copied from the net IdNameItem into the cte.net
					// IdNameItem type that the context path holds.
					telnerex.cte.net.IdNameItem pathItem = new telnerex.cte.net.IdNameItem();
					pathItem.setId(idNameItem.getId());
					pathItem.setName(idNameItem.getName());
					path.add(pathItem);
				}
				context.setPath(path);
				return new FeatureContext(this, Feature.FeatureType.COMMCELL_SUMMARY, context);
			}
		});
	}
}

/*
 * Draws a pie chart of how space is split among the children of a browse tree node, and lets the
 * user click a slice to open that child. updateChartPanel polls the node on a Swing timer until it
 * has finished loading, sometimes loads children into a reflective copy, and then calls
 * updateChart. updateChart collects a name and size for each child, createPieChartData keeps the
 * nine largest plus an "Others" slice, and drawPIEChart builds the labels, colors and legend.
 * chartNode, totSize1, itemsOnThePie, top10children and rawChartLabels are shared with the mouse
 * and property listeners and with the report code. The header buttons rebuild a report tree from
 * this state and pass it to a ReportManager to save or print.
 */
package telnerex.internalFrame;

import com.jidesoft.chart.Chart;
import com.jidesoft.chart.ChartType;
import com.jidesoft.chart.Legend;

import telnerex.components.StringBank;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.CNSummaryTreeNode;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.chart.CVChart;
import telnerex.cte.component.chart.ChartMainPanel;
import telnerex.cte.component.chart.ChartPointEx;
import telnerex.cte.component.chart.GraphPopupAdapter;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.component.table.TreeTablePanel;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.reports.components.ChartItem;
import telnerex.cte.reports.components.ConversionType;
import telnerex.cte.reports.components.HeaderItem;
import telnerex.cte.reports.components.ReportFormatter;
import telnerex.cte.reports.components.ReportManager;
import telnerex.cte.util.Application;
import telnerex.cte.util.ChartUtilities;
import telnerex.cte.util.ReportUtilities;
import telnerex.cte.util.RuntimeContext;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.BrowseFileInfoHolder;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.features.summary.NameValuePair;
import telnerex.features.summary.SummaryControlPanel;
import telnerex.ida.mySql.MySqlBrowseDatabaseNode;
import telnerex.ida.unixfs.UnixBrowseDirNode;
import telnerex.ida.xChange.XmbMessageName;
import telnerex.ida.xChange.mailbox.XmbArchiverSubclientBrowseMailBoxNode;
import telnerex.ida.xChange.mailbox.XmbBrowseBackupSetNode;
import telnerex.newreports.NewreportsStringBank;
import telnerex.newreports.chart.SummaryChartTemplate;
import telnerex.reports.ReportsStringBank;
import telnerex.reports.chart.ChartPanelWrapper;
import telnerex.reports.components.HeaderPanel;
import telnerex.schedule.ScheduleStringBank;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.BrowseDriveNode;
import telnerex.treenode.BrowseFileNode;
import telnerex.treenode.BrowseFolderNode;
import telnerex.treenode.BrowseMailBoxNode;
import telnerex.treenode.BrowseMessageNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.treenode.FsPagedBrowseNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

@SuppressWarnings({ "serial" })
public class BrowseChartPanel extends JPanel implements Serializable {
	private Chart pieChart = null;
	// Set to true only around the load and redraw inside the timer callback of updateChartPanel.
	private boolean loadingChart = false;
	// Source path of the node whose children are being loaded right now. A second request for the
	// same path returns early, both before and inside the timer, so a load is never repeated while
	// one is running.
	private String loadingChartForPath = null;
	// Its font turns bold when there are ten or more logical children; otherwise its text is
	// cleared.
	private JSLabel topNLbl = new JSLabel();
	// Shows the total size, a loading text, or msgFromBrowse, which takes precedence over both
	// whenever it is non-null.
	private JSLabel totalSizeLbl = new JSLabel(ReportsStringBank.Processing_request_please_wait.getI18n());	//init it with a string
	// Indexed by chart series index, one entry per slice. The entry at the "Others" index holds
	// the tenth-largest item, not a combined item.
	private FileSizeItem[] itemsOnThePie;							//items backing the pie slices
	// handlePickEvent calls this without a null check. It must therefore be supplied through the
	// constructor or setActionListener before a slice with children can be clicked.
	ActionListener listener;
	int sqnumber=0;
	// Holds the logical children added through addLogicalChild. When this list is non-empty it
	// replaces the node's own children as the chart data, and it also supplies the rows of the
	// report table.
	List<CommNetBrowseTreeNode> top10children = new ArrayList<CommNetBrowseTreeNode> ();

	//buttons for PDF, MHTML, Excel file saving
	private JButton pdfButton = new JButton();
	private JButton htmlButton = new JButton();
	private JButton excelButton = new JButton();
	private JButton printButton = new JButton();
	
	// Built by createHeaderPanel during init; the PDF, MHTML and Excel buttons live in its
	// toolbar.
	private HeaderPanel headerPanel = null;
	private JPanel chartPanel = null;
	// Full month name, day, four-digit year, then 12-hour time with an AM/PM marker.
	private DateFormat timeStampFormatter = new SimpleDateFormat("MMMM dd, yyyy hh:mm a");
	// Replaced with a new formatter on every call to populateReportTree.
	private ReportFormatter reportFormatter = null;

	public static final String SUMMARY_FOLDER = "Reports";

	private SaveListener saveListener = new SaveListener();
	// Invisible root of the report tree; a new one is created on each save or print.
	private CNSummaryTreeNode topLevelNode = null;
	// addChartNode resets this to exactly one wrapper around this panel.
	private Vector<ChartPanelWrapper> chartPanels = new Vector<ChartPanelWrapper>();
	// Stays null until the first chart is drawn. SaveListener ignores button clicks while it is
	// null.
	private CommNetBrowseTreeNode chartNode = null;			//top level browse node for which the chart is made
	private String currentSelected = null;
	private String dataBrowserTitle = null;

	// Null when unknown. When positive it takes priority over the sum of the children, both for
	// the total label and for the size of the "Others" slice.
	private Long totSize1 = null;				//total size of the chart node itself
	
	private String [][] rawChartLabels = null;	//a 2d array matching the chart datapoints.  Used for tooltips.
	
	private boolean isClickable = true;			//used to set the cursor.   updated when the focused slice changes.
	// When non-null this replaces both the loading text and the computed total in totalSizeLbl.
	private String msgFromBrowse = null;
	
	public BrowseChartPanel() {
		// BorderLayout is needed because init places components at NORTH, WEST and CENTER.
		super(new BorderLayout());
		init();
	}

	public BrowseChartPanel(ActionListener listenerr) {
		this();
		this.setActionListener(listenerr);
	}
	
	public void setActionListener(ActionListener listenerr) {
		this.listener = listenerr;
	}
	
	// createHeaderPanel adds the buttons to the toolbar before configureButton sets them up; both
	// steps act on the same button objects. initChart must run before pieChart is added to
	// chartPanel, because pieChart is null until then.
	private void init() {
		setBackground(Color.WHITE);
		createHeaderPanel();
		configureButton(pdfButton, "PDF", 
			Application.instance().getIconSource().getIcon("savePDF"));
		configureButton(htmlButton, "MHTML", 
			Application.instance().getIconSource().getIcon("saveMHTML"));
		configureButton(excelButton, "Excel", 
			Application.instance().getIconSource().getIcon("saveEXCEL"));
		configureButton(printButton, "Print", 
			Application.instance().getIconSource().getIcon("print"));

		initChart();

		//create a panel containing the size labels to the left of the chart
		JPanel summaryPanel = new JPanel (new GridBagLayout());
		summaryPanel.setBackground(Color.WHITE);
		LayoutUtils.addRow(summaryPanel, totalSizeLbl);
 		LayoutUtils.addRow(summaryPanel, topNLbl);
		
		//Create the Chart Panel
		chartPanel = new JPanel();
		chartPanel.setOpaque(false);
		chartPanel.add(pieChart);
		// Hidden until createPieChartData has a non-zero total to draw.
		chartPanel.setVisible(false);

		//add the panels to the chart panel
		add(headerPanel, BorderLayout.NORTH);
		JPanel summaryPanelHolder = new JPanel ();
		summaryPanelHolder.setOpaque(false);
		add (summaryPanel, BorderLayout.WEST);
		add(chartPanel, BorderLayout.CENTER);
	}

	private void initChart() {
		pieChart = new CVChart();

		// Three mouse listeners are added: the chart popup, PickListener for slice clicks, and a
		// cursor adapter.
		pieChart.addMouseListener(new GraphPopupAdapter());
		pieChart.addMouseListener(new PickListener());
		// On entry, shows a hand cursor if the last focused slice can be opened, otherwise
		// restores the remembered or default cursor. isClickable is updated by the focus listener
		// below and by handlePickEvent.
		pieChart.addMouseListener(new MouseAdapter() {
			Cursor saveCursor = null;
    		Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
			public void mouseEntered(MouseEvent me) {
				if (isClickable){
					// Skipping this when the cursor is already a hand cursor keeps saveCursor from
					// holding the hand cursor itself, which would make it impossible to restore
					// the original.
					if (pieChart.getCursor().getType() != Cursor.HAND_CURSOR){
						saveCursor = pieChart.getCursor();
						pieChart.setCursor(handCursor);
					}
				}else{
					if (saveCursor != null)
						pieChart.setCursor(saveCursor);
					else
						pieChart.setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
				}
			}
            public void mouseExited(MouseEvent me) {
                // The remembered cursor is restored on exit only if one was saved on entry.
                if(saveCursor != null)
                    pieChart.setCursor(saveCursor);
            }
		});

		pieChart.addPropertyChangeListener(new PropertyChangeListener() {
		    public void propertyChange(PropertyChangeEvent evt) {
		        String propertyName = evt.getPropertyName();
		        // Each slice is its own series holding one point, so the point index is always 0.
		        // The series index picks both the tooltip text and the itemsOnThePie entry whose
		        // node decides the hand cursor.
		        if (propertyName.equals("ChartFocusPoint")) {
		        	ChartPointEx currentChartPoint = (ChartPointEx) pieChart.getCurrentChartPoint();
		        	if (currentChartPoint != null && rawChartLabels != null){
		        		pieChart.setToolTipText(rawChartLabels[currentChartPoint.getSeriesIndex()][currentChartPoint.getPointIndex()]);
    					isClickable = itemsOnThePie[currentChartPoint.getSeriesIndex()].node.getAllowsChildren();
		        	}
		        }
		    }
		});

		pieChart.setChartType(ChartType.PIE);
		pieChart.setOpaque(false);
	}

	protected void handlePickEvent (ChartPointEx pt) {
		int currentSeriesIndex = pt.getSeriesIndex();
		// Only series 0 to 8 can be opened. With 12 items, series 9 is "Others", and the index < 9
		// test ignores clicks on it. Nodes that do not allow children are ignored as well.
		if ((currentSeriesIndex >= 0) && (currentSeriesIndex < 9) && (currentSeriesIndex < itemsOnThePie.length)){
			if (itemsOnThePie[currentSeriesIndex].node != null && itemsOnThePie[currentSeriesIndex].node.getAllowsChildren()){
				CommNetTreeNode nodeToDispatch = itemsOnThePie[currentSeriesIndex].node;
				// A slice built from a chart copy has a parent that points to a live original. The
				// copy is swapped for the matching live child so that the listener receives a node
				// that belongs to the real tree.
				if (nodeToDispatch instanceof AbstractBrowseNode && ((AbstractBrowseNode) nodeToDispatch).getParent() != null &&
						((AbstractBrowseNode) ((AbstractBrowseNode) nodeToDispatch).getParent()).getOriginalNode() != null){
					AbstractBrowseNode parent = ((AbstractBrowseNode)((AbstractBrowseNode) nodeToDispatch).getParent()).getOriginalNode();
					// Detaches the copy from its copy parent first, so it can be re-parented onto
					// the original if no match is found.
					nodeToDispatch.setParent(null);
					((AbstractBrowseNode) nodeToDispatch).setParent(null);
					List origChildren = parent.getChildrens();
					boolean origChildisnull = true;
					// Matches children by the text of their user objects; the first match wins.
					for (Object child : origChildren){
						if (((CommNetTreeNode) child).getUserObject().toString().equals(nodeToDispatch.getUserObject().toString())){
							origChildisnull = false;
							nodeToDispatch = (CommNetTreeNode) child;
							System.out.println("Browse Node: substituted real child");
							break;
						}
					}
					// When the live parent has no child with that text, the copy is grafted into
					// the live parent and dispatched instead.
					if (origChildisnull){
						parent.add(nodeToDispatch);
						((AbstractBrowseNode) nodeToDispatch).setParent(parent);
						System.out.println("Browse Node: substituted real parent node and added child");
					}
				}
				
				isClickable = (nodeToDispatch.children() != null);
				// The node travels as the event source; the id is 0 and the command is empty.
				ActionEvent event = new ActionEvent(nodeToDispatch, 0, "");
				listener.actionPerformed(event);
			}
		}
	}

	public void addLogicalChild(CommNetBrowseTreeNode browseLogicalChild) {
		// No duplicate check is made. updateChartPanel clears this list just before each load.
		this.top10children.add(browseLogicalChild);
	}
	
	/**
	 * Using reflection to make a shallow copy of CommNetTree types, which must have a (IContext) constructor!
	 * @param o The object to clone
	 * @return An object of Type o.getClass()
	 */
	public Object clone(Object o){
		Object retval = null;
		try {
			retval = o.getClass().getConstructor(IContext.class).newInstance(((CommNetTreeNode)o).getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Class<?> oClass = o.getClass();
		// Each field reference is copied as is, so objects such as collections end up shared
		// between the copy and the original.
		while (!oClass.equals(Object.class)){			//copy the declared fields of every class in the hierarchy
			Field [] fields = (oClass.getDeclaredFields());
			for (int i=0; i < fields.length; i++){
				// the JDK's own tree node fields are closed to reflection: copied below as the node gives them
				if (!fields[i].trySetAccessible())
					continue;
				try {
					// A field that cannot be set keeps the value the (IContext) constructor gave
					// it.
					fields[i].set(retval, fields[i].get(o));
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				}
			}
			oClass = oClass.getSuperclass();
		}
		// The parent and user object of DefaultMutableTreeNode are set through its setters. The
		// copy gets the original's parent, but that parent's child list does not gain the copy.
		if (retval instanceof javax.swing.tree.DefaultMutableTreeNode) {
			((javax.swing.tree.DefaultMutableTreeNode) retval).setParent((javax.swing.tree.MutableTreeNode) ((javax.swing.tree.DefaultMutableTreeNode) o).getParent());
			((javax.swing.tree.DefaultMutableTreeNode) retval).setUserObject(((javax.swing.tree.DefaultMutableTreeNode) o).getUserObject());
		}
		return retval;
	}
	
	/**Waits until the node has finished loading, then loads its children and redraws the chart.
	 * @param node the node to chart
	 */
	public void updateChartPanel(final CommNetBrowseTreeNode node) {
		if (loadingChartForPath != null && node != null && loadingChartForPath.equals( node.getSourcePath() ) ){
			System.out.println("Browse Node: (pre) Already loading children for CHART (path:" + node.getSourcePath() + ").  Stopping.");
			return;
		}
		String rootPath = node.getSourcePath();
		// Mailbox paths that start with \MB lose their first four characters. For example,
		// "\MB\Inbox" becomes "Inbox", and a path of four characters or fewer becomes empty.
		if ((node instanceof XmbBrowseBackupSetNode || node instanceof BrowseMailBoxNode || node instanceof BrowseFolderNode) && rootPath.indexOf("\\MB") == 0){
			if (rootPath.length() > 4 ) rootPath = rootPath.substring(4);
			else rootPath = "";
		}
		chartPanel.setVisible(false);
		rootPath.replaceFirst("UNC-NT_", "\\\\");
		if (msgFromBrowse != null)
			totalSizeLbl.setText(msgFromBrowse);
		else
			totalSizeLbl.setText(InternalFrameStringBank.Loading_data.getI18n());
		// The loading or message text is shown in bold 12 point while the timer waits.
		totalSizeLbl.setFont(totalSizeLbl.getFont().deriveFont(Font.BOLD, 12f));
		// A Swing Timer repeats by default, so this polls every 50 ms on the event dispatch thread
		// until it stops itself. The load and the redraw therefore also run on that thread.
		final Timer t = new Timer(50, null);
		t.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Another tick or timer has already started loading this path, so this timer stops
				// without redrawing.
				if (loadingChartForPath != null && loadingChartForPath.equals( node.getSourcePath() ) ){
					System.out.println("Browse Node: Already loading children for CHART (path:" + node.getSourcePath() + ").  Stopping.");
					t.stop();
					return;
				}
				// Keeps waiting while the node is still loading or has pending browse requests.
				// The cast requires the node to be an AbstractBrowseNode.
				if(node.isLoading() || ((AbstractBrowseNode) node).getBrowseReqCnt() > 0){
					return;
				}else{
					// The path is marked busy before loading so that new requests for it are
					// refused. Both flags are cleared once the chart has been drawn.
					loadingChart = true;
					loadingChartForPath = node.getSourcePath();
					t.stop();
					System.out.println("Browse Node: loading children for CHART (path:" + node.getSourcePath() + ").");
					// Cleared so that logical children from an earlier node do not mix with the
					// new ones.
					top10children.clear();
					// For these node types the chart is built from a reflective copy linked back
					// to the live node. This lets loading and regrouping happen on the copy, and
					// handlePickEvent can map a clicked slice back to the live tree.
					if (node instanceof BrowseDriveNode || node instanceof BrowseFileNode || node instanceof BrowseDirNode || node instanceof FsBrowseBackupSetNode
							|| node instanceof FsPagedBrowseNode || node instanceof PagedBrowseNode || node instanceof BrowseMailBoxNode 
							|| node instanceof BrowseFolderNode){

						AbstractBrowseNode nnode = null;
						nnode = (AbstractBrowseNode) BrowseChartPanel.this.clone(node);
						nnode.setOriginalNode((AbstractBrowseNode) node);
						// For app type 54, a copy that is no longer virgin already has its
						// children, so no load is done.
						if (54 == node.getAppTypeId() && !nnode.isVirgin()){		//skip loading these, the children are already loaded
						}else{
							nnode.loadChartChildren(BrowseChartPanel.this);			//mailbox/directory load all its children
						}
						updateChart(nnode);
					}else{
						updateChart(node);
					}
					loadingChart = false;
					loadingChartForPath = null;
				}
			}
		    } );
		t.start();

	}//updateChartPanel(CommNetBrowseTreeNode)


	public class LongCapacity extends telnerex.reports.util.Capacity{
		
		public LongCapacity(long sz){
			super(sz);
			// Sets the inherited useLongBytes flag; every size text this panel shows goes through
			// this class.
			useLongBytes = true;
		}
	}
	
	private void updateChart(CommNetBrowseTreeNode nodeToLoad){
		// updateChart records the chart node, works out the node's own size, turns each child into
		// a name/size item, sets the total label, and hands the items to createPieChartData.
		this.chartNode = nodeToLoad;
		List<FileSizeItem> alist = new ArrayList<FileSizeItem>();
		
		totSize1 = null;
		// Order of sources for the node's own size: a directory browse item uses the indexed
		// folder size and a file uses its item size. Without a browse item, a folder node uses its
		// fifth property and other browse nodes use the total folder size, but only if it is
		// positive.
		if (nodeToLoad instanceof CommNetBrowseTreeNode){					//total size of the node itself, independent of the children shown on the chart
			if (nodeToLoad.getBrowseItem() != null){
				if (nodeToLoad.getBrowseItem().getFlags().getDirectory()){
					totSize1 = nodeToLoad.getBrowseItem().getBrowseMetaData().getIndexing().getFolderSize();
				}else
					totSize1 = nodeToLoad.getBrowseItem().getSize();
			}else{
				if (nodeToLoad instanceof BrowseFolderNode){
					@SuppressWarnings("unchecked")
					Capacity sz = (Capacity) ((BrowseFolderNode) nodeToLoad).getProperties().elementAt(4);
					totSize1 = sz.asLong();
				}else if (nodeToLoad instanceof AbstractBrowseNode){
					AbstractBrowseNode nodeToLoad1 = (AbstractBrowseNode) nodeToLoad;
					if (nodeToLoad1.getTotalFolderSize() > 0)
						totSize1 = nodeToLoad1.getTotalFolderSize();
				}
			}
		}
		long totSize2 = -1;//stays negative when no child was counted
		
		// Works on a copy so that the changes below never touch the node's own child list.
		Vector cnodechildVector = new Vector(nodeToLoad.getChildVector());//work on a copy of the children
		// Logical children, when there are any, replace the real children completely. Otherwise,
		// children from the enumeration that are not already in the copy are appended, with
		// duplicates judged by equals.
		if (top10children.size() > 0){
			cnodechildVector.clear();
			cnodechildVector.addAll(top10children);
		}else if (0 < nodeToLoad.getChildCount() ){
			Enumeration childEnum = nodeToLoad.children();
			while (childEnum.hasMoreElements()){
				Object childtemp = childEnum.nextElement();
				if (!cnodechildVector.contains(childtemp))
					cnodechildVector.add(childtemp);
			}
		}//END ELSEIF
		// The branches are tested in order, so the generic CommNetBrowseTreeNode case applies only
		// to children that matched none of the earlier types.
		for (int i=0; i<cnodechildVector.size(); i++){
			Object c = cnodechildVector.get(i);
			// A child whose name stays null is left out of both the chart and the totals; its size
			// defaults to 0.
			Long childSize = 0L;
			String childName = null;
			if(c instanceof BrowseDriveNode){
				BrowseDriveNode dsrc = (BrowseDriveNode) c;
				if (dsrc.getBrowseItem() != null){
					// A drive's name comes first from the indexed display name, then from the
					// browse item's display name, and finally from its user object text.
					if (dsrc.getBrowseItem().getBrowseMetaData().getIndexing().getDisplayName(false) != null && !dsrc.getBrowseItem().getBrowseMetaData().getIndexing().getDisplayName(false).equals(""))
						childName = dsrc.getBrowseItem().getBrowseMetaData().getIndexing().getDisplayName();
					else if (dsrc.getBrowseItem() != null && dsrc.getBrowseItem().getDisplayName().length() > 0)
						childName = dsrc.getBrowseItem().getDisplayName();
					else
						childName = dsrc.getUserObject().toString();
				}else childName = dsrc.getUserObject().toString();
				if (dsrc.getBrowseItem() != null)
					childSize = dsrc.getBrowseItem().getSize();
			}
			else if (c instanceof BrowseFileNode){
				BrowseFileNode f1 = (BrowseFileNode) c;
				if (f1.getBrowseItem() != null)
					childName = f1.getBrowseItem().getDisplayName();
				else childName = f1.getUserObject().toString();
				if (f1.getBrowseItem() != null)
					childSize = f1.getBrowseItem().getSize();
				else
					childSize = f1.getBrowseFileInfoHolder().getSize();
			}
			else if (c instanceof BrowseFolderNode){
				BrowseFolderNode f1 = (BrowseFolderNode) c;
				if (f1.getBrowseItem() != null)
					childName = f1.getBrowseItem().getDisplayName();
				else childName = f1.getUserObject().toString();
				@SuppressWarnings("unchecked")
				Capacity sz = (Capacity) f1.getProperties().elementAt(4);
				childSize = sz.asLong();
				if (childSize == 0 && f1.getBrowseItem() != null)
					childSize = f1.getBrowseItem().getSize();
			}else if(c instanceof XmbArchiverSubclientBrowseMailBoxNode){
				XmbArchiverSubclientBrowseMailBoxNode m0 = (XmbArchiverSubclientBrowseMailBoxNode) c;
				childName = m0.getUserObject().toString();
				if (m0.getBrowseItem() != null){
					childName = m0.getBrowseItem().getDisplayName();
					childSize = m0.getBrowseItem().getSize();
				}
			}
			else if(c instanceof BrowseMailBoxNode){
				BrowseMailBoxNode m1 = (BrowseMailBoxNode) c;
				if (m1.getBrowseItem() != null && m1.getBrowseItem().getDisplayName().length() > 0)
					childName = m1.getBrowseItem().getDisplayName();
				else
					childName = m1.getUserObject().toString();
				if (m1.getBrowseItem() != null){
					childSize = m1.getBrowseItem().getSize();
				}else{
					@SuppressWarnings("unchecked")
					Capacity sz = (Capacity) m1.getProperties().elementAt(5);
					childSize = sz.asLong();
				}
			}
			else if (c instanceof BrowseFileInfoHolder){
				BrowseFileInfoHolder m1 = (BrowseFileInfoHolder) c;
				childName = m1.string;
				childSize = m1.getSize();
			}
			else if(c instanceof BrowseMessageNode){
				BrowseMessageNode c1 = (BrowseMessageNode) c;
				if (c1.getBrowseItem() != null){
					if (c1.getBrowseItem().getFlags().getDirectory()){
						childName = c1.getUserObject().toString();
						childSize = c1.getBrowseItem().getBrowseMetaData().getIndexing().getFolderSize();
						if (childSize == 0)
							childSize = c1.getBrowseItem().getSize();
					}else{
						if (c1.getUserObject() instanceof XmbMessageName){
							XmbMessageName msgName = (XmbMessageName) c1.getUserObject();
							childName = msgName.getSubject();
							if (childName.length() == 0)
								childName = msgName.toString() ;
						childSize = c1.getBrowseItem().getSize();
						}
					}
				}
			}else if (c instanceof CommNetBrowseTreeNode){
				CommNetBrowseTreeNode c1 = (CommNetBrowseTreeNode) c;
				// A MySQL database node uses the database size rather than any browse item.
				if (c instanceof MySqlBrowseDatabaseNode) {
					MySqlBrowseDatabaseNode mysqldbNode = (MySqlBrowseDatabaseNode) c;
					childName = mysqldbNode.getUserObject().toString();
					childSize = mysqldbNode.getDatabaseSize();
				}else if (c1.getBrowseItem() != null){
					if (c1.getBrowseItem().getFlags().getDirectory()){
						if (c1 instanceof UnixBrowseDirNode && c1.getBrowseItem() != null && c1.getBrowseItem().getBrowseMetaData().getIndexing().getDisplayName(false) != null && !c1.getBrowseItem().getBrowseMetaData().getIndexing().getDisplayName(false).equals("")){
							childName = c1.getBrowseItem().getBrowseMetaData().getIndexing().getDisplayName(); 
						}else
							childName = c1.getUserObject().toString();
						childSize = c1.getBrowseItem().getBrowseMetaData().getIndexing().getFolderSize();
						if (childSize == 0)
							childSize = c1.getBrowseItem().getSize();
					}else{
						childName = c1.getUserObject().toString();
						childSize = c1.getBrowseItem().getSize();
					}
				}
			}
			if (childName != null){
				// For example, children of 300 and 200 give totSize2 = 500. With no named child it
				// stays at -1, so the label reads NoData unless totSize1 is positive.
				if (totSize2 < 0) totSize2 = 0;	//first counted child replaces the "no data" marker
				totSize2 += childSize;
				alist.add(new FileSizeItem(childName, childSize, (CommNetTreeNode)c));
			}
		}//END for
		//End populating alist from topN
		LongCapacity adjustedBrowseSize = null;
		String totSizeStr = null;
		// The total shown is the node's own size if it is positive, otherwise the sum of the
		// children, otherwise NoData; msgFromBrowse overrides all three.
		if (totSize1 != null && totSize1 > 0){
			adjustedBrowseSize = new LongCapacity(totSize1);
			totSizeStr = InternalFrameStringBank.Total_data_size.getI18n() + adjustedBrowseSize.toString();
		}
		else if (totSize2 >= 0){
			adjustedBrowseSize = new LongCapacity(totSize2);
			totSizeStr = InternalFrameStringBank.Total_data_size.getI18n() + adjustedBrowseSize.toString();
		}
		else totSizeStr = InternalFrameStringBank.NoData.getI18n();
		if (msgFromBrowse != null)
			totSizeStr = msgFromBrowse;
		totalSizeLbl.setText(totSizeStr);
		// Ten or more logical children make the label bold at 10 point; the label's text is not
		// set here.
		if (top10children.size() >= 10){
			topNLbl.setFont(topNLbl.getFont().deriveFont(Font.BOLD, 10f));
		}else topNLbl.setText("");
		// A single child of size zero borrows the total, so the pie still has a visible slice. For
		// example, a folder of total 4096 with one child of size 0 shows that child as 4096.
		if (adjustedBrowseSize != null && adjustedBrowseSize.getValue() > 0 && alist != null && alist.size() == 1){
			if ( alist.get(0).getSize() == 0 ) alist.set(0,new FileSizeItem(alist.get(0).getName(), adjustedBrowseSize.getValue(), alist.get(0).getNode())); 
		}
		String pathPart = chartNode.getSourcePath();
		if ((chartNode instanceof XmbBrowseBackupSetNode || chartNode instanceof BrowseMailBoxNode || chartNode instanceof BrowseFolderNode) && pathPart.indexOf("\\MB") == 0){
			if (pathPart.length() > 4) pathPart = pathPart.substring(4);
			else pathPart = "";
		}
		pathPart.replaceFirst("UNC-NT_", "\\\\");
		// Without any named child the chart is hidden while the total label stays as set above.
		if (alist.size() <= 0){
			chartPanel.setVisible(false);
			return;
		}
		createPieChartData(alist, chartNode.parent instanceof BrowseMailBoxNode);

	}//updateChart

	private void createPieChartData(List<FileSizeItem> alist, boolean isMailbox){
		// FileSizeItem sorts largest first, so the first nine items are the biggest.
		Collections.sort(alist);
		List<String> names = new ArrayList<String>();
		List<Long> sizes = new ArrayList<Long>();
		Long listTotal = 0L;
		double shownTotal = 0.0;
		for (FileSizeItem item : alist){
			names.add(item.getName());
			sizes.add(item.getSize());
			listTotal = listTotal + item.getSize();
		}
		// A zero total hides the chart, which also keeps drawPIEChart from dividing by zero when
		// it works out percentages.
		if (listTotal <= 0){
			chartPanel.setVisible(false);
			return;
		}
		int itemCount = names.size();
		// For example, 12 items give 10 slices: indices 0 to 8 hold the nine largest and index 9
		// holds "Others", while 7 items give 7 slices and no "Others".
		int sliceCount = itemCount > 9 ? 10 : itemCount;		//at most 9 items plus one slice for the rest
		double[][] sliceValues = new double[sliceCount][];
		String[] sliceNames = new String[sliceCount];
		itemsOnThePie = new FileSizeItem[sliceCount];
		int shown = 0;
		for (int i = 0; i < itemCount; i++){
			if (i < 9){
				sliceNames[i] = names.get(i);
				double[] value = new double[1];
				value[0] = sizes.get(i).longValue();
				sliceValues[i] = value;
				shownTotal += sizes.get(i).longValue();
				itemsOnThePie[i] = alist.get(i);
				shown++;
			}
		}
		if (itemCount > 9){
			sliceNames[shown] = InternalFrameStringBank.Others.getI18n();
			double[] value = new double[1];
			// "Others" is the total (the node's own size if positive, otherwise the list sum)
			// minus the nine slices shown. For example, a list total of 1000 with 900 shown gives
			// 100, but with totSize1 = 1500 it gives 600, which includes space that no listed
			// child accounts for.
			value[0] = (totSize1 != null && totSize1 > 0 ? totSize1.longValue() : listTotal.longValue()) - shownTotal;
			sliceValues[shown] = value;
			// The "Others" index points at the tenth-largest item, whose node only affects the
			// hand cursor, since handlePickEvent ignores this index.
			itemsOnThePie[shown] = alist.get(shown);
		}
		// The panel is shown before drawing, so the chart and legend are laid out inside a visible
		// panel.
		chartPanel.setVisible(true);
		drawPIEChart(sliceValues, sliceNames, isMailbox);
	}//createPieChartData

	private void drawPIEChart(double[][] sliceValues, String[] sliceNames, boolean isMailbox){
		// Always true, so slice values are written as capacities rather than plain numbers.
		boolean showAsCapacity = true;
		int count = sliceValues.length;
		double[] values = new double[count];
		Arrays.fill(values, 0.0);
		double total = 0.0;
		// The total is taken from the slice values, so percentages are measured against the total
		// that includes "Others", not against the raw list sum.
		for (int i = 0; i < sliceValues.length; i++){
			values[i] = sliceValues[i][0];
			total += sliceValues[i][0];
		}
		StringBuilder label = new StringBuilder();
		String[] labels = new String[count];
		Color[] colors = new Color[count];
		rawChartLabels = new String[count][1];
		for (int i = 0; i < count; i++){
			// The builder is reused for each label and cleared at the start of each pass.
			int len = label.length();
			if (len != 0)
				label.delete(0, len);
			label.append(sliceNames[i]).append(" : ");
			if (showAsCapacity)
				label.append(new LongCapacity((long) values[i]).toString());
			else
				label.append(SummaryChartTemplate.getNumberFormatter().format(values[i]));
			// For example, 250 out of 1000 gives 25.00. The rounding mode value 1 is
			// BigDecimal.ROUND_DOWN, which truncates, so 66.666… becomes 66.66.
			double percent = values[i] / total * 100.0;
			BigDecimal rounded = new BigDecimal(percent).setScale(2, 1);
			label.append(" (" + rounded + "%)");
			labels[i] = label.toString();
			rawChartLabels[i][0] = label.toString();
			// Colors cycle through SERIES_COLORS by slice index.
			colors[i] = ChartMainPanel.SERIES_COLORS[i % ChartMainPanel.SERIES_COLORS.length];
		}
		// Chart labels shorten names to 50 characters, while rawChartLabels keep the full text for
		// tooltips.
		String[] formattedLabels = getFormattedSeriesLables(labels, 50);
		ChartUtilities.updatePieChart(pieChart, sliceValues, formattedLabels, colors, false);
		createLegend(1, ChartMainPanel.LegendPosition.RIGHT);
		pieChart.setPreferredSize(new Dimension(275, 275));
	}//drawPIEChart

	public void createLegend(int columns, ChartMainPanel.LegendPosition position){
		// The panel is emptied and refilled on every draw, so each chart gets exactly one fresh
		// legend; the position argument is not read here.
		chartPanel.removeAll();
		chartPanel.setOpaque(false);
		Legend legend = new Legend(pieChart, columns);
		legend.setOpaque(false);
		legend.setBorder(BorderFactory.createEmptyBorder());
		JPanel legendPanel = new JPanel(new GridBagLayout());
		legendPanel.setOpaque(false);
		LayoutUtils.addRow(legendPanel, legend, true);
		chartPanel.add(pieChart);
		chartPanel.add(legendPanel);
	}//createLegend

	public Chart getChart(){
		return pieChart;
	}

	public JPanel getChartPanel(){
		return chartPanel;
	}

	private String[] getFormattedSeriesLables(String[] labels){
		// Uses a 20-character limit instead of the 50 that drawPIEChart passes.
		return getFormattedSeriesLables(labels, 20);
	}

	//shortens the name part (before " : ") of each label to maxLen characters
	private String[] getFormattedSeriesLables(String[] labels, int maxLen){
		String[] formatted = new String[labels.length];
		for (int i = 0; i < labels.length; i++){
			// For example, with maxLen 10, "Documents and Settings : 4 MB (40.00%)" becomes
			// "Documen... : 4 MB (40.00%)". Labels without " : ", or with it at index 0, are
			// returned unchanged.
			if (labels[i].indexOf(" : ") > 0){
				String namePart = labels[i].substring(0, labels[i].indexOf(" : "));
				if (namePart.length() > maxLen)
					namePart = namePart.substring(0, maxLen - 3) + "...";
				formatted[i] = namePart.concat(labels[i].substring(labels[i].indexOf(" : ")));
			}else
				formatted[i] = labels[i];
		}
		return formatted;
	}//getFormattedSeriesLables

	private class SizeComparator implements Comparator<FileSizeItem> {
		public int compare(FileSizeItem l1, FileSizeItem l2){
			// Delegates to FileSizeItem.compareTo, so the order is by descending size.
			return l1.compareTo(l2);
		}//compare
	}//SizeComparator

	// Holds a name, a size and a source node for one child. Its natural ordering is by descending
	// size.
	private class FileSizeItem implements Comparable<FileSizeItem> {
		private String name = "";
		private Long size = 0L;
		private CommNetTreeNode node;
		public FileSizeItem(String alname, Long asize, CommNetTreeNode anode){
			name = alname;
			size = asize;
			node = anode;
		}//constructor

		public String getName(){
			return this.name;
		}//getName

		public Long getSize(){
			return this.size;
		}//getSize

		public CommNetTreeNode getNode(){
			return this.node;
		}//getNode

		public int compareTo(FileSizeItem i2){
			// The operands are reversed to sort largest first. Comparing an item of 10 with one of
			// 30 gives 30.compareTo(10) > 0, so the 10 item goes after the 30 item. Items of equal
			// size keep their list order, because Collections.sort is stable.
			return i2.getSize().compareTo(size);
		}//compare

		public String toString(){
			return this.name + " = " + this.size;
		}//toString
	}//FileSizeItem
	
    private void save(ConversionType conversionType){
        // The report tree must exist before populateReportTree walks it. Outside GUI mode the
        // formatter is built, but this method stores nothing.
        createReportTreeNode();
        populateReportTree();
        ReportManager reportManager = new ReportManager(reportFormatter, conversionType);
        if (ReportManager.getGUIMode())
        {
        	String filename = null;
            File currentBrowseDirectory = ReportUtilities.getCurrentBrowseDirectory();
        	// The target folder is resolved only when the browse directory is ".". For example, a
        	// canonical path of /opt/app/GUI becomes /opt/app and then /opt/app/Reports. In any
        	// other case filename stays null when it is passed to save.
        	if( currentBrowseDirectory != null && currentBrowseDirectory.isDirectory() && currentBrowseDirectory.getPath().equals(".") ) {
        		try
                {
        			filename = currentBrowseDirectory.getCanonicalPath();
                	if( filename.endsWith(File.separator + "GUI") ) {
                		// The relative "." has no parent file, so it is rebuilt from its canonical
                		// path before stepping up.
                		if( currentBrowseDirectory.getParentFile() == null ) {
                    		currentBrowseDirectory = new File( filename );
                    	}
                		if( currentBrowseDirectory.getParentFile() != null ) {
                			filename = currentBrowseDirectory.getParentFile().getCanonicalPath();
                		}
                	}
                	if( !filename.endsWith(File.separator + "Reports") ) {
                    	if( filename.endsWith(File.separator) ){
                    		filename += "Reports";
                    	}
                    	else {
                    		filename = filename + File.separator + "Reports"; 
                    	}
                    }
                }
                catch ( Exception ex )
                {
                	ex.printStackTrace();
                }
        	}
            // The file name is the header title, an underscore, and the current time in epoch
            // seconds. After a successful PDF save, the exported HTML is converted to PDF under a
            // busy cursor.
            if( reportManager.save( getHeaderTitle() + "_" + new Date().getTime()/1000, filename) && reportManager.isPDF() && chartNode != null ) {
                CVFrame.instance().setBusyCursor();
            	boolean success = false;
             try
                {
                 success = telnerex.reports.util.ReportUtilities.convertAndSaveHTMLtoPDF(reportManager.getPDFpdfExportFiles(), chartNode.getContext(), reportManager.getExportFileName());
                 } catch (Exception e)
                 {
                	e.printStackTrace();
                 }
                // The cursor is reset even when the conversion throws, because the exception is
                // caught above.
                CVFrame.instance().resetCursor();
            	if( success )
                {
                	Utilities.showInfoMessage(CteStringBank.Successfully_saved_the_file.getI18n(), "");
                }
                else
                {
                	Utilities.showErrorMessage(CteStringBank.Unable_to_save_file.getI18n(), true);
                }   
            }
        }
        reportManager = null;
    }//save

    
    // The children are added in the order header, chart, then table, and populateReportTree writes
    // the sections in that same order.
    private void createReportTreeNode(){

        topLevelNode = new CNSummaryTreeNode(new JSLabel(NewreportsStringBank.InvisibleRootNode.getI18n()));
        addHeaderNode();
        addChartNode();
        addMainTableNode();
    }

    private void populateReportTree(){
        if (reportFormatter != null) reportFormatter = null;
        reportFormatter = new ReportFormatter();
    	// The test is on size > 0, so the flag is true whenever addChartNode has run.
    	reportFormatter.setIsMultipleCharts(chartPanels.size() > 0? true : false);
        updateFormatterWithParameters();
        if (ReportManager.getGUIMode())
        	reportFormatter.addReportTitle(getHeaderPanel().getHeaderData());
        reportFormatter.addNewLine();
        if( !ReportManager.getGUIMode() ) {
        	reportFormatter.setCreateNewFile(false);
        }
        for (int i=0;i<topLevelNode.getChildCount();i++){
            CNSummaryTreeNode childNode =
                (CNSummaryTreeNode)topLevelNode.getChildAt(i);
            Object childObject = childNode.getUserObject();
            Object dataObject = childNode.getDataObject();

            if (childObject instanceof JSLabel){
            	// Nodes marked as CONTENT are skipped completely.
            	if (dataObject != null && dataObject.equals(StringBank.CONTENT.getI18n())) continue; 
            	
                if (childNode.isTitleBackground()){
                	// The Charts banner is not written here, because the chart branch below writes
                	// its own banner with the entity suffix.
                	if (! ((JSLabel)childObject).getText().equals(StringBank.Charts.getI18n()) && ! dataObject.equals(StringBank.Charts.getI18n()) )	//skip the chart banner, it is added below
                    reportFormatter.addBannerTitle(((JSLabel)childObject).getText());            
                }
                else{
                	reportFormatter.addBoldText(((JSLabel)childObject).getText());
                }
                reportFormatter.addNewLine();

                // Populate the Charts
                if (dataObject != null && dataObject.equals(StringBank.Charts.getI18n())){
                	String chartname = ((JSLabel)childObject).getText();
                	String ent = getSelectedEntity();
                	if (ent != null && ent.length() > 0)
                		chartname += " (" + getSelectedEntity() + ")";
                	reportFormatter.addBannerTitle(chartname);
                	reportFormatter.addNewLine();
                    if (childNode.getChildCount() > 0 && ((CNSummaryTreeNode)childNode.getChildAt(0)).getDataObject() instanceof String){
                    	reportFormatter.addText(((CNSummaryTreeNode)childNode.getChildAt(0)).getDataObject().toString());
                        reportFormatter.addNewLine();
                    }else
                    {
                    	populateChartsReportTree();
                    	if ( chartPanels.size() >= 1 ){
                			reportFormatter.adjustPageTemplate("8p5x11_3");
                    	}
                    	// Several charts end with a new page; a single chart ends with a frame
                    	// break.
                    	if ( chartPanels.size() > 1 ){
                			reportFormatter.addNewPage();
                		}else{
                			reportFormatter.addFrameBreak();
                		}
                    }
                }
                // Print the remaining sections
                else{
                    // In the other sections, each child's user object (such as the table's NTable)
                    // is written by the Object overload.
                    CNSummaryTreeNode parentNode =
                        (CNSummaryTreeNode)topLevelNode.getChildAt(i);
                    for (int j=0;j<parentNode.getChildCount();j++){
                        Object obj = ((CNSummaryTreeNode)parentNode.getChildAt(j)).getUserObject();                        
                    	populateReportTree(obj);
                    }
                }

            }
            else
            {
                populateReportTree(childObject);
            }
        }
        // Every report ends with the task summary rows from getReportSummary.
        reportFormatter.addBannerTitle(ScheduleStringBank.Task_Summary.getI18n());
        reportFormatter.addReportSummary(getReportSummary());
        reportFormatter.addNewLine();
    }//populateReportTree

    private String getSelectedEntity(){
		// Returns an empty string, so the chart banner gets no suffix.
		return "";
	}//getSelectedEntity
    
    private HeaderPanel getHeaderPanel(){
		return headerPanel;
	}

	// Writes one report item by its type; types not listed are ignored.
	private void populateReportTree(Object object){
        if (object instanceof SummaryControlPanel){
            // The title label just written for a summary panel is removed, so that only its rows
            // appear.
            reportFormatter.removeLastEntry();
            //if is a summary panel, remove the title label
            reportFormatter.addReportSummary(getSummarySection((SummaryControlPanel)object));
            reportFormatter.addNewLine();
        }
        else if (object instanceof TreeTablePanel){
            reportFormatter.addTreeTableTable(((TreeTablePanel)object).getTable());
            reportFormatter.addNewLine();
        }
        else if (object instanceof NTable){
            JTable t = ((NTable)object).getTable();
            reportFormatter.addTable(t);
            reportFormatter.addNewLine();
        }
        else if (object instanceof JSLabel){
        	reportFormatter.addBoldText(((JSLabel)object).getText());
        }
        else if (object instanceof String){
        	reportFormatter.addBoldText(object.toString());
        }
    }//populateReportTree(Object)

    // With more than one chart, charts are paired two to a line and pass alternates between 1 and
    // 2. For three charts: chart 0 is held, chart 1 completes the pair, and chart 2, the last with
    // no partner, is added on its own. A single chart is always added on its own.
    private void populateChartsReportTree(){
    	ChartItem ci1 = null;
    	ChartItem ci2 = null;
    	int pass = 1;
    	if (chartPanels.size() > 1){
    		reportFormatter.adjustPageTemplate("8p5x11_2");
    		reportFormatter.addFrameBreak();
    		reportFormatter.setColumnCount(2);
    	}else{
    		reportFormatter.addFrameBreak();
    	}
    	for (int i = 0; i < chartPanels.size(); i++){
    		ChartPanelWrapper chartP = chartPanels.get(i);
    		boolean isFirst = (pass == 1 && i == chartPanels.size() - 1) ? false : true;	//false only for a last chart that has no partner on its line
    		if (pass == 1){							//first chart of a line; a lone last chart is added on its own
    			ci1 = telnerex.reports.util.ReportUtilities.getChartItem(chartP, isFirst);
    			if (isFirst == false){
    				reportFormatter.addChart(ci1);
					ci1 = null;
					reportFormatter.addNewLine();
    			}
    		}else if (pass == 2){					//add 2nd chart to page (for a page that has 2 charts)
    			ci2 = telnerex.reports.util.ReportUtilities.getChartItem(chartP, isFirst);	
    			Vector<ChartItem> chartarray = new Vector<ChartItem>();
    			chartarray.add(ci1);
    			chartarray.add(ci2);
    			reportFormatter.addMultipleChart(chartarray);
    			pass = 1;
    			ci1 = null;
    			ci2 = null;
    			continue;
    		}
    		pass++;
    	}
    }//populateChartsReportTree

    // A hook for subclasses; here it returns without changing the formatter.
    protected void updateFormatterWithParameters(){
        if (reportFormatter == null) return;
    }//updateFormatterWithParameters

    public Vector<Vector<String>> getReportSummary(){
        Vector<Vector<String>> rows = new Vector<Vector<String>>();
    	String subclientNm = null;
        if (dataBrowserTitle != null){
            Vector<String> smryRow = new Vector<String>();
            // Strips the Client_colon text plus one more character from the title, keeping the
            // rest as the client name.
            String clientnm = dataBrowserTitle.substring(InternalFrameStringBank.Client_colon.getI18n().length() + 1);
        	smryRow.add("Client:");
        	smryRow.add(clientnm);
        	rows.add(smryRow);
        }
        Vector<String> smryRow = new Vector<String>();
		smryRow.add(StringBank.CURRENT_SELECTED_1.getI18n());
		currentSelected = null;
		if (currentSelected != null){
			String selected = currentSelected.substring(StringBank.CURRENT_SELECTED_1.getI18n().length() + 2);
			String serverName = selected;
			int location = selected.indexOf("(" + StringBank.SUBCLIENT2.getI18n());
			if (location > 0){
				serverName = selected.substring(0, location - 1); 
				subclientNm = selected.substring(location + StringBank.SUBCLIENT2.getI18n().length() + 1);
				subclientNm = subclientNm.substring(0,subclientNm.length()-1);
			}
			smryRow.add(serverName);
		}else{
			// Uses chartNode's source path; SaveListener makes sure chartNode is set before a
			// report is built.
			smryRow.add(this.chartNode.getSourcePath());//no proper name exists
		}
		rows.add(smryRow);
		if (subclientNm != null){
			smryRow = new Vector<String>();
			smryRow.add(StringBank.SUBCLIENT2.getI18n());
			smryRow.add(subclientNm);
			rows.add(smryRow);
		}
        return rows;
    }//getReportSummary

    private Vector<Vector<String>> getSummarySection(SummaryControlPanel summarySet){
        Vector<Vector<String>> rows = new Vector<Vector<String>>();

        // Produces one row per name/value pair, with the value given as its toString text.
        for(NameValuePair nvpair:summarySet.getNameValuePairs()){
            Vector<String> smryRow = new Vector<String>();
            smryRow.add(nvpair.getName());
            smryRow.add(nvpair.getValue().toString());
            rows.add(smryRow);
        }
        return rows;
    }//getSummarySection

    private void configureButton(JButton btn, String actionCmnd, Icon icon){
        Insets ins = new Insets(0, 0, 0, 0);

        // The action command is both the tooltip and the key that SaveListener matches on.
        btn.setActionCommand(actionCmnd);
        btn.setIcon(icon);
        btn.addActionListener(saveListener);
        btn.setToolTipText(actionCmnd);
        btn.setSize(32,32);
        btn.setMargin(ins);
        btn.setBorder(BorderFactory.createEmptyBorder());

        btn.setRequestFocusEnabled(false);
        btn.setContentAreaFilled(false);
        btn.setBorderPainted(false);
    }//configureButton

    protected void createHeaderPanel(){
        String title = null;
        Calendar cal = Calendar.getInstance(RuntimeContext.instance().getLoggedInLocale());
        // The "Data as of" time is captured once when the panel is created and is not refreshed on
        // later redraws.
        HeaderItem item = new HeaderItem("", ReportsStringBank.Data_as_of.getI18n() + " " + timeStampFormatter.format(cal.getTimeInMillis()));
        headerPanel = new HeaderPanel(item, true, false);

        title = getHeaderTitle();
        item.setTitle(title);

        //add PDF button
        headerPanel.addButton(pdfButton);
        //add html
        headerPanel.addButton(htmlButton);
        //add excel button
        headerPanel.addButton(excelButton);
        //add Space
        headerPanel.addSpaceToToolBar();
    }//createHeaderPanel

    private String getHeaderTitle(){
        return InternalFrameStringBank.DistributionChart.getI18n();
    }//getHeaderTitle

    public void addHeaderNode(){
    	// Sets the header's extra info to dataBrowserTitle, which may be null.
    	headerPanel.getHeaderData().setExtraInfo(dataBrowserTitle);
        CNSummaryTreeNode headerNode = new CNSummaryTreeNode(headerPanel);
        topLevelNode.add(headerNode);
    }//addHeaderNode

    protected void addChartNode(){
        CNSummaryTreeNode node = new CNSummaryTreeNode(getTitleLabel(InternalFrameStringBank.DistributionChart.getI18n()));
        // populateReportTree recognises the chart section by this Charts data object.
        node.setDataObject(StringBank.Charts.getI18n());
        node.setTitleBackground(true);
        topLevelNode.add(node);
        // chartPanels is reset on each report, so it always holds one wrapper around this panel.
        chartPanels.clear();

        ChartPanelWrapper chartPanel = new ChartPanelWrapper(this, null);
        chartPanels.add(chartPanel);
        node.add(new CNSummaryTreeNode(chartPanel));
    }//addChartNode

    protected void addMainTableNode(){
        CNSummaryTreeNode node = new CNSummaryTreeNode(getTitleLabel(InternalFrameStringBank.DistributionTable.getI18n()));
        // The header title as data object makes this a normal section, so its table is written by
        // the Object overload.
        node.setDataObject(getHeaderTitle());
        node.setTitleBackground(true);
        topLevelNode.add(node);
        node.add(new CNSummaryTreeNode(getTop10Table()));
    }//addMainTableNode

    private NTable getTop10Table(){
    	// Columns are found by header text in chartNode's column names when the model is created,
    	// and rows come from top10children. The table is therefore empty when no logical children
    	// were added.
    	AbstractTableModel abstractModel = new AbstractTableModel(){

    		public int findCol(String colname){
    			for (int i=0; i < chartNode.getColumnNames().size(); i++){
    				if ( chartNode.getColumnNames().get(i).equals(colname)) {
    					return i;
    				}
    			}
    			// Returns -1 when chartNode has no column with that header.
    			return -1;
    		}
    		// These initializers run when the model is created, so chartNode must already be set.
    		int NameCol = findCol(StringBank.NAME.getI18n());
    		int SizeCol = findCol(StringBank.SIZE.getI18n());
    		int TypeCol = findCol(StringBank.TYPE.getI18n());
    		
    		public Object getValueAt(int row, int column){
    			switch (column){
    				case 0: return top10children.get(row).getProperties().get(NameCol);
    				case 1: return top10children.get(row).getProperties().get(SizeCol);
    				case 2: return top10children.get(row).getProperties().get(TypeCol);
    			}
    			// Returns 0 for any column outside 0 to 2.
    			return 0;
    		}//getValueAt

    		public int getRowCount(){
    			return top10children.size();
    		}//getRowCount
    		
    		public int getColumnCount(){
    			return 3;
    		}//getColumnCount

    		public String getColumnName(int column){
    			switch (column){
    				case 0: return StringBank.NAME.getI18n();
    				case 1: return StringBank.SIZE.getI18n();
    				case 2: return StringBank.TYPE.getI18n();
    				default:return "";
    			}		
    		}//getColumnName
    	};
        return new NTable(abstractModel);
    }//getTop10Table

    protected JSLabel getTitleLabel(String text){
        JSLabel titleLabel = new JSLabel(text);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
        return titleLabel;
    }//getTitleLabel

    class SaveListener implements ActionListener, Serializable{
        public void actionPerformed(ActionEvent ae){
            // Clicks are ignored until a chart has been drawn. Commands are compared ignoring
            // case, so "Excel" matches "EXCEL".
            if (chartNode == null) return;
            if (ae.getActionCommand().equalsIgnoreCase("PDF"))
            	save(ConversionType.PDF);
            else if (ae.getActionCommand().equalsIgnoreCase("MHTML"))
            	save(ConversionType.MHTML);
            else if (ae.getActionCommand().equalsIgnoreCase("EXCEL"))
            	save(ConversionType.EXCEL);
            else if (ae.getActionCommand().equalsIgnoreCase("Print"))
            	print();
        }//actionPerformed
    }//SaveListener

    private void print(){
        createReportTreeNode();
        populateReportTree();
        // Builds the same report as save and hands it to the manager for printing, with PDF as its
        // conversion type.
        ReportManager reportManager = new ReportManager(reportFormatter, ConversionType.PDF);
        reportManager.print();
        reportManager = null;
    }//print

	public void setCurrentSelected(String currentSelected) {
		this.currentSelected = currentSelected;
	}
	
	class PickListener extends MouseAdapter implements Serializable {
   	// always query most recent picked object
	    public void mouseClicked(MouseEvent ev) {								//mouse listener for choosing a pie wedge
	    	// Uses the chart's current point at click time, which the chart keeps up to date as
	    	// focus moves.
	    	ChartPointEx point = (ChartPointEx) pieChart.getCurrentChartPoint();
    	    if(point != null) {
    	        handlePickEvent(point);
    	    }
	    }
	    /**
	     * Both hooks are empty, so no field of this listener is written or read during
	     * serialization.
	     */
	    private void writeObject(ObjectOutputStream oos) throws IOException { }
	    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException { };
	} // end PickListener

	public void setDataBrowserTitle(String title) {
		this.dataBrowserTitle = title;
	}

	public String getMsgFromBrowse() {
		return msgFromBrowse;
	}

	public void setMsgFromBrowse(String msgFromBrowse) {
		this.msgFromBrowse = msgFromBrowse;
		// A non-null message appears immediately; setting it to null leaves the current text until
		// the next update.
		if (msgFromBrowse != null)
			this.totalSizeLbl.setText(msgFromBrowse);
	}
	
}

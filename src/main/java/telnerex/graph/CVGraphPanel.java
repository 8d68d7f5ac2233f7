/*
 * Shows a GraphNode tree as a read-only JGraphX diagram inside a Swing panel. The constructor
 * wraps the root node in a vertex. buildGraph then walks the tree depth-first through addChildren,
 * making one vertex and one child-to-parent edge per node. It lays the tree out and only
 * afterwards flips the edges queued for reversal. graphNodes is filled during the walk and read by
 * GraphCanvas to turn image keys into node images; popup menu choices are passed back to the
 * selected node.
 */
package telnerex.graph;

import com.mxgraph.io.mxCodec;
import com.mxgraph.layout.mxCompactTreeLayout;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;
import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.swing.view.mxInteractiveCanvas;
import com.mxgraph.util.mxUtils;
import com.mxgraph.view.mxGraph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.w3c.dom.Document;

public class CVGraphPanel extends JPanel {
	
	/**
	 * Every edge uses this style, including the edges that are rebuilt when an arrow is reversed,
	 * so flipped edges look the same as the others.
	 */
	private static final String CONNECTOR_STYLE = "endArrow=block;rounded=1;strokeWidth=3;strokeColor=#5d65df";
	private static final String DEFAULT_STYLESHEET = "/images/jgraphx/default-style.xml";
	/**
	 * Keyed by GraphNode unique id; GraphCanvas reads it to turn an image key into an image, so
	 * each node that is drawn must be registered here first.
	 */
	private Map<String, GraphNode> graphNodes = new HashMap<String, GraphNode>(); // lookup table of graph objects
	/**
	 * Filled by addChildren with edges of children whose arrow direction is 4, and consumed by
	 * updateArrowDirection only after the layout has run.
	 */
	private List<mxCell> reverseTransitions = new ArrayList<mxCell>(); // edges to be reversed after the layout
	private mxGraphComponent graphComponent;
	private mxGraph graph;
	private mxCell rootCell;
	
	public CVGraphPanel(GraphNode rt){
		setLayout(new BorderLayout());
		setBackground(Color.WHITE);
		
		graphNodes.put(rt.getUniqueId(), rt);
		
		rootCell = new mxCell(rt, 
								new mxGeometry(0, 0, rt.getWidth(), rt.getHeight()),
								rt.getStyle());
		rootCell.setVertex(true); // set to a node
		rootCell.setConnectable(false);
		
		buildGraph();
		
		add(graphComponent, BorderLayout.CENTER);
	}
	
	private void buildGraph(){
		// setup the graph
		graph = new mxGraph();
		
		graph.getModel().beginUpdate();
		try {
			graph.addCell(rootCell);
			addChildren(rootCell);
		} finally {
			graph.getModel().endUpdate();
		}
		
		// When the layout runs, every edge still points from child to parent, so it sees a single
		// uniform edge direction.
		mxCompactTreeLayout layout = new mxCompactTreeLayout(graph, true, true);
		layout.execute(graph.getDefaultParent());
		
		updateArrowDirection();
		
		graph.setCellsResizable(false);
		graph.setCellsMovable(false);
		graph.setCellsDisconnectable(false);
		graph.setResetViewOnRootChange(false);
		graph.setGridEnabled(false);
		graph.setCellsEditable(false);
		
		graphComponent = new GraphComponent(graph);
		graphComponent.setBackground(Color.WHITE);
		graphComponent.setBorder(BorderFactory.createEmptyBorder());
		graphComponent.setViewportView(graphComponent.getGraphControl());
		graphComponent.setPageVisible(false);
		graphComponent.setGridVisible(false);
		graphComponent.setToolTips(true);
      graphComponent.getConnectionHandler();
      graphComponent.setConnectable(false);
      graphComponent.getViewport().setOpaque(false);

		// Styles in the XML stylesheet on the classpath are decoded into the graph's stylesheet so
		// cells can refer to them.
		mxCodec codec = new mxCodec();
		Document doc = mxUtils.loadDocument(
				getClass().getResource(DEFAULT_STYLESHEET).toString()); 
		codec.decode(doc.getDocumentElement(), graphComponent.getGraph().getStylesheet());

		// Both press and release are checked because platforms differ in which of the two events
		// is the popup trigger.
		graphComponent.getGraphControl().addMouseListener(new MouseAdapter(){

			@Override
			public void mousePressed(MouseEvent e) {
				if(e.isPopupTrigger()){
					showPopupMenu(e);
				}
			}
			@Override
			public void mouseReleased(MouseEvent e) {
				if(e.isPopupTrigger()){
					showPopupMenu(e);
				}
			}
		});
	}
	
    /**
     * Each queued edge is removed and replaced by a new edge with source and target swapped, so a
     * child-to-parent edge becomes parent-to-child. The layout is not rerun, so vertices keep
     * their positions.
     */
    private void updateArrowDirection() {
    	if(reverseTransitions.size() > 0){
    		graph.getModel().beginUpdate();
    		
    		for(mxCell transition: reverseTransitions){
    			mxICell source = transition.getSource();
    			mxICell target = transition.getTarget();
    			graph.getModel().remove(transition);
    			
    			mxCell edge = new mxCell(null, new mxGeometry(), CONNECTOR_STYLE);
    			edge.setEdge(true);
    			edge.setSource(target);
    			edge.setTarget(source);
    			
    			graph.addCell(edge);
    		}
    		graph.getModel().endUpdate();
    	}
	}
	
	/**
	 * Each child's subtree is finished before its next sibling is added, and every edge is first
	 * created child-to-parent, whatever the arrow direction.
	 */
	private void addChildren(mxCell parent) {
		Iterator<GraphNode> iter = ((GraphNode)parent.getValue()).iterator();
		GraphNode child;
		
		while(iter.hasNext()){
			child = iter.next();
			graphNodes.put(child.getUniqueId(), child);
			
			mxCell childVertex = new mxCell(child, 
											new mxGeometry(0, 0, child.getWidth(), child.getHeight()),
											child.getStyle());
			childVertex.setVertex(true);
			childVertex.setConnectable(false);
			
			graph.addCell(childVertex);
			mxCell edge = new mxCell(null, new mxGeometry(), CONNECTOR_STYLE);
			edge.setEdge(true);
			edge.setSource(childVertex);
			edge.setTarget(parent);
			graph.addCell(edge);
			
			// an arrow direction of 4 makes the edge point from the parent to the child
			if(child.getArrowDirection() == 4){
				reverseTransitions.add(edge);
			}
			
			if(child.getChildCount() > 0)
				addChildren(childVertex);
		}
	}
	
	protected void showPopupMenu(MouseEvent e) {
		// The menu belongs to the first selected cell, not necessarily the cell under the pointer;
		// with no selection nothing is shown.
		if(graphComponent.getGraph().getSelectionCells() != null && graphComponent.getGraph().getSelectionCells().length > 0){
			mxCell cell = (mxCell) graphComponent.getGraph().getSelectionCells()[0];
			
			if(cell.getValue() != null && cell.getValue() instanceof GraphNode){
				GraphNode div = (GraphNode) cell.getValue();

				String[] menuItems = div.getPopupStrings();
				// A null array means the node has no menu, and the event is then left unconsumed.
				if(menuItems != null){
					// The event comes from the graph control, so its point is converted into
					// graphComponent's coordinates, where the popup is shown.
					Point point = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), graphComponent);
					
					JPopupMenu popup = new JPopupMenu();
					
					for(String menuStr: menuItems){
						popup.add(new MenuAction(div, menuStr)).setText(menuStr);
					}

					popup.show(graphComponent, point.x, point.y);
					e.consume();
				}
			}
		}
	}

	@SuppressWarnings("serial")
	private class MenuAction extends AbstractAction {
		private GraphNode node;
		private String action;
		
		public MenuAction(GraphNode div, String menuStr) {
			this.node = div;
			this.action = menuStr;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			node.menuAction(action);
		}
	}
	
	/**
	 * Swaps in GraphCanvas so that images are resolved through the panel's node lookup.
	 */
	public class GraphComponent extends mxGraphComponent {
		public GraphComponent(mxGraph graph) {
			super(graph);
		}

		@Override
		public mxInteractiveCanvas createCanvas() {
			return new GraphCanvas();
		}
	}
	
   public class GraphCanvas extends mxInteractiveCanvas {
      // the image key is the unique id of the graph node
      @Override
      public BufferedImage loadImage(String key) {
      	// For nodes with an image, GraphNode.getStyle uses the unique id as the image key, so this
      	// returns that node's own BufferedImage.
      	return graphNodes.get(key).getImage();
      }
   }
}

/*
 * Tree node with a tri-state check mark used in data browsing: unselected, partly selected or
 * fully selected, plus a locked state and a state set through the parent. A change made on a node
 * spreads down through setTriState to every logical child, and notifyFromChild recomputes each
 * ancestor's state up to the root from its children's states. Clicks are tracked in isClick so
 * that getBrowseNodes returns the highest clicked or fully selected nodes rather than every leaf.
 * Browse information is looked up through TriStateNode ancestors, and when it carries a request
 * plugin it supplies the path separator and the children loaded by customizeBrowseRequest.
 */
package telnerex.databrowse;

import telnerex.client.clientbrowse.BrowseInformation;
import telnerex.client.clientbrowse.ClientRootNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.net.BrowseItem;
import telnerex.sys.image.ImageManager;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TreenodeStringBank;
import telnerex.treenode.TriStateNodeInterface;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class TriStateNode extends CommNetTreeNode implements TriStateNodeInterface
{
	public static final byte MODE_NORMAL = TRISTATE_NOSELECTION;
	public static final byte MODE_HALF_SELECT = TRISTATE_PARTSELECTION;
	public static final byte MODE_DELETE = TRISTATE_FULLSELECTION;
	/** Locked: neither the user nor setTriState changes it (3, as in ClientRootNode). */
	public static final byte MODE_HALF_DELBROWSE = TRISTATE_NOTRISTATE;
	/** Selected through its parent; it is cleared only from the parent. */
	public static final byte MODE_CHILD_DELETE = TRISTATE_PARENTSELECTION;

	/**
	 * Current check state, one of the MODE_ constants; child adds and notifyFromChild read it to
	 * derive children's and ancestors' states.
	 */
	protected byte triState = 0;
	/**
	 * Set when the user toggles this node; it marks the node itself, not only its descendants, as
	 * the selection root.
	 */
	protected boolean isClick = false;
	/**
	 * When false, getTreeIcon falls back to the plain node icon.
	 */
	protected boolean triStateTree = false;
    protected BrowseInformation browseInformation;

	public TriStateNode()
	{	
	}

    public TriStateNode(IContext context, String displayName)
    {
        super(context, displayName);
    }

    public TriStateNode(IContext context, String displayName, boolean populateChildren)
    {
        super(context, displayName, populateChildren);
    }

    public TriStateNode(IContext context, int id, String displayName, boolean populateChildren)
    {
        super(context, id, displayName, populateChildren);
    }

	/**
	 * Clears the selection of this node and its children and lets the parent
	 * recompute its state.
	 */
	public void deSelect() {
		setTriState(TriStateNode.MODE_NORMAL);
		// Order matters: the children are cleared first, so the parent counts the new states when
		// it recomputes.
		if(parent != null) ((TriStateNodeInterface)parent).notifyFromChild();	
	}

	public boolean isClick()
	{
          // A node that is not selected never reports a click, even if the flag is still set.
          if(triState == MODE_NORMAL) return false;
          return isClick;
	}
	public void setTriState(byte triState)
	{
		// A locked node keeps its state and does not pass the new state to its children.
		if(this.triState == TriStateNode.MODE_HALF_DELBROWSE ) return; 
		this.triState = triState;
		// Cascades recursively; each child applies the same lock check, so locked subtrees are
		// skipped.
		for(int i=0;i<getRowCount();i++)
		{
			((TriStateNodeInterface)getLogicalChildAt(i)).setTriState(triState);
		}
	}
	public void setTriStateTree(boolean triStateTree)
	{
		this.triStateTree = triStateTree;
	}
	public boolean isTriStateTree()
	{
		return triStateTree;
	}
	public byte getTriState()
	{
		return triState;
	}
	public void notifyFromChild()
	{
		int emptyCount = 0;
		int fullCount = 0;
		int fileCount = 0;

		int rowCount=getRowCount();
		for(int i=0;i<rowCount;i++)
		{
			// MODE_HALF_SELECT and MODE_CHILD_DELETE children fall in no counter, so any of them
			// makes this node half-selected.
			byte childState=((TriStateNodeInterface)getLogicalChildAt(i)).getTriState();
			if(childState==MODE_NORMAL) emptyCount++;
			else if(childState == MODE_DELETE) fullCount++;
			else if(childState == MODE_HALF_DELBROWSE) fileCount++;
		}
		// Locked children are left out of the comparison. With 4 rows, 1 locked and 3 MODE_DELETE:
		// 3 == 4-1, so MODE_DELETE. With no rows, or only locked rows, 0 == 0 and the first branch
		// gives MODE_DELETE.
		if(fullCount == getRowCount()-fileCount)
			triState = MODE_DELETE;
		else if(emptyCount == getRowCount()-fileCount)
			triState = MODE_NORMAL;
		else triState = MODE_HALF_SELECT;

		// Recurses upward, so one child change recomputes every ancestor up to the root.
		if(parent != null) ((TriStateNodeInterface)parent).notifyFromChild();
	} 
      
	public Icon getTreeIcon()
	{
		if(isTriStateTree())
		{
			// MODE_NORMAL, the locked state and MODE_CHILD_DELETE all show the empty icon.
			switch(getTriState())
			{
				case MODE_DELETE:
				return ImageManager.getInstance().getIcon("fullIcon");
				case MODE_HALF_SELECT:
				return ImageManager.getInstance().getIcon("halfIcon");
			}
			return ImageManager.getInstance().getIcon("emptyIcon");
  		}
		return super.getTreeIcon();
	}
	public boolean isClickSelected()
	{
        // True when this node or any ancestor was clicked; ancestors are asked first, all the way
        // up.
        TriStateNodeInterface parent = (TriStateNodeInterface) this.parent; 
        boolean result = false;
        if(parent != null)
        { 
            result = parent.isClickSelected(); 
		}
        if(!result)
		{
            result = this.isClick;
		}
        return result;
    }
	public java.util.Vector getBrowseNodes(java.util.Vector v)
	{
		// Collects the highest nodes to browse: a clicked or fully selected node is added whole
		// and its children are not visited; a half-selected node recurses into its children. For a
		// half-selected parent with children A (MODE_DELETE) and B (MODE_NORMAL), only A is added.
		if(triState==MODE_NORMAL) return v;
		if(isClick  || (triState==MODE_DELETE))
        {
			v.addElement(this);
        }
		else{			
			for(int i=0;i<getRowCount();i++)
			{
				v=((TriStateNodeInterface)getLogicalChildAt(i)).getBrowseNodes(v);
			}	
		}
		return v;
	}


	public Vector getSelectedChildren() {
		Vector v = new Vector();
		TriStateNodeInterface child;
		for(int i=0; i<getLogicalChildCount(); i++)
		{
			child = (TriStateNodeInterface)getLogicalChildAt(i);
			// Fully selected children are added themselves; half-selected ones add their own
			// selected descendants; any other state is skipped.
			switch(child.getTriState()){
			case TriStateNode.MODE_DELETE :
				v.add(child);
				break;
			case TriStateNode.MODE_HALF_SELECT :
				Enumeration e = child.getSelectedChildren().elements();
				while(e.hasMoreElements())
				{
					v.add(e.nextElement());
				}
			}
		}
		return v;
	}
	
	
    /**
     * @param browseInformation The browseInformation to set.
     */
    public void setBrowseInformation(BrowseInformation browseInformation) {
        this.browseInformation = browseInformation;
    }
    
    
    /**
     * @return Returns the browseInformation.
     */
    public BrowseInformation getBrowseInformation() {
        // Walks up through TriStateNode ancestors and returns the first browse information set; if
        // the walk ends at a ClientRootNode its information is used, otherwise null.
        TreeNode node = this;
        while(node instanceof TriStateNode){
            TriStateNode tribeNode = (TriStateNode)node;
            if(tribeNode.browseInformation != null)
                return tribeNode.browseInformation;
            node = node.getParent();
        }
        if(node instanceof ClientRootNode){
            return ((ClientRootNode)node).getBrowseInformation();
        }
        return null;
    }
    
    
    /**
     * (Internal) Populates the children through the customize browse request plugin
     */
    protected void customizeBrowseRequest() {
    	
        // The early return below still runs the finally block, so the loading flags are cleared in
        // every case.
        try {
            
            // Reads this node's own field, not the inherited lookup of getBrowseInformation, so it
            // does nothing unless information was set on this node.
            if (browseInformation == null
                    || browseInformation.getCustomizeBrowseRequestPlugin() == null)
                return;

            
            CommNetTreeNode rootNode = (CommNetTreeNode) (this.getRoot());

            Object object = browseInformation.getCustomizeBrowseRequestPlugin().getBrowseControlOptions().get("folderOnly");
            // A missing or non-Boolean "folderOnly" option counts as false.
            boolean folderOnly = (object instanceof Boolean) ? ((Boolean) object)
                    .booleanValue()
                    : false;
            boolean backupData = false;
            boolean triState = this.triStateTree;

            if (rootNode instanceof ClientRootNode) {
                backupData = ((ClientRootNode) rootNode).isBackupData();
            }

            HashMap browseRequest = new HashMap();
            // The plugin receives only this node's source path under "browseSourcePath".
            browseRequest.put("browseSourcePath", getSourcePath());

            List nodes = browseInformation.getCustomizeBrowseRequestPlugin().
                                            requestServer(browseRequest);
            
            for (int i = 0; i < nodes.size(); i++) {                
                // Each returned item is handed to handleItemType, which adds nothing at this
                // level.
                handleItemType((BrowseItem) nodes.get(i),folderOnly,backupData,triState);
            }

            
            // sort children
            sortChildren();
            // send fireEvent
            fireTableRowsInserted(0,getRowCount());
            
            notifyAllExplorers(-1);
            
        } catch (BrowseInformation.CustomizeBrowseInformationException e) {

            Utilities.showErrorMessage(e.getMessage());
        } finally {
            
            isLoading = false;
            isVirgin = false;
        }
    }
    
    /**
     * (Internal) Adds treenodes to this parent
     * @param folderOnly indicates whether to show only files or folders
     * @param backupData indicates whether all nodes should be regarded as backedup
     * @param triState indicates whether color rectangles are shown.  
     */
    protected void handleItemType(BrowseItem item, boolean folderOnly, boolean backupData, boolean triState) {
        // sub-class should implement this 
        // according to type of browseItems
    }
    
    /**
     * (Internal)
     * @see telnerex.treenode.CommNetTreeNode#getSeparator()
     */
    public String getSeparator() {
        // Without a plugin, or when the "separator" option is missing or not a String, the
        // inherited separator is used.
        if(browseInformation == null || browseInformation.getCustomizeBrowseRequestPlugin() == null)
            return super.getSeparator();
        
        HashMap map = browseInformation.getCustomizeBrowseRequestPlugin().getBrowseControlOptions();
        Object object = null;
        if(map != null)
            object = map.get("separator");
        if(object instanceof String) {
            return object.toString();
        }else {
                return super.getSeparator();
            }
    }

	/**
	 * Toggles the selection of this node when the user clicks it in the tree.
	 */

	public void toggleCheck()
	{
		// Locked nodes ignore clicks; nodes selected through their parent show an error and stay
		// unchanged.
		if(triState == MODE_HALF_DELBROWSE) return;
		else if(triState == MODE_CHILD_DELETE)
		{
			Utilities.showErrorMessage(TreenodeStringBank.You_need_to_disassociate_from_the_parent_node.getI18n());
			return;
		}

		// Set before setTriState so the node counts as clicked while its state spreads down.
		isClick = true;
		// Only a fully selected node toggles off; a MODE_NORMAL or half-selected node becomes
		// fully selected.
		if(triState  == MODE_DELETE) 
		{
			setTriState(MODE_NORMAL);
		}
		else
		{
			setTriState(MODE_DELETE);
		}  
		// The parent recomputes before the explorers are told (-2) to redraw.
		if(parent != null) ((TriStateNodeInterface)parent).notifyFromChild();
        this.notifyAllExplorers(-2);
        // A node that ends unselected no longer counts as a selection root.
        if (triState == MODE_NORMAL) {
            isClick = false;
        }
		LocationBar.instance().refresh();
		this.notifyAllExplorers(-7);
	}
    
    
    /**
	 * Inserts the selection column as the first column.
	 */
	public void addSelectableColumn()
	{		
		columnNames.insertElementAt(StringBank.SELECTED.getI18n(),0); 
	}
	public void superAdd(TriStateNode node)
	{
		super.add(node);
	}
	public void addUnsorted(TriStateNode node)
	{		
		super.addUnsorted(node);
		// A new child inherits only a full selection; a half-selected parent leaves the child's
		// state alone. The same holds for the other add methods below.
		if(triState == MODE_DELETE) 
		{
			node.setTriState(triState);
		}
		// The parent is set after adding, so the child refers to this node even if the inherited
		// add set something else.
		node.setParent(this);
	}
	public void add(TriStateNode node)
	{	
		super.add(node);
		if(triState == MODE_DELETE) 
		{
			node.setTriState(triState);
		}
		node.setParent(this);
	}
	public void superAddLogicalChild(TriStateNode node)
	{
		super.addLogicalChild(node);
	}
	public void addLogicalChildUnsorted(TriStateNode node)
	{
		super.addLogicalChildUnsorted(node);
		if(triState == MODE_DELETE) 
		{
			node.setTriState(triState);
		}
		node.setParent(this);
	}
	public void addLogicalChild(TriStateNode node)
	{
		super.addLogicalChild(node);
		if(triState == MODE_DELETE) 
		{
			node.setTriState(triState);
		}
		node.setParent(this);
	}
	public void addTreeNodeChildOnly(TriStateNode node)
	{
		super.addTreeNodeChildOnly(node);
		if(node instanceof TriStateNode)
		{
			 (node).parent = this;
			 if(triState == MODE_DELETE) 
			 {
				node.setTriState(triState);
			 }
		}
	}
}

package telnerex.treenode;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.UTF8String;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.sys.CommCellRuntimeContext;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class represents a node of a Commcell hierarchy (clients and
 * storage policies) together with its selection state.
 */


public class CommCellNode extends DefaultMutableTreeNode implements CommCellAware {

    /**
     * Context handed to every child node this node creates, so a whole loaded subtree shares one
     * context.
     */
    private IContext context;
    public IContext getContext(){
        return context;
    }

    IdNameItem m_idNameItem=null; // The data for the node

    /**
     * Stays -1 when the constructor without a node type is used; init() then takes the default
     * branch and allows children.
     */
    int m_nodeType=-1; // COMMSERVER, CLIENTS, CLIENT, IDA, INSTANCE, BACKUPSET,
    // SUBCLIENT, STORAGEPOLICIES, STORAGEPOLICY, STORAGEPOLICYCOPY

    public static final int STATE_EMPTY=0;
    public static final int STATE_PART = 1;
    public static final int STATE_FULL = 2;
    public static final int STATE_FULL_NO=3;

    public static final  int COMMSERVER = 1;
    public static final  int CLIENTS = 2;
    public static final  int CLIENT=3;
    public static final int IDA=4;
    public static final  int INSTANCE=5;
    public static final  int BACKUPSET=6;
    public static final  int SUBCLIENT=7;
    public static final  int STORAGEPOLICIES=8;
    public static final  int STORAGEPOLICY=9;
    public static final  int STORAGEPOLICYCOPY=10;



    /**
     * Cleared by preExpand() after the first load, and set false directly on policy nodes built
     * from a supplied map, so they are never fetched again.
     */
    boolean isVirgin=true;
    // isVirgin to check if the Node needs to be loaded from the server

    // state of the node
    //   STATE_EMPTY = Nothing under this hierarchy is enabled
    //   STATE_PART  = Something under this hierarchy is Enabled and something is disabled
    //   STATE_FULL  = All under Tis hierarchy is enabled
    //   STATE_FULL_NO = All under this hierarchy can have an item selected
    //    instead of a check box. No item selected means full. A Child with a 
    //     selection is the same state as STATE_PART
    int m_state=STATE_EMPTY;

    // List of selected items

    Vector  m_selectedData=null;

    CvEntity  m_appid=null;


    public CommCellNode(IContext context, IdNameItem idNameItem
    , int nodeType, int state)
    {
	super(idNameItem.toString());
	this.context = context;

	m_idNameItem=idNameItem;
	m_nodeType=nodeType;
	m_state=state;
	// init() runs after the fields are set because it reads m_nodeType and m_state; a COMMSERVER
	// node passes its state on to the CLIENTS child it adds here.
	init();
    }

    public CommCellNode(IContext context, IdNameItem idNameItem, int state)
    {
	super(idNameItem.toString());
	this.context=context;

	m_idNameItem=idNameItem;
	m_state=state;
	init();
    }

    public void setVirgin(boolean isVirgin)
    {
	this.isVirgin=isVirgin;
    }


    public GenericEntity getAppIdItem()
    {
	return m_appid;
    }


    public void setAppIdItem(CvEntity appid)

    {
	m_appid=appid;
    }

    public int getNodeType()
    {
	return m_nodeType;
    }

    /*
      Depending on the type of node this is does the following

      1. If it is a commserver node, then it will create the Top most node
         and add a virgin Clients node under it.
      2. For a Storage Policies node, the root app id is created.
    */

    public void init()
    {
	switch (m_nodeType) {
	case COMMSERVER:
   	  setAllowsChildren(true);
	  // Root entity of the CommServer, built on the default domain id with an empty name.
	  m_appid = new SelfAppIdItem(getContext(), 0, 0, 0,0, 0,
		new IdNameItem(CommCellRuntimeContext.DEFAULT_DOMAIN_ID, UTF8String.emptyString));

	  // The Clients node starts virgin, so the clients are fetched only when it is first expanded.
	  add (new CommCellNode(getContext(), new IdNameItem(0, TreenodeStringBank.Clients_Computer.getI18n()), CLIENTS, m_state));
	  break;

	case CLIENTS:
          setAllowsChildren(true);
	  break;

	case CLIENT:
          setAllowsChildren(true);
	  break;


	case IDA:
	  setAllowsChildren(true);
	  break;


	case INSTANCE:
	  setAllowsChildren(true);
	  break;

	case BACKUPSET:
	  setAllowsChildren(true);
	  break;

	case  SUBCLIENT:
	  setAllowsChildren(false);
	  break;
	case  STORAGEPOLICIES:
	  setAllowsChildren(true);
	  // All-zero root entity; loadPolicies() sees client id 0 on it and creates STORAGEPOLICY
	  // children.
	  m_appid = new SelfAppIdItem(getContext(), 0, 0, 0,0, 0,
		new IdNameItem(0, UTF8String.emptyString));
	  break;

	case  STORAGEPOLICY:
	  setAllowsChildren(true);
	  break;

	case STORAGEPOLICYCOPY:
	  setAllowsChildren(false);
	  break;

	default:
          setAllowsChildren(true);
	  break;
	}
    }

    public void loadFromServer() {
	switch (m_nodeType) {
	// The CommServer child is added in init(), so there is nothing to fetch here.
	case COMMSERVER:
	  break;

	case CLIENTS:
          loadAllClients();
	  break;

	case STORAGEPOLICIES:
	case STORAGEPOLICY:
	case STORAGEPOLICYCOPY:
	  loadPolicies();
	  break;

	default:
	  loadAllChildren();
	  break;
	}
    }

    public void loadFromServer(Object entity) {
	switch (m_nodeType) {
	case COMMSERVER:
	  break;

	case CLIENTS:
          loadAllClients();
	  break;

	case STORAGEPOLICIES:
	case STORAGEPOLICY:
	case STORAGEPOLICYCOPY:
	  loadPolicies(entity);
	  break;

	default:
	  loadAllChildren();
	  break;
	}
    }


    /**
     * Each entry is an IdIdNameItem whose second id is 1 when the copy is enabled and 0 when
     * disabled. For example three copies with second ids 1, 1, 0 give count 2 and uncount 1, which
     * is STATE_PART. A null or empty list gives STATE_EMPTY, and with any second id other than 0
     * or 1 the result may also fall back to STATE_EMPTY.
     */
    public int getPolicyState(Vector policyEntities) {
	int count=0; // number of enabled
	int uncount=0; // Number of disabled
	int ret=STATE_EMPTY;
	if (policyEntities==null) {
	  return STATE_EMPTY;
	}
	int len=policyEntities.size();
	for (int i=0;i<len;i++) {
	  IdIdNameItem item=(IdIdNameItem)policyEntities.get(i);
	  // FirstId is the policy copy id
	  // SecondId will be 0 for disabled and 1 for enabled
	  if ( item.getSecondId()==0) {
	    uncount++;
	  } else if (item.getSecondId()==1) {
	    count++;
	  }
	}
	// Tested before uncount, so an empty list, where both counts equal a length of 0, comes out as
	// STATE_FULL.
	if (count == len) {
	  ret = STATE_FULL;// All are enabled, then the parent should be enabled
	} else if (uncount==len) {
	  ret=STATE_EMPTY; // All are disabled, the parent should be disabled
	} else if (count>0 && count<len) {
	  ret=STATE_PART;
	}
	return ret; // If mix up then the parent should be partial
    }


    /**
     * Only a Hashtable is handled, keyed by policy IdNameItem with a Vector of IdIdNameItem copies
     * as values; any other argument leaves the node unchanged.
     */
    public void loadPolicies(Object entity) {
	//Set the state of this node
	if (entity instanceof Hashtable) {
	  int fullCount=0;
	  int emptyCount=0;
	  int partCount=0;
	  Hashtable map=(Hashtable)entity;
	  int maplen=map.size();

	  Vector  children=new Vector(maplen);
	  Enumeration enm=map.keys();
	 while (enm.hasMoreElements()) {
	   // The key is the Policy, the value is the list of its copies:
	   // first id is the policyCopyId, name is the copy name,
	   // second id is enabled or not
	   IdNameItem item=(IdNameItem)enm.nextElement();
	   Vector policyCopyEntities=(Vector)map.get(item);
	   // A null copy list gives STATE_EMPTY here, but the copy loop below then calls size() on
	   // null.
	   int state=getPolicyState(policyCopyEntities);
	   if (state == STATE_FULL) {
	     fullCount++;
	   } else if (state == STATE_EMPTY) {
	     emptyCount++;
	   } else if (state== STATE_PART) {
	     partCount++;
	   }
	   CommCellNode node=new CommCellNode(getContext(), item,
	   	    STORAGEPOLICY, state);
	   // Called again after the constructor so that a FULL state also clears m_selectedData.
	   node.setState(state);
	   node.setAppIdItem ( new SelfAppIdItem(getContext(),
		    item.getId(), 0,0,0,0, item));
	   children.addElement(node);
	   // The CvEntity for the component should be a 
	   // SelfAppId so that reports can be run on the 
	   // Object w/o any contextshift.
	   // The item returned here is a IdNameItem
	   // So it has to be copied
	   for (int j=0;j<policyCopyEntities.size();j++) {

	     IdIdNameItem copyItem=(IdIdNameItem)policyCopyEntities.get(j);
	     CommCellNode childNode=new CommCellNode(getContext(), new IdNameItem(copyItem.getFirstId(), copyItem.getName()),
	     STORAGEPOLICYCOPY, copyItem.getSecondId()==0 ? STATE_EMPTY : STATE_FULL);
	     childNode.setState(copyItem.getSecondId()==0 ? STATE_EMPTY: STATE_FULL);
	     childNode.setAppIdItem (
		    new SelfAppIdItem(getContext(), item.getId(), copyItem.getFirstId(),0, 0,0, 
		    			new IdNameItem(copyItem.getFirstId(), copyItem.getName())));
	     node.add(childNode);
	     childNode.setVirgin(false);
	   }
	   node.setVirgin(false);
	 }
	 // Now add all the children
	 Utilities.sort(children);
	 for (int i=0;i<children.size();i++) {
	   add((CommCellNode)children.get(i));
	 }
	 // With an empty map all counts equal maplen of 0, so the node becomes STATE_FULL. A mix of
	 // only full and empty policies becomes PART. Any partial policy also makes the node PART.
	 if (fullCount==maplen)
	 {
	   // All are full
	   setState(STATE_FULL);
	 } else if (emptyCount == maplen ) {
	   setState(STATE_EMPTY);
	 } else if (partCount==0) {
	   // Some are partially enabled
	   if (fullCount>0 && fullCount<maplen) {
	     setState(STATE_PART);
	     // There are some that are enabled and some that are
	     // disabled. It is not clear. The state of this
	     // children will be considered partial
	   }
	 } else if (partCount>0) {
	   setState(STATE_PART);
	 }
	}
    }


    /**
    * Returns the self app id children of this node's entity.
    */
    protected Vector getSelfAppIdChildren() {
	return ClientsNode.instance(getContext()).getSelfAppIdChildren(m_appid);
    }

    public void loadPolicies() {
	SelfAppIdItem[] policyCopyEntities=
    DevicesNode.instance(getContext()).getSelfAppIdChildren(m_appid);
	for (int i=0;i<policyCopyEntities.length; i++) {
	    SelfAppIdItem item=policyCopyEntities[i];

	    CommCellNode node=null;
	    // A client id of 0 means this node's entity is the root, so the entries are policies;
	    // otherwise they are copies of one policy.
	    if (m_appid.getClientId()==0) {
	      // This is a Storage Policy
	      node=new CommCellNode(getContext(), item.getIdName(), STORAGEPOLICY, m_state);
	    } else {
	      node=new CommCellNode(getContext(), item.getIdName(),STORAGEPOLICYCOPY, m_state);
	    }
	    node.setAppIdItem(item);
	    add(node);
	}
    }

    public void loadAllChildren() {
	Vector children=getSelfAppIdChildren();
	for (int i=0; i<children.size();i++) {
	    SelfAppIdItem item=(SelfAppIdItem)children.get(i);
	    CommCellNode node = new CommCellNode(getContext(),
	    item.getIdName(), m_state);

	    node.setAppIdItem(item);
	    add(node);
	}
    }


    /**
     * Does nothing; loadFromServer(Object) calls the version without arguments instead.
     */
    public void loadAllChildren(Object entity) {
    }

    public void loadAllClients() {
	Vector clientList=ClientsNode.instance(getContext()).getAllClients();

	for (int i=0; i< clientList.size(); i++) {
	    IdNameItem item=(IdNameItem)clientList.get(i);
	    CommCellNode node=
		new CommCellNode(getContext(), item, CLIENT, m_state);

	    // The CvEntity for the component should be a 
	    // SelfAppId so that reports can be run on the 
	    // Object w/o any contextshift.
	    // The item returned here is a IdNameItem
	    // So it has to be copied
	    node.setAppIdItem ( new SelfAppIdItem(getContext(), item.getId(), 0,0,0,0, item));

	    add(node);
	}
    }

    /**
      Returns the selection state of this Node.
    */
    public int getState() {
	return m_state;
    }


    /*
	 For the self selectable hierarchies if the check box
	 is checked then all the items are selected.

	 the action performed on the tree knows this and  is valid
	 for the entire selected heirarchy
   */

    public void setAllSelected(boolean isSelected) {
	// The state is set to the opposite of the wanted result because setSelected() toggles it.
	// Selecting goes EMPTY to FULL, and deselecting goes FULL to EMPTY.
	if(isSelected) {
	    m_state = STATE_EMPTY;
	} else {
	    m_state = STATE_FULL;
	}
	setSelected();
    }

    public void setState(int state) {
	m_state=state;
	// FULL and FULL_NO mean the whole subtree is selected, so any list of single items is dropped.
	if (m_state==STATE_FULL || m_state==STATE_FULL_NO) {
      	  m_selectedData=null;

	}
    }

    public void notifyParent()
    {
	if (getParent()!=null && getParent() instanceof CommCellNode) {
	  // Go through the children
	  CommCellNode parent=(CommCellNode)getParent();
	  int count=parent.getChildCount();
	  // Only the parent's direct children are compared with this node. The loop stops at the first
	  // difference, and the parent is set to PART.
	  int state=m_state; // Assume it is like this:
		 // If this is fill then it is fill
			// if this is empty then it is empyt by default
	  for (int i=0; state !=STATE_PART && i<count;i++) {
	    // Check is the children have the same state or not
	    // If not the state is STATE_PART
	    CommCellNode node=(CommCellNode)parent.getChildAt(i);
	    if (node.getState()!=m_state) {
	      state=STATE_PART;
	    }
	  }
	  // Set the State
	  if (state !=parent.getState())
	  {
	    // The update only moves upward while the parent state really changes, which ends the
	    // recursion at the root.
	    parent.setState(state);
	    parent.notifyParent();// notify my parent
	  }
        }
    }

    public void notifyChildren()
    {
        for (int i=0; i<getChildCount(); i++) {
	  CommCellNode child=(CommCellNode)getChildAt(i);
	  // A PART or FULL_NO node leaves its children's states alone but still recurses into them.
	  if (m_state == STATE_FULL)
	  {
	    // All the  children should be enabled
	    child.setState(STATE_FULL);
	  } else if  (m_state==STATE_EMPTY)
	  {
	    // All the children should be disabled
	    child.setState(STATE_EMPTY);
	  }
	  // Notify the children also of the change
	  child.notifyChildren();
	}

    }

    /**
     *  Sets the check on the Policy to selected or unchecked.
     *
     */

    public void setSelected() {
	// FULL_NO is not toggled by a click.
	switch (m_state) {
	case STATE_EMPTY:
	case STATE_PART:
	  setState(STATE_FULL);
	  notifyParent();
	  notifyChildren();
	  break;

	case STATE_FULL:
	  setState(STATE_EMPTY);
	  notifyParent();
	  notifyChildren();
	  break;
	}
    }



    /**
     * This method pre Expands the Node. On the first expansion the
     * children are loaded from the server.
     */

    public synchronized void preExpand() {
	// Synchronized so that two expansions at once cannot load the children twice.
	if(isVirgin) {
	    loadFromServer();
	    isVirgin=false;
	}
    }
}

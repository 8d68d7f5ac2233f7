/*
 * Tree node that records edits for a later commit. Removing a child with a positive id queues it
 * in deleted. sendDelete walks the logical children and then sends each queued deletion. commit
 * calls selfCommit on this node before recursing into each child, summing the counts returned.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;

import java.util.Enumeration;
import java.util.Observer;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public class WCommNetTreeNode extends CommNetTreeNode 
{
	
	int state = -1;
	Vector changed = new Vector();
	protected Vector deleted = new Vector();
	
	boolean deletedApplied = true;
	
	public CommNetTreeNode parent = null;
	public void populate(){}

	public Vector getData()
	{
		
		// Each element of childVector is read as a row Vector, and every cell is turned into its
		// toString text.
		Vector data = new Vector();
		for(int i =0;i<childVector.size();i++)
		{
			Vector v = (Vector)childVector.elementAt(i);
			Vector t = new Vector();
			for(int j = 0; j<v.size();j++)
			{
				t.addElement(v.elementAt(j).toString());
			}
			data.addElement(t);
		}
		
		return data;
	}
	
	public WCommNetTreeNode(){
	}
	
	public WCommNetTreeNode(IContext context, String name)
	{
		super(context, name,true);
	}

	
	public void add(WCommNetTreeNode node)
	{
		// Clears the parent override on the added node so its getParent falls back to the real
		// tree parent.
		node.parent = null;
		super.add(node);
	}
	
	public int getState(){
		return state;
	}
	
	public TreeNode getParent()
	{
		if(parent!=null)
		{
			return parent;
		}else
		{
			return super.getParent();
		}
	}
	
	public void setState(int s)
	{
		state = s;
	}

	
	
	public void remove(CommNetTreeNode node)
	{
		// Only ids above 0 are queued, so a removed node with id 0 or below is dropped without
		// being sent.
		if(((WCommNetTreeNode)node).getId() > 0)
		{
			deleted.addElement(node);
		}
		super.remove(node);
	}
	
	public int sendDelete(Observer obs)
	{
		
		// The total adds this node's queue size to each child's total; with 2 queued here and a
		// child returning 1, the result is 3.
		int total = deleted.size();
		WCommNetTreeNode node = null;
		for(int i =0;i<getRowCount();i++)
		{
			node = (WCommNetTreeNode)getLogicalChildAt(i);
			total += node.sendDelete(obs);
			
		}
		WCommNetTreeNode del = null;
		for(int i = 0; i< deleted.size();i++)
		{
			del = (WCommNetTreeNode)deleted.elementAt(i);
			del.sendSelfDelete(obs);
			
		}
		
		return total;
	}
	
	/**
	 * In this class both methods do nothing, so a plain node adds 0 to commit totals.
	 */
	public int selfCommit(Observer obs)
	{
		return 0;
	}
	
	public void sendSelfDelete(Observer obs){}
	
	public int commit(Observer obs)
	{
		
		int total = 0;
		int self = 0;
		self = selfCommit(obs);
		total += self;
		Enumeration children = childVector.elements();
		while(children.hasMoreElements())
		{
			WCommNetTreeNode node = (WCommNetTreeNode)children.nextElement();
			total += node.commit(obs);
		}
		
		return total;
		
		
	}
}

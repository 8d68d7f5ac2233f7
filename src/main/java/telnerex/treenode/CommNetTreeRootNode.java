package telnerex.treenode;

import telnerex.components.ObserverParams;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.CommCellRuntimeContext;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

/**
 * Root node of the tree; notifies its observers of changes in the tree.
 */
public class CommNetTreeRootNode extends CommNetTreeNode{
	
	/**
	 * Holds all view observers for the whole tree, so each node reports through the root and needs
	 * no observable of its own.
	 */
	private MyObservable observable = new MyObservable();

	public CommNetTreeRootNode(IContext context, String na, boolean allowsChildren) {
		super(context, na, allowsChildren);
	}

	/**
	 * Constructor for CommNetTreeRootNode.
	 */
	public CommNetTreeRootNode(IContext context, String na) {
		this(context, na, true);
	}

	/**
	 * Adds the Observer to our internal Observable.
	 *
	 * @param observer an observer that will be notified of changes to the
	 *  model using MyObservable
	 */
	public void addObserver(Observer observer) {
		observable.addObserver(observer);
	}

	/**
	 * Deletes the Observer from our internal Observable.
	 *
	 * @param observer an observer that will no longer be notified of changes using
	 * MyObservable
	 */
	public void deleteObserver(Observer observer) {
		observable.deleteObserver(observer);
	}

	/**
	 * This method is a convenience method used by the customized treenode and
	 * treenodechild to indicate a change in the model. It is provided here so the
	 * treenode children's and the nodes themselves do not have to maintain an
	 * internal observable list.  Instead, they notify the root instance which
	 * in turn updates all observers (the views) of that modelChanged.
	 *
	 * @param node the treenode that has changed
	 * @param updateType the type of update
	 */
	public void update(CommNetTreeNode node, int updateType) {
		observable.set(node, updateType);
	}

	/**
	 *  Deletes the internal observable object and sets it to null.
	 */
	public void gc() {
		observable.deleteObservers();
		// After gc the observable is null, so later calls to update, addObserver or deleteObserver
		// throw NullPointerException.
		observable = null;
		super.gc();
	}

	/**
	 * This inner class signifies a change in the tree model.
	 */
	private class MyObservable extends Observable {
		/**
		 * One params object is reused for every notification; observers must read it during the
		 * callback, since the next update overwrites it.
		 */
		protected ObserverParams params = new ObserverParams();

		public void set(CommNetTreeNode treenode, int updateType) {
			params.treeNode = treenode;
			params.updateRow = updateType;
			// setChanged is required because Observable.notifyObservers does nothing unless the
			// changed flag is set.
			setChanged();
			notifyObservers(params);
		}

		/**
		 * Deletes all observables and sets the params to null.
		 */
		public void deleteObservers() {
			// After this, set throws NullPointerException because params is null.
			params = null;
			super.deleteObservers();
		}
	}
	
	/**
	 * This method gets the children and their children recursively and removes
	 * all of them from the command queue. This is to ensure there are no outstanding
	 * references to the view.
	 **/
	public void cleanup(){
		Object node;
		// Depth-first order lists descendants before their ancestors; the root itself comes last
		// in this enumeration and is passed to cleanup again after the loop.
		Enumeration en = depthFirstEnumeration();
		while(en.hasMoreElements()){
			node = en.nextElement();
			CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(node);
		}
		// removes itself from the queue
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(this);			
	}

}

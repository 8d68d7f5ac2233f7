/*
 * Keeps a tree path as an array of weak references, one per element from root to leaf, and answers
 * every TreePath query from that array. The tree-node, TreePath and one-object constructors all
 * end in the Object[] constructor, which wraps each element and registers it with the queue when
 * one is given. Paths derived through getParentPath or pathByAddingChild get the same queue, so
 * whoever polls it also learns about nodes of those paths. Once a node is collected, its slot
 * reads as null in getPath, getPathComponent and equals.
 */
package telnerex.components;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A tree path that holds its nodes weakly, so a remembered path (browse history) does not keep
 * removed nodes alive. The references are registered with the given queue; once a node is
 * collected {@link #hasUnknownTarget()} is true.
 */
public class WRTreePath extends TreePath {

	private static final long serialVersionUID = 1L;

	/**
	 * One reference per path element, root first; its length never changes, so counts and indexes
	 * stay fixed after nodes are collected.
	 */
	private final transient WeakReference<Object>[] refs;

	/**
	 * Kept only to hand on to the paths that getParentPath and pathByAddingChild build; when null,
	 * the references are not registered anywhere.
	 */
	private final transient ReferenceQueue<Object> queue;

	public WRTreePath(TreePath path) {
		this(path, null);
	}

	@SuppressWarnings("unchecked")
	public WRTreePath(TreePath path, ReferenceQueue queue) {
		// A null TreePath gives an empty path, with a count of zero and no last component.
		this(path == null ? new Object[0] : path.getPath(), queue);
	}

	/** The path from the tree's root to the node (or just the object when it is no tree node). */
	@SuppressWarnings("unchecked")
	public WRTreePath(Object node, ReferenceQueue queue) {
		// A tree node yields its whole chain of ancestors; any other object, null included,
		// becomes a one-element path.
		this(node instanceof TreeNode ? pathToRoot((TreeNode) node) : new Object[] { node }, queue);
	}

	@SuppressWarnings("unchecked")
	public WRTreePath(TreeNode node, ReferenceQueue queue) {
		this(pathToRoot(node), queue);
	}

	@SuppressWarnings("unchecked")
	public WRTreePath(TreeNode[] nodes, ReferenceQueue queue) {
		this((Object[]) nodes, queue);
	}

	@SuppressWarnings("unchecked")
	public WRTreePath(telnerex.treenode.CommNetTreeNode node, ReferenceQueue queue) {
		this((TreeNode) node, queue);
	}

	@SuppressWarnings("unchecked")
	public WRTreePath(Object[] nodes, ReferenceQueue queue) {
		// TreePath's protected no-argument constructor stores no nodes, so every query below reads
		// refs instead of the superclass.
		super();
		this.queue = queue;
		Object[] p = nodes == null ? new Object[0] : nodes;
		refs = new WeakReference[p.length];
		for (int i = 0; i < p.length; i++) {
			// Null elements are wrapped as well, so they read as null exactly like collected
			// nodes.
			refs[i] = queue == null ? new WeakReference<Object>(p[i]) : new WeakReference<Object>(p[i], queue);
		}
	}

	private static Object[] pathToRoot(TreeNode node) {
		List<Object> l = new ArrayList<Object>();
		for (TreeNode n = node; n != null; n = n.getParent()) {
			// Inserting at index 0 while walking up puts the root first: leaf C under B under root
			// A gives [A, B, C].
			l.add(0, n);
		}
		return l.toArray();
	}

	/** @return Whether a node of the path is gone. */
	public boolean hasUnknownTarget() {
		for (WeakReference<Object> r : refs) {
			// A null element given at construction also counts as gone, since it reads as null
			// too.
			if (r.get() == null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Object[] getPath() {
		Object[] p = new Object[refs.length];
		for (int i = 0; i < refs.length; i++) {
			// Collected slots come back as null in place; the array keeps its full length.
			p[i] = refs[i].get();
		}
		return p;
	}

	@Override
	public int getPathCount() {
		return refs.length;
	}

	@Override
	public Object getPathComponent(int index) {
		if (index < 0 || index >= refs.length) {
			throw new IllegalArgumentException("Index " + index + " is out of the specified range");
		}
		return refs[index].get();
	}

	@Override
	public Object getLastPathComponent() {
		return refs.length == 0 ? null : refs[refs.length - 1].get();
	}

	@Override
	public TreePath getParentPath() {
		// An empty or one-element path has no parent.
		if (refs.length <= 1) {
			return null;
		}
		// Copies the current referents, so a node already collected passes into the parent as a
		// reference to null, which hasUnknownTarget reports at once.
		return new WRTreePath(Arrays.copyOf(getPath(), refs.length - 1), queue);
	}

	@Override
	public TreePath pathByAddingChild(Object child) {
		if (child == null) {
			throw new NullPointerException("Null child not allowed");
		}
		// Example: [A, B] plus child C copies to length 3 and fills index 2, giving [A, B, C] with
		// the same queue.
		Object[] p = Arrays.copyOf(getPath(), refs.length + 1);
		p[refs.length] = child;
		return new WRTreePath(p, queue);
	}

	@Override
	public boolean isDescendant(TreePath path) {
		if (path == null) {
			return false;
		}
		int count = getPathCount();
		if (path.getPathCount() < count) {
			return false;
		}
		for (int i = 0; i < count; i++) {
			Object mine = getPathComponent(i);
			// A collected node of this path makes it the ancestor of nothing, even if the other
			// path has null there too.
			if (mine == null || !mine.equals(path.getPathComponent(i))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof TreePath)) {
			return false;
		}
		TreePath other = (TreePath) o;
		if (other.getPathCount() != getPathCount()) {
			return false;
		}
		for (int i = 0; i < refs.length; i++) {
			Object mine = refs[i].get();
			Object theirs = other.getPathComponent(i);
			// Unlike isDescendant, a null slot here matches a null component of the other path.
			if (mine == null ? theirs != null : !mine.equals(theirs)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		Object last = getLastPathComponent();
		// Only the last node is hashed; once it is collected the hash becomes 0.
		return last == null ? 0 : last.hashCode();
	}

	@Override
	public String toString() {
		return Arrays.toString(getPath());
	}
}

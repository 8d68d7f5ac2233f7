/*
 * Models a NAS subclient node holding NDMP flags and a unicode file-history string. Each boolean
 * has both an is- and a get- accessor that return the same field, so either name reads it.
 */
package telnerex.ida.nas;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A NAS subclient with its NDMP options (case sensitive names, Q-tree backup, unicode file history, no metafile).
 */
public class NasSubClientNode extends SubClientNode {

	public NasSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	private boolean caseSensitive;

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public boolean getCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	private boolean xQTree;

	public boolean isXQTree() {
		return xQTree;
	}

	public boolean getXQTree() {
		return xQTree;
	}

	public void setXQTree(boolean xQTree) {
		this.xQTree = xQTree;
	}

	/**
	 * Starts empty rather than null, so it can be read without a null check until a setter passes
	 * null.
	 */
	private String unicodeFH = "";

	public String getUnicodeFH() {
		return unicodeFH;
	}

	public void setUnicodeFH(String unicodeFH) {
		this.unicodeFH = unicodeFH;
	}

	private boolean skipMetafileCr;

	public boolean isSkipMetafileCr() {
		return skipMetafileCr;
	}

	public boolean getSkipMetafileCr() {
		return skipMetafileCr;
	}

	public void setSkipMetafileCr(boolean skipMetafileCr) {
		this.skipMetafileCr = skipMetafileCr;
	}
}

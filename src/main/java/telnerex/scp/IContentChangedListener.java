/*
 * Listener callback that receives the IContentProvider whose content changed.
 */
package telnerex.scp;

import telnerex.bizdata.scp.IContentProvider;

import java.util.EventListener;

public interface IContentChangedListener extends EventListener {

	public void contentChanged(IContentProvider source);
}

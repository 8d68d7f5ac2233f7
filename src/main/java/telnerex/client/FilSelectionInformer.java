/*
 * Reacts to a file picked in a server file chooser by opening it in the content viewer. It acts
 * only when a viewer is set and the selection is a ServerFile; it sets the viewer's client name
 * from the CommCell runtime, opens the file by its full path, titles the viewer with the file name
 * and remembers the parent directory.
 */
package telnerex.client;

import telnerex.components.CVContentViewer;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.filechooser.CVFileChooser;
import telnerex.cte.component.filechooser.ServerFile;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.Component;
import java.io.File;

public class FilSelectionInformer implements CVFileChooser.FileSelectionNotifier {

	private CVContentViewer viewer;
	private IContext context;
	
	public FilSelectionInformer(CVContentViewer aViewer, IContext context) {
		viewer = aViewer;
		this.context = context;
	}
	
	public void notifySelection(final Object selectedObj, final Component parent) {
		if(viewer != null && selectedObj instanceof ServerFile) {
            File file = (ServerFile)selectedObj;

			if(file != null) {
				viewer.setClientName(CommCellRuntimeContext.instance(context).getCommCellName());
				File selectedFile = file;
				String fileName = selectedFile.toString();
				viewer.openFile(fileName);
				viewer.setTitle(selectedFile.getName());
				Logger.instance().println("File Selected: " + fileName);
				// Stores the parent directory as a ServerFile so the viewer keeps the last folder
				// used.
				viewer.setPreviousSelection( new ServerFile( selectedFile.getParent() ) );
				// Places the viewer 510 pixels to the right of the chooser, at the same top edge.
				viewer.setLocation(parent.getLocation().x + 510, parent.getLocation().y);
			}
		}
	}
}

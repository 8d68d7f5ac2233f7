/*
 * Represents an unidentified media group in the library tree and serves its popup menu for
 * exporting all media, moving media and showing properties. Requests go to the GUI server with
 * this node as the reply target, and replies come back through update(). Properties are loaded by
 * sending a request and then blocking in wait() on this node's monitor. update() handles messages
 * with subtype 1024 or 1047 itself and passes all others to the superclass.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.dialog.UGDetailDialog;
import telnerex.mediamanagement.dialog.UGMoveMediaDialog;
import telnerex.mediamanagement.treenode.LibraryNode;
import telnerex.mediamanagement.treenode.MediaGroupNode;
import telnerex.mediamanagement.treenode.MediaNode;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.util.Observable;

public class UnidentifiedGroupNode extends MediaGroupNode {

	private int nMedia;
	private String lastUpdatedTime;
	
    private static final String EXPORT_ALL = TreenodeStringBank.Export_All.getI18n();
    private static final String MOVE_MEDIA = StringBank.MOVE_MEDIA_1.getI18n();
    /**
     * The array is static and returned directly by getPopupStrings, so every instance shares it
     * and any change made by a caller affects all of them.
     */
    private static final String[] popupStrings = new String[] { EXPORT_ALL, MOVE_MEDIA, "", Utilities.PROPERTIES };
    
	public UnidentifiedGroupNode(IContext ctx, IdNameItem node, int relation, boolean append, boolean isDynamic, LibraryNode libraryNode) {
		super(ctx, node.getName(), relation, append, false, isDynamic);
		// The superclass constructor receives only the name, so the group id is copied from the
		// item here.
		Id = node.getId();
		// toString() already reflects the name passed to super, so properties holds the display
		// name followed by the unidentified-media label.
		properties.addElement(toString());
		properties.addElement(TreenodeStringBank.Unidentified_Media.getI18n());
		
		m_libraryNode = libraryNode;
		setTreeIcon(ImageManager.getInstance().getIcon("unIdentifiedGPIcon"));
	}

	public int getNMedia() {
		return nMedia;
	}

	public void setNMedia(int media) {
		
		nMedia = media;
	}

	public String getLastUpdatedTime() {
		return lastUpdatedTime;
	}

	public void setLastUpdatedTime(String lastTime) {
		lastUpdatedTime = lastTime;
	}

    public String[] getPopupStrings() {
        return popupStrings;
    }

    public String getDefaultString() { return Utilities.PROPERTIES; }

    /**
     * loadProperties takes this node's monitor itself for its properties wait. The
     * Properties branch shows the dialog only after loadProperties returns, so nMedia and
     * lastUpdatedTime are filled in by then.
     */
    public void menuAction(String action) {
        if(action.equalsIgnoreCase(Utilities.PROPERTIES)) {
            boolean lockAcquired = false;

            BaseFrame.instance().setFullBusyCursor();
            loadProperties();
            BaseFrame.instance().resetFullBusyCursor();
            (new UGDetailDialog(this, true)).setVisible(true);
            if(lockAcquired) cancelLock(0);
        }else if(action.equalsIgnoreCase(EXPORT_ALL)){
			IdNameItem nodeInfo = MediaNode.showNewExportLocationDialog(null);
			
			// An id of 0 from the export location dialog ends the action before any request is
			// sent.
			if(nodeInfo.getId() == 0){
				
				return;
			}
			
			RuntimeContext.setRequestStatusMessage();
			// The casts require both the parent and the grandparent to be CommNetTreeNode
			// instances, otherwise a ClassCastException is thrown here.
			CommCellRuntimeContext.instance(getContext()).getGUIServer().exportAllMediaFromUG(((CommNetTreeNode)getParent()).getId(),
								((CommNetTreeNode)getParent().getParent()).getId(), getId(), nodeInfo.getName(), this);

        }else if(action.equalsIgnoreCase(MOVE_MEDIA)){
        	UGMoveMediaDialog umd = new UGMoveMediaDialog(this);
    		umd.setVisible(true);
        }
    }

    public String getName() {
        return toString();
    }

    public void setName(String name) {
        setUserObject(name);
    }
    
    public void setId(int ugId){   	
    	Id = ugId;
    }

    /**
     * synchronized is required because wait() must hold this node's monitor, otherwise it throws
     * IllegalMonitorStateException. That exception would be caught and printed below, so the
     * method would return without waiting.
     */
    public synchronized void loadProperties() {
        
    	RuntimeContext.setRequestStatusMessage();
    	CommCellRuntimeContext.instance(getContext()).getGUIServer().getUnidentifiedGroupProperties(0,  getLibraryID(), getId(), this);
        
        try {
            wait();
        }catch(Exception e) {
            System.err.println("Handled Exception: " + e);
            e.printStackTrace();
        }
    }
    
    public void loadFromServer() { // requests the children of this UG
		RuntimeContext.setRequestStatusMessage();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getUnidentifiedGroupChildren(0, getLibraryID(), getId(), 0, this);
    }
    
    @Override
    public void update(Observable o, Object arg) {
		
    	GUIMessageIterator uioval = (GUIMessageIterator)arg;
		int subtype = uioval.getSubType();
		int itype = -1;
		// A 1047 reply also takes the non-1024 branch under type 9, where the property items are
		// parsed.
		if (subtype != 1024 && subtype != 1047) {
			super.update(o, arg);
		}else {
			int retval = 0;
			
			switch (uioval.getType()) {

			case 8:

				// For type 8 messages, explorers are notified, releaseWaitingThreads is called,
				// and the busy cursor, progress and status message are reset.
				notifyAllExplorers(-1);
				releaseWaitingThreads();
				BaseFrame.instance().resetCursor();
				RuntimeContext.instance().setProgress(0);
				RuntimeContext.resetStatusMessage();

				break;
			case 9: // Get GUI Response (sub type)
				try {

					Object[] result = new Object[] { "noOfItems="	+ uioval.getNoOfItems() };
					Logger.instance().println(result);

					if (subtype == 1024) {
						int action = 0;
						RuntimeContext.setResponseStatusMessage();
						// action carries over between items, so a 4001 item sets the code for the
						// 2051 items that follow it. For example, 4001 with value 6 followed by
						// 2051 with value 1 clears all logical children. If a 2051 item comes
						// before any 4001, action stays 0, and only a result of 0 has any effect.
						while (uioval.next()) {
							itype = uioval.getItemType();
							Object[] result1 = new Object[] { "Received type="
									+ itype + ";size=" + uioval.getItemSize() };
							Logger.instance().println(result1);

							// 4001 carries the action code, 2051 its result
							if (itype == 4001) {
								action = uioval.readInt();
								continue;
							}
							if (itype == 2051) {
								retval = uioval.readInt();

								if (action == 6 && retval == 1) {
									removeAllLogicalChildren();
									notifyAllExplorers(-1);
								} else if (action == 18 && retval == 1) {
									((LibraryNode) getParent())
											.reloadChildren();
								} else if (retval == 0) {
									// When the result is 0, the error text is read from the
									// message's next UTF string.
									Utilities.showErrorMessage(
											uioval.getUTFString(),
											StringBank.ERROR.getI18n());
								}
							}
						}

						RuntimeContext.resetStatusMessage();

					} else {

						// Each 2289 item is read as an int media count followed by a UTF time
						// string, in that order. If several 2289 items arrive, the last one's
						// values are kept.
						while (uioval.next()) {

							if (uioval.getItemType() == 2289) {
								int noOfMedia = uioval.readInt();
								String utfStringData = uioval.getUTFString();
								setNMedia(noOfMedia);
								setLastUpdatedTime(utfStringData);
								Object[] result1 = new Object[] { "ug nMedia=",
										noOfMedia, ";lastUpdateTime=",
										utfStringData
								};
								Logger.instance().println(result1);
							}
						}
					}
				}

				catch (IOException _ex) {
					// An IOException ends parsing partway through the message, so the status
					// message reset for subtype 1024 is skipped.
					_ex.printStackTrace();
				}
				break;
			}
		}
	}

}

/*
 * Application node in the tree that adds a restore action, a special new-instance dialog and
 * parsing of the instance list the server returns. Choosing the restore menu entry opens a browse
 * option dialog for this application's id, while other actions go to the superclass. When the
 * node's id is 128, new instances get a DocumentumInstancePropertyDialog and parsed instances get
 * Oracle and DB2 property objects attached. handleInstanceReturn reads a stream of typed items,
 * gathers per-instance values in local variables and turns them into an InstanceNode each time
 * item type 2052 arrives; message type 8 then finishes the batch.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.dialog.DocumentumInstancePropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.Ida.DB2Properties;
import telnerex.msgs.Ida.DocumentumInstanceProperties;
import telnerex.msgs.Ida.OracleCtrlFileAutobackup;
import telnerex.msgs.Ida.OracleDBProperties;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.sys.RuntimeContext;

public class NewApplicationNode extends ApplicationNode
{

    
    public NewApplicationNode(IContext context, String name, int id)
    {
        super(context, name, id);
        // The subclient id stays 0 until setDocumentumSubclientId is called.
        documentumSubclientId = 0;
    }

    public void updateProperties()
    {
        // Only the first column label is replaced; the superclass then performs its normal
        // property update.
        columnNames.set(0, TreenodeStringBank.Instance1.getI18n());
        super.updateProperties();
    }

    public void menuAction(String action)
    {
        // Actions are matched on the localized label text, so the comparison depends on the
        // current language strings.
        if(action.equals(StringBank.RESTORE.getI18n()))
            browseDocumentumAction(true);
        else
            super.menuAction(action);
    }

    public void browseDocumentumAction(boolean restore)
    {
        BrowseOptionDialogBeta browseoptiondialogbeta = new BrowseOptionDialogBeta(this, true, restore);
        // The dialog is given this application's id so it browses data for this application.
        browseoptiondialogbeta.setAppID(getId());
        browseoptiondialogbeta.setVisible(true);
    }

    @Override
    public void createNewInstanceAction()
    {
        if(getId() == 128)
        {
            // A placeholder instance with id 0 and an empty name gets this node as parent but is
            // not added to the children here; the dialog edits it together with fresh
            // DocumentumInstanceProperties.
            InstanceNode instancenode = new InstanceNode(getContext(), 0, "");
            instancenode.setParent(this);
            DocumentumInstancePropertyDialog documentuminstancepropertydialog = new DocumentumInstancePropertyDialog(instancenode, new DocumentumInstanceProperties(), true);
            documentuminstancepropertydialog.setVisible(true);
        }
        else
        {
            super.createNewInstanceAction();
        }
    }

    @Override
    protected void handleInstanceReturn(GUIMessageIterator guimessageiterator)
    {
        int index;
        // Message types other than 8 and 9 are ignored.
        switch(guimessageiterator.getType()) 
        {
        case 8: // '\b'
            // Type 8 ends a listing: the lock is released, children are sorted once for the whole
            // batch, explorers are notified, and the cursor and progress bar are reset.
            releaseLock();
            sortChildren();
            notifyAllExplorers(-1);
            BaseFrame.instance().resetCursor();
            RuntimeContext.instance().getStatusBar().setProgress(0);
            break;

        case 9: // '\t'
            try
            {
                // These locals carry state across items, so each instance's values must arrive
                // before its closing item 2052. The id/name item and the Oracle and DB2 objects
                // are replaced after each instance, but markedForDelete, xmlObject, description
                // and encryptionType keep their last value and pass to the next instance unless
                // resent.
                int processed = 0;
                int noOfItems = guimessageiterator.getNoOfItems();
                IdNameItem idnameitem = null;
                boolean markedForDelete = false;
                Object xmlObject = null;
                OracleDBProperties oracledbproperties = new OracleDBProperties();
                DB2Properties db2properties = new DB2Properties();
                String description = "";
                int encryptionType = 0;
                while(guimessageiterator.next()) 
                {
                    int itemType = guimessageiterator.getItemType();
                    if(itemType == 2052)
                    {
                        // The closing item's payload is discarded; the node is built from the
                        // values gathered since the previous instance.
                        guimessageiterator.discard();
                        InstanceNode instancenode = new InstanceNode(getContext(), idnameitem.getId(), idnameitem.getName());
                        instancenode.setMarkedForDelete(markedForDelete);
                        if(getId() == 128)
                        {
                            // For id 128 the decoded XML object is cast to
                            // DocumentumInstanceProperties and given this instance's Oracle and
                            // DB2 objects; if the cast or any other step throws, the catch below
                            // ends parsing of the rest of the message.
                            DocumentumInstanceProperties documentuminstanceproperties = (DocumentumInstanceProperties)xmlObject;
                            documentuminstanceproperties.setOracleProperties(oracledbproperties);
                            documentuminstanceproperties.setDB2Properties(db2properties);
                        }
                        instancenode.setXmlObject(xmlObject);
                        instancenode.setDescription(description);
                        instancenode.setEncryptionType(encryptionType);
                        add(instancenode);
                        idnameitem = null;
                        // Fresh objects keep one instance's Oracle and DB2 settings from carrying
                        // into the next.
                        oracledbproperties = new OracleDBProperties();
                        db2properties = new DB2Properties();
                    }
                    else if(itemType == 2011)
                    {
                        idnameitem = guimessageiterator.getIdNameItem();
                        Logger.instance().println(new Object[] {
                            idnameitem
                        });
                    }
                    else if(itemType == 7501)
                    {
                        int value = guimessageiterator.readInt();
                        Logger.instance().println(new Object[] {
                            Integer.valueOf(value)
                        });
                        // Any nonzero value marks the instance for deletion.
                        markedForDelete = value != 0;
                    }
                    else if(itemType == 9002)
                    {
                        String value = guimessageiterator.getUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        xmlObject = XMLDecoder.decode(value);
                    }
                    else if(itemType == 4105)
                    {
                        int value = guimessageiterator.readInt();
                        Logger.instance().println(new Object[] {
                            Integer.valueOf(value)
                        });
                        // The client id is stored in both the Oracle and DB2 objects, but only for
                        // id 128; otherwise the value is read and dropped.
                        if(getId() == 128)
                        {
                            oracledbproperties.setClientId(value);
                            db2properties.setClientId(value);
                        }
                    }
                    else if(itemType == 10012)
                    {
                        // User names arrive encrypted and are decrypted here; the Oracle user
                        // account, connect string and catalog connect each receive their own user
                        // name, password and instance items.
                        String value = guimessageiterator.getDecryptedUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        oracledbproperties.getUserAccount().setUserName(value);
                    }
                    else if(itemType == 2408)
                    {
                        String value = guimessageiterator.getDecriptedPassword();
                        // getBytes turns the decrypted password into bytes using the platform
                        // default charset.
                        oracledbproperties.getUserAccount().setPassword(value.getBytes());
                    }
                    else if(itemType == 10011)
                    {
                        String value = guimessageiterator.getUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        oracledbproperties.setOracleHome(value);
                    }
                    else if(itemType == 10046)
                    {
                        int flags = guimessageiterator.readInt();
                        // Only bit 0 of the flags is used: a value of 3 turns catalog connect on,
                        // a value of 2 turns it off.
                        oracledbproperties.setUseCatalogConnect((flags & 1) != 0);
                    }
                    else if(itemType == 9456)
                    {
                        String value = guimessageiterator.getUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        // As with the client id, the instance name fills both objects only for id
                        // 128.
                        if(getId() == 128)
                        {
                            oracledbproperties.setInstance(value);
                            db2properties.setInstanceName(value);
                        }
                    }
                    else if(itemType == 10040)
                    {
                        String value = guimessageiterator.getDecryptedUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        oracledbproperties.getConnectString().setUserName(value);
                    }
                    else if(itemType == 10041)
                    {
                        String value = guimessageiterator.getDecriptedPassword();
                        oracledbproperties.getConnectString().setPassword(value.getBytes());
                    }
                    else if(itemType == 10042)
                    {
                        String value = guimessageiterator.getUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        oracledbproperties.getConnectString().setInstance(value);
                    }
                    else if(itemType == 10120)
                    {
                        String value = guimessageiterator.getDecryptedUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        oracledbproperties.getCatalogConnect().setUserName(value);
                    }
                    else if(itemType == 10121)
                    {
                        String value = guimessageiterator.getDecriptedPassword();
                        oracledbproperties.getCatalogConnect().setPassword(value.getBytes());
                    }
                    else if(itemType == 10122)
                    {
                        String value = guimessageiterator.getUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        oracledbproperties.getCatalogConnect().setInstance(value);
                    }
                    else if(itemType == 10187)
                    {
                        int value = guimessageiterator.readInt();
                        Logger.instance().println(new Object[] {
                            Integer.valueOf(value)
                        });
                        // Linear search for the enum constant whose getEnumValue equals the read
                        // value; if none matches, the properties object keeps whatever setting it
                        // already had.
                        OracleCtrlFileAutobackup autobackups[] = OracleCtrlFileAutobackup.values();
                        index = 0;
                        do
                        {
                            if(index >= autobackups.length)
                                break;
                            if(autobackups[index].getEnumValue() == value)
                            {
                                oracledbproperties.setCtrlFileAutobackup(autobackups[index]);
                                break;
                            }
                            index++;
                        } while(true);
                    }
                    else if(itemType == 10049)
                    {
                        int value = guimessageiterator.readInt();
                        Logger.instance().println(new Object[] {
                            Integer.valueOf(value)
                        });
                        oracledbproperties.setBlockSize(value);
                    }
                    else if(itemType == 13014)
                    {
                        String value = guimessageiterator.getDecryptedUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        db2properties.getUserAccount().setUserName(value);
                    }
                    else if(itemType == 13015)
                    {
                        String value = guimessageiterator.getDecriptedPassword();
                        db2properties.getUserAccount().setPassword(value.getBytes());
                    }
                    else if(itemType == 13013)
                    {
                        String value = guimessageiterator.getUTFString();
                        Logger.instance().println(new Object[] {
                            value
                        });
                        db2properties.setHome(value);
                    }
                    else if(itemType == 9469)
                    {
                        String value = guimessageiterator.getUTFString();
                        Logger.instance().println(new Object[] {
                            (new StringBuilder()).append("DOCUMENTUM_DB2_DATABASE_NAME_ITEM = ").append(value).toString()
                        });
                        db2properties.setDbName(value);
                    }
                    else if(itemType == 2407)
                    {
                        description = guimessageiterator.getUTFString();
                        Logger.instance().println(new Object[] {
                            description
                        });
                    }
                    else if(itemType == 9061)
                    {
                        encryptionType = guimessageiterator.readInt();
                        Logger.instance().println(new Object[] {
                            (new StringBuilder()).append("FOUR_WAY_ENCRYPTION_FLAG  = ").append(encryptionType).toString()
                        });
                    }
                    else
                    {
                        // Unknown item types are discarded and the loop moves on.
                        guimessageiterator.discard();
                    }
                    // Progress is set before processed is incremented, so it lags by one item:
                    // with 4 items the bar shows 0, 25, 50 and 75, and only the type 8 message
                    // resets it.
                    RuntimeContext.instance().getStatusBar().setProgress((100 * processed) / noOfItems);
                    processed++;
                }
            }
            catch(Exception exception)
            {
                // A failure stops reading the remaining items; nodes already added stay, and lock
                // release and sorting wait for the type 8 message.
                exception.printStackTrace();
            }
            break;
        default:
            break;
        }
    }
    public void setDocumentumSubclientId(int documentumSubclientId)
    {
        // Stored only on this node; within this class nothing reads it except the getter.
        this.documentumSubclientId = documentumSubclientId;
    }

    public int getDocumentumSubclientId()
    {
        return documentumSubclientId;
    }

    
    private int documentumSubclientId;
}

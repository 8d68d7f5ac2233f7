/*
 * Sends one discovery request for an entity, built from the entity, a user name, a password, a
 * domain and a discovery id, then shows a progress dialog. Replies come to update on this object,
 * which is registered as the observer of the request's message queue. Replies of type 9 add named
 * items to userList, type 8 disposes the dialog, and subtype 1024 stores an error item in resp.
 * Once setVisible returns, getList shows resp's name as an error if one was set, and returns
 * userList. userList, resp and progressDialog are the state shared between getList and update.
 */
package telnerex.net;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialogEx;
import telnerex.ida.common.Utils;
import telnerex.ida.xChange.mailbox.AutoDiscoverPanel;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.GridBagLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class GetADUserAndGroupNames implements ObserverEx
{
    /**
     * Filled by update with IdNameItem id 1 for 9033 items and id 2 for 9034 items; it is never
     * cleared, so a second getList call on the same object appends to the first result.
     */
    private List userList = new ArrayList();
    JComponent sourceComp;
    /**
     * Set from a subtype 1024 reply; when it is non-null after the dialog, getList reports its
     * name as an error.
     */
    IdNameItem resp;
    PropertyDialogEx progressDialog;
    /**
     * Stays 0 when the two-argument constructor is used; update compares it with
     * AutoDiscoverPanel.AD_AFFINITY.
     */
    private int adType;
    public static final int GET_AD_GROUPS_ONLY = 1;
    public static final int GET_AD_USERS_ONLY = 2;
    public static final int GET_AD_USERS_USERGROUPS = 3;
    private int appType;
    private IContext context;


    public GetADUserAndGroupNames(IContext context, JComponent sourceComp )
    {
        this.context = context;
        this.sourceComp = sourceComp;
    }
   
    public GetADUserAndGroupNames(IContext context, JComponent sourceComp, int adType )
    {
        this.context = context;
        this.sourceComp = sourceComp;
        this.adType = adType;
    }
    

    public List getList(CvEntity entity, int discoveryId,String userName, char [] password, String domainName)
    {
        // The entity's context replaces the one given to the constructor, so the queue, network
        // thread and server below all use the entity's.
        this.context = entity.getContext();
        MessageQueue messageQueue = new MessageQueue(getContext());
        messageQueue.addObserver(this);
        // The queue's id is the sequence number of every message sent here, so the replies reach
        // this queue and therefore update.
        int sqn = messageQueue.getId();
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        appType = entity.getApplicationId();
        CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
        UTFOuputStream stream = new UTFOuputStream(baos);
        // Begin and end messages carry the same code 195 and sequence number as the sub message
        // they bracket.
        CommCellRuntimeContext.instance(getContext()).getGUIServer().sendCDRBeginMessage(195, sqn);
        try
        {
            stream.writeAppIdItem(entity);         
            stream.writeNameItem(2401,userName);
            stream.writePasswordItem(2408,new String(password));             
             
            stream.writeNameItem( 9019,domainName );           
            stream.writeIDItem(9035, discoveryId);        
                 
            stream.writeEndItem();
            // The item count is written after the end item.
            stream.writeItemCount();
            new GUIMessage(getContext(), 47, 195, sqn, baos ).sendSub();
          
        }
        catch ( IOException e )
        {
            // On an IOException the end message is still sent and the dialog still shown.
            Logger.instance().println( e );
        }
        CommCellRuntimeContext.instance(getContext()).getGUIServer().sendCDREndMessage(195, sqn);
        // Kept in a field so that update can dispose of it when a type 8 reply arrives.
        progressDialog = new ProgressDialog();
        progressDialog.setSize(450, 150);
        progressDialog.setLocationRelativeTo(sourceComp);
        progressDialog.setVisible(true);

        if(resp!=null)
            Utilities.showErrorMessage( sourceComp, resp.getName());
        return userList;
    }

    class ProgressDialog extends PropertyDialogEx
    {
        public ProgressDialog()
        {
            setTitle(NetStringBank.Discovering666.getI18n());
            JPanel panel1 = new JPanel( new GridBagLayout() );
            JSLabel pleaseWait = new JSLabel(NetStringBank.Please_wait666.getI18n());
            Utils.addRow( panel1, null, pleaseWait );    

            JProgressBar jp = new JProgressBar();
            jp.setIndeterminate(true);
            Utils.addRow( panel1, null, jp, true );           
            Utils.fillRemaining(panel1);
            getContentPane().add(panel1);
            // The button pane keeps only the cancel button.
            buttonPane.removeAll();
            buttonPane.add( cancelButton );
        }
    }

    public void update(Observable arg0,Object arg1)
    {
        GUIMessageIterator iter = (GUIMessageIterator)arg1;
        // notify wakes one thread waiting on this object's monitor, if any; the reply does not
        // close the progress dialog.
        if(iter.getSubType() ==1024){
            try{
                while(iter.next())
                {
                    int item = iter.getItemType();
                    if(item==2051)
                    {                   
                        resp = iter.getIdNameItem();
                        synchronized(this)
                        {
                           notify();
                        }                       
                    }

                }
            }catch(IOException ex)
            {
                ex.printStackTrace();
            }
           
        }
        else if ( iter.getSubType() == 196)
        {
            switch ( iter.getType() )
            {
                case 8:
                    // Skipped when no dialog has been created yet.
                    if(progressDialog!=null)
                        progressDialog.dispose();
                    synchronized(this)
                     {
                        notify();
                     }                              
                    break;
                case 9:
                    try
                    {
                        int no = iter.getNoOfItems();
                        Logger.instance().println("Number of Items = " + no );
                        while( iter.next() )
                        {
                            int item = iter.getItemType();
                            // The item size is read and not used.
                            iter.getItemSize();
                            
                            if ( item == 9033 )
                                userList.add(new IdNameItem(1,iter.getUTFString()));
                            else if( item == 9034 )
                            {
                                // For the AD_AFFINITY type, or an Exchange mailbox application
                                // type, 9034 items are not added to the list.
                                if( adType == AutoDiscoverPanel.AD_AFFINITY || GUIMessage.isExchangeMailboxAppType(appType)  )
                                    ;
                                else
                                        userList.add(new IdNameItem(2,iter.getUTFString()));
                            }                             
                            else
                                iter.discard();
                        }
                    }
                    catch( IOException e )
                    {
                        Logger.instance().println( e );
                    }
                    break;
                default:
                    break;
            }
        }
    }

        /**
     * @return Returns the context.
     */
   public IContext getContext()
    {
        return this.context;
    }

}

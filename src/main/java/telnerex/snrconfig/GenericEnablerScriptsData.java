package telnerex.snrconfig;

import telnerex.net.IdNameItem;

/**
 * This is the model that encapsulates all scripts and associated user details
 */
public class GenericEnablerScriptsData
{

    /**
     * Paths default to empty strings so panels can use them as initial text without null checks.
     */
    public String createScriptPath = "";
    public String deleteScriptPath = "";
    public String recoverScriptPath = "";
    private IdNameItem client = new IdNameItem(0,""); // NOI18N
    public IdNameItem user = new IdNameItem(0,""); // NOI18N
    public String password = "";

    
    public IdNameItem getClient()
    {
        // Returns a copy so callers cannot change the stored client through the returned item.
        return client.copy();
    }

    public void setClient(IdNameItem client)
    {
        this.client = client;
    }
    

}

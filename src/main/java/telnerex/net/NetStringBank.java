/*
 * Holds the user-visible strings of the network layer as enum constants, each with an English
 * default in its @Text annotation. getI18n resolves a constant through a resource bundle that is
 * loaded once for the whole enum and caches the result in that constant. Callers use a constant's
 * getI18n() rather than the annotation text directly.
 */
package telnerex.net;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum
    NetStringBank         
    implements
    I18nAware                  
{

	/**
	 * Each annotated text is the default for its constant; the constant itself is passed to
	 * EnumUtil.getI18n as the lookup key.
	 */
	@Text	(
	    text = "Console has been idle for a long time. Do you want to stay connected?"
	)
	net_AsyncMessageProtocolHandler_key1,

		
	@Text	(
	    text = "Error. Unable to establish a secure connection."
	)
	Error6_Unable_to_establish_a_secure_connection6,
	
	@Text	(
	    text = "Establishing secure connection, please wait..."
	)
	Establishing_secure_connection5_please_wait666,	
	
	@Text	(
	    text = "Discovering..."
	)
	Discovering666,		
	
	@Text	(
	    text = "Please wait..."
	)
	Please_wait666,		
	

	@Text	(
	    text = "Error: Cannot retrieve the default task priority."
	)
	Error7_Cannot_retrieve_the_default_task_priority6,

	@Text   (
           text = "Error: Cannot retrieve the export locations."
    )
    Error7_Cannot_retrieve_the_export_locations6,
    
	@Text   (
           text = "Beginning export location list retrieval."
    )
    Beginning_export_location_list_retrieval6,
    
    @Text   (
           text = "Successfully retrieved export locations."
    )
    Successfully_retrieved_export_locations6,
    @Text	(
			text = "Error: Unable to fetch global filters"
	)
	Error7_Unable_to_fetch_global_filters,
 
	@Text (
		text = "Error: Unable to query Echoview Enabler installation status."
	)
	net_GetIsEchoviewEnablerInstalled_key1,    
	
	@Text   (
           text = "Error: Cannot query hot spot status."
    )
    Error7_Cannot_query_hot_spot_status6,	

	@Text (
		text = "Error: Unable to query Quick Recovery Agent installation status."
	)
	net_GetIsReplicationIdaInstalled_key1,

	@Text (
		text = "Error: Unable to retrieve Oracle instances under Quick Recovery Agent."
	)
	net_GetOracleInstancesForQRAgent_key1,

	   
	@Text(
    	text = "Socket Write Error"
	)
	Socket_Write_Error,

	@Text (
		text = "Transmitting data to server failed!"
	)
	Transmitting_data_to_server_failed18,
	   
	@Text(
    	text = "GUI Browser"
	)
	GUI_Browser,
	
	@Text(
    	text = "GUI Applet"
	)
	GUI_Applet,
	
	@Text(
    	text = "Pre-Selected Backup Type"
	)
	Pre15Selected_Backup_Type,
	
	@Text(
    	text = "Trying Data Collection"
	)
	Trying_Data_Collection,
	@Text(
    	text = "Mail server size limit"
	)
	Mail_server_size_limit,
	@Text (
    	text = "Error: Cannot create install updates request."
	)
	Error7_Cannot_create_install_updates_request6,
	@Text(
		text = "Kill Pending"
	)
	Kill_Pending,
	@Text(
		text = "Stop Pending"
	)
	Stop_Pending,
	@Text(
		text = "Interrupt Pending"
	)
	Interrupt_Pending,
	@Text(
		text = "Completed with errors"
	)
	Completed_with_errors,
	@Text(
		text = "Dangling"
	)
	Dangling,
	@Text(
		text = "Queued"
	)
	Queued,

	@Text   (
           text = "No. of Jobs:"
	)
	No6_of_Jobs7,

	@Text  (
	       text  = "Hard Errors:- Side A:"
	)
	Hard_Errors715_Side_A7,

	/**
	 * The leading newline puts this text on its own line when appended after the hard error
	 * counts.
	 */
	@Text   (
	   text = "\n Soft Errors:- Side A:"
	)
	__Soft_Errors715_Side_A7,
	@Text	(
			text = "Side B:"
	)
	Side_B7,	



	@Text	(
			text = "Indexed Data Shredder"
	)
	Indexed_Data_Shredder,

	@Text (
			text = "Network connection closed by server.\nThe CommCell Console will be terminated."
	)
	net_NetworkThread_key1,

	/**
	 * This and the next constant carry the same default text, so either gives the same English
	 * message unless the bundle sets them apart.
	 */
	@Text  (
	    text = "Connection to CommServe lost.\nThe CommCell Console will be terminated."
	)
	net_NetworkThread_key6,
	

	@Text (
		text = "Connection to CommServe lost.\nThe CommCell Console will be terminated."
	)
	net_NetworkThread_key7,
	
	
	@Text(
		text = "Exception: unknown error. \nThe CommCell Console will be terminated."
	)
    net_NetworkThread_key4,
    
    /**
     * Phrased as a question, unlike the termination messages above.
     */
    @Text (
			text = "Connection to CommServe is lost. Do you want to reconnect?"
	)
    net_NetworkThread_key8,

    @Text(
    	text = "Session timed out, you will need to log back in."
    )
    net_NetworkThread_key10,
    
    @Text
    (
    	text = "Connection Error"
    )
    Connection_Error,
   
    @Text
    	(
    		text = "Data on Media and Aging Forecast"
    	)
    	Data_on_Media_and_Aging_Forecast,
   
   
    @Text
    	(
    		text = "Data Retention and Compliance"
    	)
    	Data_Retention_and_Compliance,
    	
	   @Text
	    (
	    	text = "Disk Library Maintenance"
	    )
	   	Magnetic_Library_Maintanence,
	   	

	   @Text
		    (
		    	text = "Information Management"
		    )
   		  	Information_Management,
   		  	
   		@Text
	    (
	    	text = "Tracking"
	    )
	    	Tracking,

	    @Text
	    (
	    	text = "Media Information"
	    )
	    	Media_Information,

	    @Text
	    (
	    	text = "CommCell Readiness"
	    )
	    	CommCell_Readiness,
	    	
	    @Text
	    (
	    	text = "Audit Trail"
	    )
	    	GUI_Audit_Trail,

	    /**
	     * The brackets are part of the text itself.
	     */
	    @Text(
	    	text  = "[All Computers]"
	    )
	    _11All_Computers13,
	    
	    @Text (
	    	text  = "Admin:" 
	    )
	    Admin7,
	    
	    @Text (
	    	text  = "Task Name:" 
	    )
	    Task_Name7,	   
	    
	    @Text (
	    	text  = "Data Agent:" 
	    )
	    Data_Agent7,
	    
	    @Text (
	    	text  = "Paths:" 
	    )
	    Paths7,
	    
	    @Text (
	    	text  = "Instance" 
	    )
	    Instance,
	    
	    @Text (
	    	text  = "(File/File Group Subclients)" 
	    )
	    _3File26File_Group_Subclients4,
	    
	    @Text (
	    	text  = "(Default Subclients)" 
	    )
	    _3Default_Subclients4,
	    
	    @Text (
	    	text  = "(Transaction Log Subclients)" 
	    )
	    _3Transaction_Log_Subclients4,
	    
	    @Text (
	    	text  = "Client" 
	    )
	    Client,
	    
	    @Text (
	    	text  = "Application" 
	    )
	    Application,
	    
	    @Text (
	    	text  = "BackupSet" 
	    )
	    BackupSet,
	    
	    @Text (
	    	text  = "Backup Set" 
	    )
	    Backup_Set,
	    
	    @Text (
	    	text  = "Subclient" 
	    )
	    Subclient,
	    
	    
	   @Text (
	    	text  = "File Already Exists" 
	    )
	    File_Already_Exists,
	    
        Message,

        @Text (
	    	text  = "File Already Exists .Do you want to Replace?" 
	    )
	    File_Already_Exists_Do_you_want_to_Replace,


        @Text (
	    	text  = "Failed to Save the Script" 
	    )
	    Failed_to_Save_the_Script,
		@Text(
            text = "Unable to receive response from CommServe. Check network connectivity and the status of the CommServe."
        )
        net_TimeoutObject_key1,
		
		/**
		 * Kept last and marked localise=false; the static initializer passes it to getBundle.
		 */
		@Text (localise = false)
	    _END_,
		;
		
		/**
		 * One bundle is shared by every constant.
		 */
		@Text (localise = false)
    	static ResourceBundle rb;
		
	static {
		// Enum static initializers run after all constants are built, so _END_ exists here and rb
		// is set before any outside call to getI18n.
		rb = CVResourceBundle.getBundle(_END_);
	}
		
	/**
	 * A per-constant cache, null until the first getI18n call on that constant.
	 */
	@Text (localise = false) 
	String str = null;

	
	public String getI18n()
	{
		// The first call does the lookup and later calls return the cached string, so a change to
		// the bundle after that is not seen.
		if ( str == null)
		    str = EnumUtil.getI18n(rb,this);

		return str;
	}

}

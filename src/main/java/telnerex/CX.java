/*
 * Launches the desktop console from the command line. main hands the raw arguments to
 * ArgumentParser, which reads host and port by position and the rest as -key=value pairs into the
 * static fields of ConsoleParams. main then reads those fields to set up Logger, optionally starts
 * CVMonitor, checks the Java policy file on web-start launches, sets the OEM type and starts
 * GalaxyGUIConsole. ConsoleParams is mutable state shared across the process, so parsing must
 * finish before anything reads it. The static block selects the legacy merge sort when CX loads,
 * before main runs. CryptorCmd is a separate byte substitution helper, and createTempWorkingDir
 * makes a scratch folder on request.
 */
package telnerex;

import com.jidesoft.utils.Lm;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.Utilities;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVMonitor;
import telnerex.cte.util.Logger;
import telnerex.features.autoupdate.GUIAutoUpdate;
import telnerex.oem.OEMType;
import telnerex.sys.GalaxyGUIConsole;
import telnerex.sys.SSOManager;

import java.applet.AppletContext;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JApplet;

/**
 * Used through its static members; main passes no applet context to the console.
 */
public class CX extends JApplet{

	
/**
 * Used when the first two positional arguments are absent; DEFAULT_OEM_ID is the oemType when no
 * -oemid is given.
 */
public final static String DEFAULT_HOST = "localhost";
/**
 * When the first argument equals this exact text, the host comes from
 * GUIAutoUpdate.getCommServeHostName instead of the argument itself.
 */
public final static String COMMSERVE_PLACEHOLDER = "@@COMMSERVE@@";
public final static String DEFAULT_PORT = "8401";
 public final static int DEFAULT_OEM_ID = 1;
    
static {
     //Enable the legacy merge sort
	 System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
 }

	 /**
	  * Holds every launch setting as a static field, one copy per JVM; the initial values are what
	  * the console runs with when an argument is absent. ArgumentParser writes them once in main
	  * before the console starts, and other code reads them directly.
	  */
	 public static class ConsoleParams {
		 		public static boolean loggingEnabled;
		        public static boolean logToFile = false;
				/**
				 * -1 means no level was given; main calls Logger.setLevel only for values above
				 * -1.
				 */
				public static int logLevel = -1;
				public static int vsaClientIdDebug;
		        public static boolean webStart;
		        /**
		         * Overwritten by the first positional argument, or by the CommServe lookup when
		         * that argument is the placeholder.
		         */
		        public static String host = DEFAULT_HOST;
		        public static String port = DEFAULT_PORT;
		        public static int oemType = DEFAULT_OEM_ID;
		        public static boolean ssoDisabled;
		        public static boolean notesGui = false;
		        public static String notes_client_name = "";
		        public static String notes_instance_name = "";
		        public static String notes_browse_path = "\\";
		        /**
		         * Set from -session after any text up to the first colon is removed; a non-empty
		         * result turns on notesGui.
		         */
		        public static String session;
		        public static boolean oldScheduler = false;
		        public static boolean oldViewScheduler = false;
		        public static boolean oldRestoreScheduler = false;
				public static String workspace;
				public static String userName;
				public static String password;
				public static long PPID;
				public static boolean isRPCConnection;
				public static String webProxyServerURL;
				public static boolean hideEraseData = true;
				public static int searchRangeDays = 30;
				public  static boolean isAllCertTrusted =false;
				public static boolean isFireWallEnabled =false;
				public static String proxyHostName;
				/**
				 * Stays null unless -proxyport is given; isFireWallEnabled becomes true only when
				 * both this and proxyHostName are set.
				 */
				public static Integer proxyPort;
				public static boolean noExternalise;
				public static String userLanguage = "";
				public static String userCountry = "";
				public static boolean oldBrowse = false;
				public static boolean isCISearchEnabled = false;
				public static String exchangeDestinationFolder;
				public static boolean isVMWareEZScreens = false;
				public static boolean restrictToExpressOem = false;
				public static boolean nologinprompt = true;
				public static boolean localeSelection = false;
				public static String getStartedFolder;
				public static String getStartedTestJar = "getstarted";
				public static boolean isnewprotocol = false;
				public static boolean useNewProtocolForClientGroup = true;
				public static boolean multiCommCell = false;
				public static boolean useNewProtocolForBrowse = true;
				public static boolean isVMNewChangesSupported = true;
				public static Integer xchange_server_clientid = null;
				public static boolean showLogMonitoring = false;
				public static boolean enableRemoteMonitor = false;
				public static boolean isloadingFromWeb;
				/**
				 * When given, holds the -samltoken value prefixed with "SAML ", e.g.
				 * -samltoken=abc gives "SAML abc".
				 */
				public static String samltoken = null;
				
		    }
	    
		/**
		 * Substitutes each byte using one of sixteen rows chosen by the byte's position modulo 16,
		 * so positions 0 and 1 use different rows while positions 0 and 16 share row 0. The rows
		 * are filled once by the static block when the class loads.
		 */
		public static class CryptorCmd
	    {
	        //seed for each block of chars
	        private static final int seedLength	= 16;
	        /**
	         * Each row maps a character's offset from 32 to an output byte, and decrypt searches
	         * the same row to reverse it.
	         */
	        private static byte[][] seed		= new byte[seedLength][];
	        
	        static
	        {
	            try
	            {
	                seed[0] = "Y_CPa]2MQ<-k*rpS0+~cR6@)%wbJ\\E84uGzOi,sZ.?7\u00a65do&gf;VAF[It:Kq/WnH|yeB\"}^>!9{h3`TL'Uj1Nlv$#Dx(Xm".getBytes();
	                seed[1] = "0TJ,&D<\u00a6p8P\"c\\4eGLM9{dag;b-Q@)CK/$i5S*HxI21f}zBNs%|#r_hWAtnqEUvuj]wkym:+(X.?`[YF~6>ZlR^'OV!73o".getBytes();
	                seed[2] = "%?]@$X<HKOJAt#,7){`>z!Z}qU[+|VTwFly\u00a6^B9iN4YgnLP*_;2vR:Qp&I-sj6bk8fDWurCmEMaSoxch(~/.eG1\\\"d5'30".getBytes();
	                seed[3] = "C40FbaP1\u00a6GDkx_nE(gV}[$hyO-\"z!:*rMsU5)%]l~^e|L.dT\\@3o7/j>S?<,&m+Yc6i9uK8WQpf;RqB#Zt'XwIA2J`vNH{".getBytes();
	                seed[4] = "trYC:@G<)P$BkWJ5x*28^fj3wdZ+,%#H>F.VTNu_p`'iXa&lA1]0/|ySMREqKvQ~}U?6749h\\\"mnzs-!O;\u00a6{cI[DgL(eob".getBytes();
	                seed[5] = "LKAxp8El[R*W5muY\"'c6H$Q]za+^;C09BgrIJ%#{NqDvo3b&?i>dF\\)}e_:Pkj7nsT-2|Vt\u00a61ZO4yX<S/`~!h@(wGUfM.,".getBytes();
	                seed[6] = "/7-jXV],H}ob!xKnP|MhLENkqt4F)v1W\"B$Z38sR@fI[(2Da.ST~O{mz?w\u00a6r+9U*6\\5pA`%d0&>_Q:lCiuc^gG<eyJ'Y#;".getBytes();
	                seed[7] = "3H@9t$/X}+\"&:4sKv;h![S~5>0jUV2_wkOzLpoE*mc(BCF%8]q?lNZYiT`)DJG,dyQ.\\bnug{Ae#Wa\u00a6RPxI<rM|f'-7^61".getBytes();
	                seed[8] = "u^!Mqm)*8g|Wkxl_@\"ehRjap.D/JN2(CTX\u00a6>:O]\\%'H,#{Kd$YLbE7I-iSPy5V6Qs<~UB4f+3vc1?w&;}`[ArtnFozZ0G9".getBytes();
	                seed[9] = "2qxBwye35!8<SNE@st6FkXP$)Yh4OIr\"\u00a6_n~l^Cj9ibc,d1+|v7\\maLf.AJ%o{R'}&zWVKp(:`0?[D/Uug->HZ;TQ*]G#M".getBytes();
	                seed[10] = "^Ufk8a.}(,2MR|u1VG!/I\"*HQz)D$<rJW;_\\jxy\u00a6[si%pc4wAE>qKP'@+`l?gmv]07S&Y6{dn-X~CBt5O#FhL9oN:bTZ3e".getBytes();
	                seed[11] = "zi_Nf~!t<O&$b7yAK?wJh9\u00a6}-gRXrklp;\"{m6SoGs1FL:T)c@#`MaYI\\PD'B.+235,([E8CW/|Z>V%04nj*d]qv^HUxQue".getBytes();
	                seed[12] = "]v\"kB[bd)a0hY<3MfU+_$64wjZ>RJ#-GKyz!Vi'%*eS~\u00a6X}pC/FTLu|E?25;{tI.,@o7m9\\N1^`nHqOA:(WQr&8lPcsgDx".getBytes();
	                seed[13] = "aJpN`u.vDC|?/lhyI8FX-^6RWzG>[s#%(T)qkd4:m9{]x~cQ$2o7fOE3rM,@<_0*YS\\&P}VKj\u00a6HB5wL+Z'nAeU!i\"t;1gb".getBytes();
	                seed[14] = "l8:.,F[J5!9mn\\NSp*Oot&46hcQX}W#RM\"U_<+^f$PKvk2YbrqG)0Hz1?s]~T%j3@C-7BV|`geyAx;\u00a6d(>'iuZ{a/EwLDI".getBytes();
	                seed[15] = "in|f\":z-`LvCe$mwjyXV#6YH{N8^S3RM?x['~\\\u00a6rQJ}_<DAPqFa);2gT%cp9&Z./!IE4lW@uO](o*k50sb1B>Ktd7+U,Gh".getBytes();
	            }
	            catch(Exception e)
	            {
	                // Reached only if getBytes throws; any row left unset stays null, and encrypt
	                // or decrypt then throw NullPointerException at the positions that use it.
	                e.printStackTrace();
	            }
	        }

	        /**
	         * Encrypts the bytes by substituting each char (from space upwards)
	         * with the seed entry for its position; stops at the first zero byte.
	         */
	        public static byte[] encrypt(byte[] input)
	        {
	            // The output has the input's length; positions at and after the first zero byte
	            // stay zero, so a zero-terminated buffer stays zero-terminated.
	            byte[] output = new byte[input.length];
	            for (int i=0; i<input.length && input[i]!=0; i++)
	            {
	                // Example: the byte at index 17 uses row 1, and a space (32) picks entry 0 of
	                // that row. Bytes below 32, including negative bytes, give a negative index
	                // and throw ArrayIndexOutOfBoundsException.
	                output[i] = seed[i%seedLength][input[i]-32];
	            }
	            return output;
	        }

	        /**
	         * Decrypts the bytes by looking up each byte's index
	         * in the seed for its position; stops at the first zero byte.
	         */
	        public static byte[] decrypt(byte[] input)
	        {
	            byte[] output = new byte[input.length];
	            for (int i=0; i<input.length && input[i]!=0; i++)
	            {
	                // Reverses encrypt by finding the byte's index in its row and adding 32 back.
	                // A byte missing from the row gives -1, so 31 is written.
	                int num = (new String(seed[i%seedLength])).indexOf(input[i]);
	                output[i] = (byte)(num+32);
	            }
	            return output;
	        }
	    }
		/**
		 * main function entry.
		 * 
		 * Parses the parameters, sets up logging and starts the console.
		 */

		public static void main(String[] args) 
		{
			// Must come first, because every branch below reads ConsoleParams fields that parsing
			// fills in.
			parseParms(args);
			
			// logtofile matters only when logging is enabled; with logging off, NO_LOGGING is
			// chosen whatever logtofile says.
			if(ConsoleParams.loggingEnabled &&  ConsoleParams.logToFile )
				Logger.instance().setOutput(Logger.LoggerType.LOG_TO_FILE);
			else if(ConsoleParams.loggingEnabled && !ConsoleParams.logToFile )
				Logger.instance().setOutput(Logger.LoggerType.LOG_TO_CONSOLE);
			else
				Logger.instance().setOutput(Logger.LoggerType.NO_LOGGING);
			if(ConsoleParams.logLevel > -1)
				Logger.instance().setLevel(ConsoleParams.logLevel);
			
			JarSignersHardLinker.fixWebStartSecurityException();
			// The monitor starts only with -enableremotemonitor=true; if starting it fails, the
			// error is printed and startup goes on.
			if(ConsoleParams.enableRemoteMonitor)
			{
				try
				{
					CVMonitor.start();
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			Lm.verifyLicense("Telnerex", "Simpana", "ffbEE:9Y.TFVBOUhBaNDhtvo5uLo3wL");
			// Only web-start launches need the policy entry; if it can't be found or written, main
			// returns before the console is created.
			if(ConsoleParams.webStart && !isPermissionGranted())
			{
				Object[] msg = { "Could not create entry in permissions file. GUI will exit." };
				Logger.instance().println(msg);
				return;
			}
			// The OEM type is set before the console starts, from -oemid or DEFAULT_OEM_ID.
			OEMType.setOemType(ConsoleParams.oemType);
			// A command-line launch passes no applet context or URL.
			startGalaxyConsole(null, null);
		}
		
		/**
		 * Makes sure the user's .java.policy grants the permissions the console needs.
		 */
		private static boolean isPermissionGranted()
		{
			// Returns true when the grant text already appears in the user's .java.policy or was
			// just appended to it, and false only when the append fails.
			String userHome = System.getProperty("user.home");
		    	System.out.println("User Home: " + userHome);
		    	// Handles a user.home that still reads like an unexpanded variable such as
		    	// "%HOME%": if no file by that name exists, the text between the percent signs is
		    	// looked up in the environment. The length check needs at least four characters,
		    	// so "%A%" is not treated this way.
		    	if( (userHome != null) && (userHome.length() > 3) &&
		    		 userHome.startsWith("%") &&   (userHome.endsWith("%") ) )
				{
		    		if(!new File(userHome).exists())
		    		{
		    			userHome = System.getenv(userHome.substring(1,userHome.length()-1 ));
		    				System.out.println("User Home from Env: " + userHome );
		    		}
				}
		    String javaPolicyPath = userHome + File.separator + ".java.policy";
		    	System.out.println("Java Policy Path: " + javaPolicyPath );
				// The whole grant block is one line, and the check below looks for this exact
				// text. Any change here makes existing policy files fail the check and get a
				// second entry appended.
				String policyContents = "grant {permission java.awt.AWTPermission "+
		    	"\"listenToAllAWTEvents\";permission java.awt.AWTPermission "+
				"\"showWindowWithoutWarningBanner\";"+
				"permission java.lang.reflect.ReflectPermission \"suppressAccessChecks\";"+
		    	"permission java.lang.RuntimePermission \"accessClassInPackage.apple.laf\";"+
				"permission java.lang.RuntimePermission \"canOpenURLs\";"+
				"permission java.lang.RuntimePermission \"accessClassInPackage.sun.util.calendar\";"+
				"permission java.net.SocketPermission \"*\", \"accept, connect, listen, resolve\";"+
				"permission java.util.PropertyPermission \"shadingtheme\", \"write\";"+
				"};";
		    	PrintWriter bwError;
		    	File f = new File(javaPolicyPath);
		    if (f.exists())
			{	
		        try
		        {	        
		            // A read failure is printed and falls through to the append below.
		            String fileContents = Utilities.getFileContent(javaPolicyPath);
		            if (fileContents != null)
		            {
		                if(fileContents.contains(policyContents))
		                {
		                	return true;	
		                }
		            }
		        }
		        catch (Exception e)
				{
					e.printStackTrace();
				}
		    }
		    //append the grant entry to the policy file, creating it if needed
		    try
		    {		    	
		    	// FileWriter in append mode creates the file if it is absent and keeps any grants
		    	// already in it.
		    	bwError = new PrintWriter(new FileWriter(f, true));
		    	bwError.println(policyContents);
		    	 bwError.close();
		    	 return true;
		    }
		    catch(Exception e)
		    {
		    	Object[] msg = { "Could not create entry in permissions file. Old GUI will start." };
		    	Logger.instance().println(msg);
		    	 e.printStackTrace();
		    	 
		    }
		    return false;			   
		}
		
		//creates a temporary working dir that is deleted when the JVM exits
	    public static String createTempWorkingDir()
	    {
	    	// Returns the canonical path of a new folder named "cvgsworkingdir" plus the current
	    	// millisecond count under java.io.tmpdir. It returns null when the property is empty,
	    	// when the folder can't be made or written, or when an exception occurs, which is
	    	// logged.
	    	try 
	    	{	    		
	    		java.io.File tempFile = null;
	    		String aPropName = "java.io.tmpdir";
	    		String tempFolderS = System.getProperty(aPropName);
	    		if (tempFolderS == null || tempFolderS.equalsIgnoreCase("")) return null;
	    		// Appends a separator only when one is missing, so both "/tmp" and "/tmp/" give
	    		// "/tmp/cvgsworkingdir…".
	    		if (!(tempFolderS.endsWith("/") || tempFolderS.endsWith("\\")))
	    		{
	    			tempFolderS += System.getProperty("file.separator");
	    		}
	    		
	    		long m = System.currentTimeMillis();
	    		
	    		tempFile = new File(tempFolderS + "cvgsworkingdir" + m);
	    		
	    		// Two calls in the same millisecond get the same name; the second finds the folder
	    		// already there and returns the same path.
	    		if (!tempFile.exists())
	    		{
	    			tempFile.mkdir();
	    		}
	    		
	    		// mkdir's result is not checked, so this check is what catches a failed creation.
	    		// deleteOnExit below uses a plain delete, which removes a directory only if it is
	    		// empty when the JVM exits.
	    		if (!(tempFile.exists() && tempFile.canWrite()))
	    		{
	    			return null;
	    		}
	    		//will remove the folder right after jvm is terminated
	    		tempFile.deleteOnExit();
	    		
	    		System.out.println("temp working folder is: " + tempFile.getCanonicalPath());
	    		return tempFile.getCanonicalPath();
	    		
	    	}
	    	catch (IOException ioe)
	    	{
	    		Object[] msg = { "IO Error creating Temp Dir: " + ioe.getMessage() };
	    		Logger.instance().println(msg);	    		
	    	}
	    	catch (Exception e)
	    	{
	    		Object[] msg = { "Error creating Temp Dir: " + e.getMessage() };
	    		Logger.instance().println(msg);	
	    	}
	    	return null;
	    }
	    
		/**
		 * Callers other than main must run this before any code reads ConsoleParams.
		 */
		public static void parseParms(String[] args)
		{			
			new ArgumentParser(args).parse();
				
		}
	
		private static void startGalaxyConsole(AppletContext applet, URL url) 
		{
			   GalaxyGUIConsole.getAppInstance().init(applet,url);
			
		}
		
		/**
		 * Reads positional arguments 0 and 1 as host and port and collects arguments from index 2
		 * on into a map from lower-cased key to value. It then applies the known keys to
		 * ConsoleParams and ignores unknown ones.
		 */
		private static class ArgumentParser{
	        // Args
	        private final String[] args;

	        // Helper Variables
	        private final Map<String, String> argToValues = new HashMap<String, String>();       
	                
	       
	        public ArgumentParser(String[] args){
	            this.args = args;
	        }
	        

	        public void parse(){
	        	 // With no arguments, host and port keep DEFAULT_HOST and DEFAULT_PORT.
	        	 if (args.length > 0) {
	                 if (args[0].equals(COMMSERVE_PLACEHOLDER)) {
	                	 ConsoleParams.host = GUIAutoUpdate.getCommServeHostName(); 
	                } else {
	                   ConsoleParams.host = args[0];
	                }
	               
	            }

	            if (args.length > 1) {
	                ConsoleParams.port = args[1];
	            }       
	            
	            //only host and port; the named arguments may hold credentials
	            System.err.println(Arrays.asList(args).subList(0, Math.min(2, args.length)));
	            //read arguments ....
	            updateMapFromArguments();
	            // Prints only the key names, not their values.
	            System.err.println(argToValues.keySet());
	            //construct ConsoleParams
	            updateConsoleParams();
	                   
	           
	        }

	        private void updateMapFromArguments() {
	        	// Starts at 2 because the first two arguments are always positional, even if they
	        	// look like -key=value.
	        	for(int i = 2 ; i < args.length ; i++){
	        		    String arg = args[i];
	        		    //pattern match
	        		    Pattern p = Pattern.compile("-(\\w+)=(\\S+)");
	        		    //"-[1+ word chars]=[1+ non-whitespace chars]"
	        		    Matcher m = p.matcher(arg);
	        		    String key = "";
	        		    String value = "";
	        		    // find() is used rather than matches(), so the pattern may match anywhere
	        		    // in the argument: "-logLevel=3" gives key "loglevel" and value "3", and
	        		    // "x-a=b c" gives "a" and "b". A key with nothing after '=' doesn't match
	        		    // and is dropped, and a repeated key keeps its last value.
	        		    if (m.find()){
		        		     key = m.group(1);
		        		    value = m.group(2);
		        		    
		        		    // Only keys are lower-cased, so the lookups below use lower-case names
		        		    // while values keep their case.
		        		    argToValues.put(key.toLowerCase(), value);	
	        		    }
	        		    
	        	}
	        	
	        }

	        /**
	         * Each key is tested on its own. Order matters only for -exit, which ends the JVM
	         * before any later key is applied, and for the proxy pair, which is checked together
	         * near the end.
	         */
	        private void updateConsoleParams() {
	        	Object o = null;
				 if((o = argToValues.get("samltoken")) != null)
					 ConsoleParams.samltoken = "SAML " + o.toString() ;
				 // ssoDisabled becomes true for "Disabled" or "false" in any case, and false for
				 // any other value.
				 if((o = argToValues.get("sso")) != null)
					 ConsoleParams.ssoDisabled = o.toString().equalsIgnoreCase("Disabled")  || o.toString().equalsIgnoreCase("false");
				 // Any -webstart value marks the application as a web-start GUI, but
				 // ConsoleParams.webStart, which main uses for the policy check, is true only for
				 // "true".
				 if((o = argToValues.get("webstart")) != null)
				 {
					 Application.instance().setWebstartGui(true);
					 
					 ConsoleParams.webStart = o.toString().equalsIgnoreCase("true");
				 }
				 if((o = argToValues.get("logging")) != null)
					 ConsoleParams.loggingEnabled = o.toString().equalsIgnoreCase("Enabled")   ;
				 // Unlike most numeric keys, a non-numeric value here is not caught, and
				 // NumberFormatException leaves parse.
				 if((o = argToValues.get("vsaclientiddebug")) != null)
					 ConsoleParams.vsaClientIdDebug = Integer.parseInt(o.toString());
				 if((o = argToValues.get("logtofile")) != null)
					 ConsoleParams.logToFile = o.toString().equalsIgnoreCase("true");
				 // A non-numeric level is printed and logLevel keeps its current value, -1 by
				 // default.
				 if((o = argToValues.get("loglevel")) != null)
					 try{ConsoleParams.logLevel = Integer.parseInt(o.toString());}catch(Exception e){e.printStackTrace();}
				 if((o = argToValues.get("oemid")) != null)
					 try{ConsoleParams.oemType = Integer.parseInt(o.toString());}catch(Exception e){e.printStackTrace();}
				 if((o = argToValues.get("clientname")) != null)
					try{ConsoleParams.notes_client_name = o.toString() ;}catch(Exception e){e.printStackTrace();}
				 if((o = argToValues.get("instancename")) != null)
					 try{ConsoleParams.notes_instance_name = o.toString() ;}catch(Exception e){e.printStackTrace();}
				 if((o = argToValues.get("exit")) != null)
				 {
					 // Exits with the given code, or with 0 when the value doesn't parse: -exit=2
					 // exits with 2 and -exit=abc with 0. The keys handled below are never
					 // applied.
					 int exitCode = 0;
					 try
					 {
						 exitCode = Integer.parseInt(argToValues.get("exit").trim());
					 }
					 catch(Exception e)
					 {					 
						 e.printStackTrace();
					 }
					 java.lang.System.exit(exitCode);
				 }
				 if((o = argToValues.get("session")) != null)
				 {
					 ConsoleParams.session = argToValues.get("session").trim();
					 System.out.println("ConsoleParams.session: " + ConsoleParams.session);
						 // Text before the first colon is split off, e.g. "user:abc" leaves the
						 // session as "abc".
						 int tmpSplit = ConsoleParams.session.indexOf(':');
						 //the session may be prefixed with the Outlook user and a colon
						 if(tmpSplit >= 0)
						 {
							 String outlookUser = ConsoleParams.session.substring(0,tmpSplit);
							 System.out.println("outlookUser: " + outlookUser);
							 ConsoleParams.session = ConsoleParams.session.substring(tmpSplit + 1);
							 String userName = SSOManager.getInstance(CommCellAware.SINGLE_INSTANCE).getUserName();
							 String userSID = SSOManager.getInstance(CommCellAware.SINGLE_INSTANCE).getUserSID();
							 System.out.println("userSID: " + userSID);
							 System.out.println("userName: " + userName);
							 if((userName != null && userName.equalsIgnoreCase(outlookUser)) || (userSID == null) || (!userSID.equalsIgnoreCase(outlookUser)))
							 {
								 
							 }
						 }
					 // notesGui is true only when the remaining session is non-empty, so "user:"
					 // leaves it false.
					 ConsoleParams.notesGui = !ConsoleParams.session.equals("");
				 }
				 if((o = argToValues.get("oldviewscheduler")) != null)
				 {
					 ConsoleParams.oldViewScheduler = o.toString().equalsIgnoreCase("true");					
				 }
				 if((o = argToValues.get("oldscheduler")) != null)
				 {
					 ConsoleParams.oldScheduler = o.toString().equalsIgnoreCase("true");					
				 }
				 if((o = argToValues.get("oldbrowse")) != null)
					 ConsoleParams.oldBrowse = o.toString().equalsIgnoreCase("true");
				 if((o = argToValues.get("oldrestorescheduler")) != null)
				 {
					 ConsoleParams.oldRestoreScheduler = o.toString().equalsIgnoreCase("true");					
				 }
				 if((o = argToValues.get("workspace")) != null)
					 ConsoleParams.workspace = o.toString();				 
				 if((o = argToValues.get("username")) != null)
					 ConsoleParams.userName = o.toString();
				 if((o = argToValues.get("password")) != null)
					 ConsoleParams.password = o.toString(); 					
					 
				 if((o = argToValues.get("userpc")) != null)
					 ConsoleParams.isRPCConnection = o.toString().equalsIgnoreCase("true") ;
				 if((o = argToValues.get("webproxy")) != null)
					 ConsoleParams.webProxyServerURL = o.toString() ;
				 if((o = argToValues.get("hideerasedata")) != null)
					 ConsoleParams.hideEraseData  = o.toString().equalsIgnoreCase("true");
				 if((o = argToValues.get("searchrangeindays")) != null)
				 	try{	
						ConsoleParams.searchRangeDays = Integer.parseInt(o.toString());
				 	}catch(Exception e){e.printStackTrace();}
				 if((o = argToValues.get("trustallcert")) != null)
					 ConsoleParams.isAllCertTrusted = o.toString().equalsIgnoreCase("true") ;
				 // Presence alone turns this on, and the value, even "false", is ignored. The flag
				 // is also copied to Application.noExternalise.
				 if(argToValues.get("noexternalise") != null)
				 {
					 ConsoleParams.noExternalise = true;
					 Application.noExternalise = true;
				}
				 
				if ((o = argToValues.get("userlanguage")) != null)
					ConsoleParams.userLanguage = o.toString();
				if ((o = argToValues.get("usercountry")) != null)
					ConsoleParams.userCountry = o.toString();
				if ((o = argToValues.get("localeselectionenabled")) != null)
					ConsoleParams.localeSelection = o.toString().equalsIgnoreCase("true");
				 // As with noexternalise, any value, including "false", sets multiCommCell to
				 // true.
				 if((o = argToValues.get("multicommcell")) != null)
					 ConsoleParams.multiCommCell = true;
				 
				 if((o = argToValues.get("enablecisearch")) != null)
					 ConsoleParams.isCISearchEnabled = o.toString().equalsIgnoreCase("true");				
				 if((o = argToValues.get("showvmwareezscreens")) != null)
					 ConsoleParams.isVMWareEZScreens = o.toString().equalsIgnoreCase("true");
				 if ((o = argToValues.get("restricttoexpressoem")) != null)
					 ConsoleParams.restrictToExpressOem = o.toString().equalsIgnoreCase("true");
				 if ((o = argToValues.get("nologinprompt")) != null)
					 ConsoleParams.nologinprompt = o.toString().equalsIgnoreCase("true");
				 if ((o = argToValues.get("usenewprotocolforclientgroup")) != null)
				 	ConsoleParams.useNewProtocolForClientGroup = o.toString().equalsIgnoreCase("true");
				 if ((o = argToValues.get("usenewprotocolforbrowse")) != null)
				 	ConsoleParams.useNewProtocolForBrowse = o.toString().equalsIgnoreCase("true");
				 if ((o = argToValues.get("isvmnewchangessupported")) != null)
				 	ConsoleParams.isVMNewChangesSupported = o.toString().equalsIgnoreCase("true");
				 if ((o = argToValues.get("showlogmonitoring")) != null)
				 	ConsoleParams.showLogMonitoring = o.toString().equalsIgnoreCase("true");
				 
				 
				 if ((o = argToValues.get("proxyhostname")) != null)
				 	ConsoleParams.proxyHostName = o.toString();
				 
				 // Not caught: a non-numeric -proxyport makes Integer.parseInt throw out of parse.
				 if((o = argToValues.get("proxyport")) != null)
					 ConsoleParams.proxyPort = Integer.parseInt(o.toString());
				 
				 // Needs both proxy settings. -proxyhostname=h together with -proxyport=8080 turns
				 // it on, while either one alone leaves it false.
				 if (ConsoleParams.proxyHostName != null && ConsoleParams.proxyPort != null ) {
					 ConsoleParams.isFireWallEnabled = true;
				 }
				 
				 if ((o = argToValues.get("loadingfromweb")) != null)
					 ConsoleParams.isloadingFromWeb = o.toString().equalsIgnoreCase("true");
				 
				 
				 // The -destfolder value itself is not used; the folder name is the first line of
				 // destfolder.txt in java.io.tmpdir, read as UTF-8.
				 if ((o = argToValues.get("destfolder")) != null)
				 {
					 //Restore Destination
					 String s = "";
					 String aPropName = "java.io.tmpdir";
					 String tempFolderS = System.getProperty(aPropName);
					 // If java.io.tmpdir is empty, exchangeDestinationFolder is left unset.
					 if (tempFolderS != null && !tempFolderS.equalsIgnoreCase("")) {
						 if (!(tempFolderS.endsWith("/") || tempFolderS.endsWith("\\")))
						 {
							 tempFolderS += System.getProperty("file.separator");
						 }
						 String fileName = tempFolderS + "destfolder.txt";
						 File f = new File(fileName);
						 BufferedReader fr = null;
						 
						 if (f.exists() && f.canRead()) {
							 System.out.println("Reading File from " + fileName);
							 try
							 {
								 fr = new BufferedReader(new InputStreamReader(new FileInputStream(f),"UTF8"));
								 // readLine returns null for an empty file, so the folder can end
								 // up null rather than "".
								 s = fr.readLine();
								 System.out.println("Restore Folder Name: " + s);
							 }
							 catch (Exception e)
							 {
								 e.printStackTrace();
							 }
							 finally
							 {
								 // The reader is closed on every path, and close failures are
								 // ignored.
								 if (fr != null) try{fr.close();}catch(IOException ex){};
								 if (f.canWrite())
								 {
									 f = null;
								 }
							 }						
						 }
						 // If the file is missing or unreadable, s stays empty and the folder is
						 // set to "".
						 ConsoleParams.exchangeDestinationFolder = s; 
						 System.out.println("exchangeDestinationFolder: " + ConsoleParams.exchangeDestinationFolder);					 
					 }
					
				 }
				 
				 if ((o = argToValues.get("getstartedtestjar")) != null)
					 ConsoleParams.getStartedTestJar = o.toString();
				 
				 if ((o = argToValues.get("clientid")) != null) {
					 // Left null when the value doesn't parse.
					 try{ConsoleParams.xchange_server_clientid = Integer.parseInt(o.toString());}catch(Exception e){e.printStackTrace();}
				 }
				 if((o = argToValues.get("enableremotemonitor"))!= null)
				 {
					 // Set during parsing, then read by main to decide whether to start CVMonitor.
					 ConsoleParams.enableRemoteMonitor = o.toString().equalsIgnoreCase("true");
				 }
				 
		        }

	    }
}

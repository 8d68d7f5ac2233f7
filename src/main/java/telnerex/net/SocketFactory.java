/*
 * Chooses how the client reaches a server: an HTTP-tunnelled RpcHTTPSocket when the global RPC
 * flag in CX.ConsoleParams is set, otherwise a plain socket either to the server or to a
 * configured firewall proxy. createNetworkThread reads the same flag to pick the thread class, so
 * a socket and a thread created while the flag is unchanged are of matching kinds.
 */
package telnerex.net;

import telnerex.CX;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.webproxy.RpcHTTPSocket;
import telnerex.cte.webproxy.TrustAllCertificate;
import telnerex.cte.webproxy.WebProxyAccessConstants;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;

public class SocketFactory
{

    /**
     * Factory method to return Socket or RpcHTTPSocket based on request.
     * @param serverName
     * @param serverPort
     * @param firewallConfig
     * @return Socket
     * @throws IOException
     */
    public static Socket createInstance(String serverName, int serverPort,
                                        FirewallConfig firewallConfig) throws IOException
    {

        Socket sock = null;
        if (CX.ConsoleParams.isRPCConnection)
        {
            // The built-in service URL is used unless a non-null, non-empty web proxy URL is
            // configured.
            String serviceURL = WebProxyAccessConstants.WEB_SERVICE_HTTP_SERVER;
            if (CX.ConsoleParams.webProxyServerURL != null && !CX.ConsoleParams.webProxyServerURL.equals(""))
            {
                serviceURL = CX.ConsoleParams.webProxyServerURL;
            }
            // Certificates are installed only when both flags are set; the target server name and
            // port are handed on to the RPC socket.
            if (CX.ConsoleParams.isAllCertTrusted && CX.ConsoleParams.notesGui)
            {
                TrustAllCertificate.installCertificate(new URL(serviceURL));
            }
            sock = new RpcHTTPSocket(serverName, serverPort, serviceURL);
        }
        else if (firewallConfig == null || !firewallConfig.isEnabled())
        {
            sock = new Socket(serverName, serverPort);
        }
        else
        {
            // With the firewall enabled, the socket connects to the proxy host and port, and
            // serverName and serverPort are not used on this branch.
            sock = new Socket(firewallConfig.getProxyHostName(), firewallConfig.getProxyPort().intValue());
        }
        return sock;
    }

    /**
     * Factory method to return NetworkThread or RpcHTTPNetworkThread based on request.
     * @param context
     * @param socket
     * @return NetworkThread
     * @throws IOException
     */
    public static NetworkThread createNetworkThread(IContext context, Socket socket) throws IOException
    {
        NetworkThread networkThread = null;

        if (CX.ConsoleParams.isRPCConnection)
        {
            networkThread = new RpcHTTPNetworkThread(context, socket);
        }
        else
        {
            networkThread = new NetworkThread(context, socket);
        }
        return networkThread;
    }

}

/*
 * Entry point that opens a window titled from the string bank, sets its icon from the classpath,
 * and places a DefaultTokenPanel in it.
 */
package telnerex.authenticator;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class TokenGenerator {
    public static void main(String[] args) {
        new TokenGenerator();
    }
    public TokenGenerator() {
        JFrame frame = new JFrame();
        // The panel's java.util.Timer runs a non-daemon thread, so exiting on close is what ends
        // the process.
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        frame.setTitle(AuthenticatorStringBank.application_title.getI18n());
        BufferedImage image = null;
    	try {
			image = ImageIO.read(getClass().getClassLoader().getResource("images/ic_launcher.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
    	frame.setIconImage(image);
		frame.setLocationRelativeTo(null);
		frame.add(new DefaultTokenPanel());
		frame.setVisible(true);
		frame.pack();
    }
}

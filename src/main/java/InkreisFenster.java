/*
 * Shows an Inkreis applet in a fixed-size window the way an applet viewer would. fenster builds
 * the frame, runs init and start before the frame is shown, and runs stop and destroy when the
 * window is closing. main makes this call on the Swing event thread.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/*
****************************************************************
Beispiel-Host: uebernimmt die Rolle des Applet-Viewers
(Fenster mit dem Applet in fester Groesse, init()/start() beim
Anzeigen, stop()/destroy() beim Schliessen)
****************************************************************
*/

public class InkreisFenster {

// fenster(): Applet in einem Fenster der Groesse 600 x 350 anzeigen und starten
  static JFrame fenster(Inkreis applet) {
    JFrame f = new JFrame("Inkreis");
    f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    applet.setSize(600, 350);
    // With no layout manager the applet keeps its 600 x 350 bounds, and the preferred size lets
    // pack fit the window exactly around it.
    f.getContentPane().setLayout(null);
    f.getContentPane().setPreferredSize(applet.getSize());
    f.getContentPane().add(applet);
    f.pack(); f.setResizable(false);
    applet.init(); applet.start();
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { applet.stop(); applet.destroy(); }
    });
    f.setVisible(true);
    return f;
  }

  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> fenster(new Inkreis()));
  }
}

/*
 * Base class for the applets. start reads the applet's size and switches the content pane to
 * absolute positioning. text looks up display strings by number in TextM14, and line draws a
 * segment with a given stroke width. width, height and cp are set only in start, so before it runs
 * they are zero or null.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;

import javax.swing.JApplet;

/*
****************************************************************
Uebergeordnete Klasse fuer die Applets
****************************************************************
*/

public class MApplet extends JApplet {
  static final Font HELV = new Font("Helvetica", Font.BOLD, 12);	// Schrift fuer Beschriftungen
  final Color BG = new Color(255, 255, 215);	// Hintergrundfarbe der Zeichenflaeche
  final Color PAN = new Color(200, 220, 255);	// Hintergrundfarbe des Control-Panels

  int width, height;		// Abmessungen des Applets
  Container cp;			// Content-Pane (Komponenten mit setBounds platziert)

// start(): Abmessungen uebernehmen, Content-Pane vorbereiten
  public void start() {
    // The size is read when start runs, so the host must size the applet first; InkreisFenster
    // sets 600 x 350 before calling init and start.
    width = getSize().width; height = getSize().height;
    cp = getContentPane();
    cp.setLayout(null);
  }

// text(): Text mit der Nummer i
  String text(int i) {
    return TextM14.TEXT[i];
  }

// line(): Strecke von (x0,y0) nach (x1,y1) mit der Linienbreite breite (Bildschirmkoordinaten)
  void line(Graphics g, float breite, double x0, double y0, double x1, double y1) {
    Graphics2D g2 = (Graphics2D)g;
    // The old stroke is put back afterwards, so later drawing on the same Graphics keeps its line
    // width.
    Stroke s = g2.getStroke();
    g2.setStroke(new BasicStroke(breite));
    g2.draw(new Line2D.Double(x0, y0, x1, y1));
    g2.setStroke(s);
  }
}

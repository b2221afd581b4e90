/*
 * Read-only text area of a fixed size that wraps long text at word boundaries; setzenText replaces
 * the whole text.
 */
import java.awt.Dimension;

import javax.swing.JTextArea;

/*
****************************************************************
Textfeld mit Zeilenumbruch innerhalb der Breite
****************************************************************
*/

public class TextPanel extends JTextArea {

  public TextPanel(int breite, int hoehe, String s) {
    super(s);
    Dimension d = new Dimension(breite, hoehe);
    // Minimum equals preferred, so a layout that falls back to minimum sizes still keeps the same
    // box.
    setPreferredSize(d); setMinimumSize(d);
    setLineWrap(true); setWrapStyleWord(true);
    setEditable(false);
  }

  public void setzenText(String s) { setText(s); }
}

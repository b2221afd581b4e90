/*
 * Single-column panel on a GridBagLayout; add puts each component in column 0 at the given row,
 * with its own background and the given top and bottom margins.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/*
****************************************************************
Panel mit GridBagLayout (eine Spalte)
****************************************************************
*/

public class GBLJPanel extends JPanel {

  public GBLJPanel(Color hintergrund) {
    super(new GridBagLayout());
    setBackground(hintergrund);
  }

// add(): Komponente c mit Hintergrundfarbe in Zeile zeile, Rand oben und unten
  public void add(Component c, Color farbe, int zeile, int oben, int unten) {
    c.setBackground(farbe);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0; gbc.gridy = zeile;
    // The side margins are always 10 pixels; only the top and bottom margins vary from call to
    // call.
    gbc.insets = new Insets(oben, 10, unten, 10);	// 10: seitl. Rand
    add(c, gbc);
  }
}

/*
 * Tests the Inkreis applet. Before each test it opens through InkreisFenster.fenster on the event
 * thread, and afterwards a window-closing event runs stop and destroy. Helpers send synthetic
 * mouse events to the canvas cv1, paint it into an image, and work out the incenter from the
 * corners on their own so it can be compared with xI, yI. The tests read and set the applet's
 * fields directly.
 */
import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/*
****************************************************************
Tests der Inkreis-Konstruktion, gestartet wie im Beispiel-Host
****************************************************************
*/

public class InkreisTest {
  Inkreis a;
  JFrame f;

  @Before
  public void starten() throws Exception {
    a = new Inkreis();
    SwingUtilities.invokeAndWait(() -> f = InkreisFenster.fenster(a));
  }

  @After
  public void schliessen() throws Exception {
    // The thread is taken before closing, so join waits up to 2 s on the thread the applet was
    // running.
    Thread thr = a.thr;
    // The event is sent on the event thread to the listener added in fenster, which calls stop and
    // destroy.
    SwingUtilities.invokeAndWait(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
    if (thr != null) thr.join(2000);
  }

  void aufEDT(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

// Ecken und Inkreismittelpunkt
  double[] lage() { return new double[] {a.xA, a.yA, a.xB, a.yB, a.xC, a.yC, a.xI, a.yI}; }

// Inkreismittelpunkt (a*A + b*B + c*C)/(a + b + c) aus den Ecken
  double[] inkreismittelpunkt() {
    // Each corner is weighted by the length of its opposite side. For example, A(0,0), B(4,0),
    // C(0,3) give la=5, lb=3, lc=4, s=12, so I=((0+12+0)/12, (0+0+12)/12)=(1,1).
    double la = Math.hypot(a.xB-a.xC, a.yB-a.yC), lb = Math.hypot(a.xC-a.xA, a.yC-a.yA),
           lc = Math.hypot(a.xA-a.xB, a.yA-a.yB), s = la+lb+lc;
    return new double[] {(la*a.xA+lb*a.xB+lc*a.xC)/s, (la*a.yA+lb*a.yB+lc*a.yC)/s};
  }

  void maus(int id, int x, int y) throws Exception {
    // Each event has button 1 held and a click count of 1, at pixel coordinates inside cv1.
    aufEDT(() -> a.cv1.dispatchEvent(new MouseEvent(a.cv1, id, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
  }

// ziehen(): Druck bei (x0,y0), Ziehen nach (x1,y1) (Bildschirmkoordinaten der Zeichenflaeche)
  void ziehen(int x0, int y0, int x1, int y1) throws Exception {
    maus(MouseEvent.MOUSE_PRESSED, x0, y0);
    maus(MouseEvent.MOUSE_DRAGGED, x1, y1);
  }

  int[] malen() {
    // Square image with side a.height; getRGB returns its pixels row by row with a scan width of
    // a.height.
    BufferedImage b = new BufferedImage(a.height, a.height, BufferedImage.TYPE_INT_RGB);
    Graphics g = b.getGraphics(); a.cv1.paint(g); g.dispose();
    return b.getRGB(0, 0, a.height, a.height, null, 0, a.height);
  }

  @Test
  public void startZeigtDreieckUndSchritt0() {
    assertEquals(a.text(1), a.bReset.getText());
    assertEquals(a.text(2), a.bNext.getText());
    assertEquals(a.text(4), a.tp.getText());
    assertTrue(a.thr.isAlive());
    double[] i = inkreismittelpunkt();
    assertEquals(i[0], a.xI, 1e-9);
    assertEquals(i[1], a.yI, 1e-9);
  }

  @Test
  public void naechsterSchrittBisSchritt6() throws Exception {
    for (int s = 1; s <= 6; s++) {
      assertTrue(a.bNext.isEnabled());
      aufEDT(a.bNext::doClick);
      assertEquals(s, a.step);
      assertEquals(a.text(4+s), a.tp.getText());
    }
    assertFalse(a.bNext.isEnabled());
  }

  @Test
  public void resetNachSchritt6() throws Exception {
    // Starting from step 5, one click reaches step 6 before the reset is checked.
    a.step = 5;
    aufEDT(a.bNext::doClick);
    aufEDT(a.bReset::doClick);
    assertEquals(0, a.step);
    assertEquals(a.text(4), a.tp.getText());
    assertTrue(a.bNext.isEnabled());
  }

  @Test
  public void stopBeendetAnimationUndLeertContentPane() throws Exception {
    Thread thr = a.thr;
    schliessen();
    assertFalse(thr.isAlive());
    assertEquals(0, a.cp.getComponentCount());
    aufEDT(a::start);			// ein spaeteres start() baut neu auf
    assertEquals(2, a.cp.getComponentCount());
  }

  @Test
  public void alleSchritteMalenMitBuchstaben() throws Exception {
    schliessen();			// Zeit anhalten
    a.t = 6;
    char[][] buchstabe = {null, a.klAlpha, a.klBeta, null, a.klGamma, null, null};
    for (int s = 0; s < a.nSteps; s++) {
      a.step = s;
      int[] bild = malen();
      if (buchstabe[s] == null) continue;
      // Blanking the step's letter array must change the painted image, which shows the step draws
      // those letters; the first 16 chars are then copied back.
      char[] m = buchstabe[s].clone();
      Arrays.fill(buchstabe[s], (char)0);
      assertFalse("Buchstabe bei Schritt "+s, Arrays.equals(bild, malen()));
      System.arraycopy(m, 0, buchstabe[s], 0, 16);
    }
  }

  @Test
  public void eckeCZiehen() throws Exception {
    double[] vorher = lage();
    ziehen(285, 95, 250, 60);		// C = (280, 260) liegt bei (280, 90)
    // The stored y is flipped: screen y 60 becomes a.height-60.
    assertEquals(250, a.xC, 0); assertEquals(a.height-60, a.yC, 0);
    double[] i = inkreismittelpunkt();
    assertEquals(i[0], a.xI, 1e-9); assertEquals(i[1], a.yI, 1e-9);
    assertNotEquals(vorher[6], a.xI, 1);
  }

  @Test
  public void verweigerteBewegungen() throws Exception {
    double[] vorher = lage();
    ziehen(285, 95, 200, 300);		// C unter AB: Dreieck im Uhrzeigersinn
    assertArrayEquals(vorher, lage(), 0);
    ziehen(285, 95, 305, 270);		// C naeher als 20 an B
    assertArrayEquals(vorher, lage(), 0);
    ziehen(285, 95, 335, 90);		// in den Rand von 30
    assertArrayEquals(vorher, lage(), 0);
    ziehen(150, 150, 250, 60);		// Druck weit weg von allen Ecken
    assertArrayEquals(vorher, lage(), 0);
  }
}

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
****************************************************************
Inkreis-Konstruktion als Java-Applet
****************************************************************
*/

public class Inkreis extends MApplet 
                     implements Runnable, ActionListener, 
                                MouseListener, MouseMotionListener {
  final Color COL_WH = Color.red;	// Farbe der Winkelhalbierenden

// Variable fuer den Bildschirmaufbau 
  FontMetrics fmH;		
  Canvas1 cv1;
  GBLJPanel p;
  JButton bReset, bNext; 
  TextPanel tp;

// Variable fuer die Inkreis-Konstruktion 
  double xA, yA, xB, yB, xC, yC;	// Koordinaten der Ecken
  Polygon dreieck;		// grafisches Polygon des Dreiecks
  double xI, yI;		// Koordinaten des Inkreismittelpunkts
  double p1[], p2[], p3[];	// Punkte und Schnittpunkt fuer Berechnung
  				//   des Inkreismittelpunkts
  int pointIndex;		// Eckpunkt, der bewegt wird (1/2/3 = A/B/C, 0: keiner)
  final	int nSteps = 7;		// Anzahl der Konstruktionsschritte
  int step;			// Index des Konstruktionsschritts (0 bis nSteps-1)

  final	double DEG = Math.PI/180;	// Grad in Radians

// Variable fuer das Animationsthema
  Thread thr;
  double t;			// Zeit

// Bitmaps der Winkelbezeichnungen
  char klAlpha[] = {
        0x0000, 0x0000, 0x0000, 0x0000,
        0x0000, 0x0e18, 0x1110, 0x20a0,
        0x20a0, 0x2040, 0x20a0, 0x20a0,
        0x1110, 0x0e0c, 0x0000, 0x0000
        },
       klBeta[] = {
        0x0000, 0x0380, 0x0440, 0x0820,
        0x0820, 0x0840, 0x0b80, 0x0840,
        0x0820, 0x0820, 0x0820, 0x0c40,
        0x0b80, 0x0800, 0x0800, 0x0800
        },
       klGamma[] = {
        0x0000, 0x0000, 0x0000, 0x0000,
        0x1810, 0x0420, 0x0220, 0x0240,
        0x0140, 0x0180, 0x0080, 0x0140,
        0x0140, 0x0140, 0x0080, 0x0000
        };

/*
****************************************************************
Initialisierung, Aufbau des Bildschirms
****************************************************************
*/
  public void start() {
    super.start();		// Initialisierung der uebergeordneten Klasse
    fmH = getFontMetrics(HELV);	// Schriftmetrik fuer die Beschriftungen
    
// Initialisierung der grafischen Datenstrukturen
    p1 = new double[2]; p2 = new double[2]; p3 = new double[2];

    dreieck = new Polygon();
    for (int i=0; i<3; i++) dreieck.addPoint(0, 0);

// Initialisierung des Dreiecks
    xA = 40; yA = 70; xB = 300; yB = 70; xC = 280; yC = 260;
    initPolygon();
    ikMittelpunkt();
    step = 0; 
    pointIndex = 0;

// Canvas aufbauen
    cv1 = new Canvas1(this);
    cv1.setBackground(BG);
    cv1.setBounds(0, 0, height, height);
    cp.add(cv1);

// Control-Panel aufbauen
    p = new GBLJPanel(PAN);
    p.setBounds(height, 0, width-height, height);

    bReset = new JButton(text(1)); p.add(bReset, Color.cyan, 0, 10,0);
    bNext = new JButton(text(2)); p.add(bNext, Color.yellow, 1, 10,0);
    int breite = width-height-20;	// 20: seitl. Rand
    tp = new TextPanel(breite, 150, text(4)); 
    p.add(tp, Color.white, 2, 10,0);
    p.add(new JLabel(text(3)), PAN, 3, 10,10);

    cp.add(p); p.repaint();

// Listener-Zuordnungen
    bReset.addActionListener(this);
    bNext.addActionListener(this);
    cv1.addMouseListener(this);
    cv1.addMouseMotionListener(this);

// Aufbau des Animationsthemas
    thr = new Thread(this);
    thr.start();	
  }
  
  public void stop() { thr = null; cp.removeAll(); } 

/*
****************************************************************
run() fuer Animationsthema
****************************************************************
*/
  public void run() {
    long t0 = System.currentTimeMillis();
    while (thr == Thread.currentThread()) {
      cv1.repaint(); 
      try { Thread.sleep(50); } catch (InterruptedException ie) {}
      long t1 = System.currentTimeMillis();
      synchronized (this) { t += (t1-t0)/1.e3; }
      t0 = t1; 

      if (t > 5 && step < nSteps-1 && !bNext.isEnabled()) 
        bNext.setEnabled(true);
    }
  }

/*
****************************************************************
Verschiedene Darstellungsfunktionen
****************************************************************
*/
  void initPolygon() {
    dreieck.xpoints[0] = (int)Math.round(xA);
    dreieck.ypoints[0] = (int)Math.round(height-yA);
    dreieck.xpoints[1] = (int)Math.round(xB);
    dreieck.ypoints[1] = (int)Math.round(height-yB);
    dreieck.xpoints[2] = (int)Math.round(xC);
    dreieck.ypoints[2] = (int)Math.round(height-yC);
  }

  void punkt(Graphics g, double x, double y) {
    int xx = (int)Math.round(x), yy = (int)Math.round(height-y);
    g.fillOval(xx-2, yy-2, 5, 5);
  }

  void strecke(Graphics g, double x0, double y0, double x1, double y1) {
    line(g, 1.0F, x0, height-y0, x1, height-y1);
  }

// halbgerade(): Darstellung der Halbgeraden von (x0,y0) in Richtung (x1,y1)
// Einfaches Verfahren: Zeichnen einer Strecke mit "maximaler" Laenge
  void halbgerade(Graphics g, double x0, double y0, double x1, double y1) {
    double vx = x1-x0, vy = y1-y0, länge = Math.sqrt(vx*vx+vy*vy);
    if (länge == 0) return;
    double f = 500./länge; vx *= f; vy *= f;
    strecke(g, x0, y0, x0+vx, y0+vy);
  }

// gerade(): Darstellung der Geraden durch (x0,y0) und (x1,y1) (x-, y-Koordinaten)
// Einfaches Verfahren: Zeichnen einer Strecke mit "maximaler" Laenge
  void gerade(Graphics g, double x0, double y0, double x1, double y1) {
    double vx = x1-x0, vy = y1-y0, länge = Math.sqrt(vx*vx+vy*vy);
    if (länge == 0) return;
    double f = 500./länge; vx *= f; vy *= f;
    strecke(g, x0+vx, y0+vy, x0-vx, y0-vy);
  }

// schnittpunkt(): Berechnung des Schnittpunkts S(sp[0], sp[1]) der Geraden 
// durch (xA, yA), (xB, yB) und durch (xC, yC), (xD, yD); bei parallelen Geraden bleibt sp unveraendert
  void schnittpunkt(double xA, double yA, double xB, double yB,
                    double xC, double yC, double xD, double yD,
		    double sp[]) {
/*
Herleitung:

Schnittpunkt S der Geraden A + lambda*u und C + mu*v

--> lambda = [(xC-xA)*vy-(yC-yA)*vx]/[ux*vy-uy*vx]
d.h.: S = (xA + lambda*ux, yA + lambda*uy)
*/
    double ux = xB-xA, uy = yB-yA, vx = xD-xC, vy = yD-yC;
    double det = ux*vy-uy*vx;
    if (det == 0) return;
    double lambda = ((xC-xA)*vy-(yC-yA)*vx)/det;
    sp[0] = xA + lambda*ux; sp[1] = yA + lambda*uy;
  }

// abstandPG(): Abstand des Punktes (xP,yP) von der Geraden durch (x0,y0) und (x1,y1)
  double abstandPG(double xP, double yP, double x0, double y0, double x1, double y1) {
    double nx = y0-y1, ny = x1-x0, laenge = Math.sqrt(nx*nx+ny*ny);
    if (laenge > 0) {nx /= laenge; ny /= laenge;}  
    return Math.abs(nx*(xP-x0)+ny*(yP-y0));
  }

// lot(): Darstellung des Lots vom Punkt P auf die Gerade durch (x0,y0) und (x1,y1)
  void lot(Graphics g, double xP, double yP, double x0, double y0, double x1, double y1) {
    double nx = y1-y0, ny = x0-x1, laenge = Math.sqrt(nx*nx+ny*ny);
    if (laenge > 0) {nx /= laenge; ny /= laenge;}  
    laenge = Math.abs(nx*(xP-x0)+ny*(yP-y0));
    strecke(g, xP, yP, xP+laenge*nx, yP+laenge*ny);
  }

  void seiten(Graphics g) {
    g.setColor(Color.black);
    switch (step) {
      case 1:
      case 2:
        gerade(g, xA, yA, xB, yB); break;
      default: 
        strecke(g, xA, yA, xB, yB); break;
    }
    switch (step) {
      case 2:
      case 3: 
        gerade(g, xB, yB, xC, yC); break;
      default: 
        strecke(g, xB, yB, xC, yC); break;
    }
    switch (step) {
      case 1:
      case 3: 
        gerade(g, xC, yC, xA, yA); break;
      default: 
        strecke(g, xC, yC, xA, yA); break;
    }
  }

// drawAngle(): Darstellen des Winkel und des Buchstabens bei der Spitze
// w0: Winkel des ersten Strahls gegen die x-Achse, dw: Winkel zwischen den Strahlen
// (0 <= w0 <= 360), 0 <= dw <= 360. w0 und dw sind ganzzahlige Werte
  void drawAngle(Graphics g, int x0, int y0, int w0, int dw, char m[]) {
// Neuberechnung von w0 und dw
  if (w0 < 0) w0 += 360;if (w0 > 360) w0 -= 360;
  if (dw < 0) dw += 360; if (dw > 360) dw -= 360;
  if (dw < 2) return;	// zu kleine Winkel nicht darstellen

// grafische Darstellung
    g.fillArc(x0-25, y0-25, 50, 50, w0, dw);
    g.setColor(Color.black);
    g.drawArc(x0-25, y0-25, 50, 50, w0, dw);
// Darstellen des Buchstabens (16x16-Bitmap, Koordinaten von LO)
    double wi = (w0+dw/2.)*DEG;
    int xL = (int)Math.round(x0+15.*Math.cos(wi)), 
        yL = (int)Math.round(y0-15.*Math.sin(wi));
    drawLetter(g, m, xL-7, yL-8);
  }

// Winkel durch (x0,y0), (x1,y1), (x2,y2): Initialisieren der Werte von 
// drawAngle(g, ...)
  void drawAngle(Graphics g, double x0, double y0, double x1, double y1, 
  				double x2, double y2, char m[]) {
// w0: Winkel des ersten Strahls gegen die x-Achse, dw: Winkel zwischen den Strahlen
  double vx1 = x1-x0, vy1 = y1-y0, vx2 = x2-x0, vy2 = y2-y0;
  double l1 = Math.sqrt(vx1*vx1+vy1*vy1), l2 = Math.sqrt(vx2*vx2+vy2*vy2);
  if (l1 == 0 || l2 == 0) return;
  double w0 = Math.atan2(vy1,vx1)/DEG, 
         dw = (vx1*vx2+vy1*vy2)/(l1*l2); dw = Math.acos(dw)/DEG;
  drawAngle(g, (int)Math.round(x0), (int)Math.round(height-y0), 
               (int)Math.round(w0), (int)Math.round(dw), m); 
  }

// whEndpunkt(): Schnittpunkt der Winkelhalbierenden in der Ecke E mit der Gegenseite
// von (x0,y0) nach (x1,y1). Die Gegenseite wird im Verhaeltnis der anliegenden Seiten geteilt.
  void whEndpunkt(double xE, double yE, double x0, double y0, double x1, double y1,
                  double endpunkt[]) {
    double dx = x0-xE, dy = y0-yE, l0 = Math.sqrt(dx*dx+dy*dy);
    dx = x1-xE; dy = y1-yE; double l1 = Math.sqrt(dx*dx+dy*dy);
    dx = x1-x0; dy = y1-y0; double lambda = l0/(l0+l1);
    endpunkt[0] = x0 +lambda*dx; endpunkt[1] = y0 +lambda*dy;
  }

  void ikMittelpunkt() {
// Inkreismittelpunkt als Schnittpunkt der Winkelhalbierenden von A und B
    whEndpunkt(xA, yA, xB, yB, xC, yC, p1);
    whEndpunkt(xB, yB, xC, yC, xA, yA, p2); 

    schnittpunkt(xA, yA, p1[0], p1[1],
                 xB, yB, p2[0], p2[1], p3); 
    xI = p3[0]; yI = p3[1];
  }

  void winkelhalb(Graphics g) {
    g.setColor(Color.green);
    if (step == 1) drawAngle(g, xA, yA, xB, yB, xC, yC, klAlpha);
    if (step == 2) drawAngle(g, xB, yB, xC, yC, xA, yA, klBeta);
    if (step == 4) drawAngle(g, xC, yC, xA, yA, xB, yB, klGamma);
    g.setColor(COL_WH);			// Darstellung der Winkelhalbierenden
    if (step == 1 || step == 3 || step == 4) halbgerade(g, xA, yA, xI, yI);
    if (step == 2 || step == 3 || step == 4) halbgerade(g, xB, yB, xI, yI);
    if (step == 4) {
      if (t < 5) {
// Winkelhalbierende von C langsam ziehen
        double lMax = lambdaMax(xC, yC, xI, yI);
        double lambda = t/5*lMax;
        double xP = xC+lambda*(xI-xC), yP = yC+lambda*(yI-yC);
        strecke(g, xC, yC, xP, yP);
      } else halbgerade(g, xC, yC, xI, yI);
    } 

    if (step >= 3) punkt(g, xI, yI);	// Inkreismittelpunkt
  }

  void inkreis(Graphics g) {
    if (step < 5) return;
    double rho = abstandPG(xI, yI, xA, yA, xB, yB);
    int ix = (int)Math.round(xI), iy = (int)Math.round(height-yI),
        r = (int)Math.round(rho);

    g.setColor(COL_WH); punkt(g, xI, yI);    	// Inkreismittelpunkt
// bei step 5 nach 5 s, bei step 6 blinkend darstellen
    if ((step == 5 && t > 5) ||
        (step == 6 && t-Math.floor(t) < 0.8)) 
      g.drawOval(ix-r, iy-r, 2*r, 2*r);	// Inkreis	
  }

// Maximales lambda fuer Halbgerade x0 + lambda*(x1-x0),
// so dass der Punkt noch im Zeichenbereich liegt
// Wenn es kein positives lambda gibt, wird -1 zurueckgegeben
  double lambdaMax(double x0, double y0, double x1, double y1)  {
    double dx = x1-x0, dy = y1-y0, max = -1;
    if (dx != 0) {
      double lambda = (20.-x0)/dx;  	// linker Rand
      if (lambda > 0) max = lambda;
      lambda = (height-20-x0)/dx;	// rechter Rand
      if (lambda > 0) if (max == -1) max = lambda; else max = Math.min(max,lambda);
    }
    if (dy != 0) {
      double lambda = (20.-y0)/dy;  	// unterer Rand
      if (lambda > 0) if (max == -1) max = lambda; else max = Math.min(max,lambda);
      lambda = (height-20-y0)/dy;	// oberer Rand
      if (lambda > 0) if (max == -1) max = lambda; else max = Math.min(max,lambda);
    }
    return max;
  }

  void abstaende(Graphics g) {
    g.setColor(Color.blue);
    switch (step) {
      case 1: {		// Punkt auf der Winkelhalbierenden von A
	double lMax = lambdaMax(xA, yA, xI, yI);
// tt: Zeit modulo 10 s, lambda pendelt zwischen 0 und lMax
        double tt = t-10*Math.floor(t/10.);
        double lambda = lMax*(1.-0.2*Math.abs(tt-5.));
        double xP = xA+lambda*(xI-xA); 
        double yP = yA+lambda*(yI-yA);
        punkt(g, xP, yP);
// Lote ziehen
        lot(g, xP, yP, xA, yA, xB, yB);
        lot(g, xP, yP, xC, yC, xA, yA);
      } break;
      case 2: {		// Punkt auf der Winkelhalbierenden von B
        double lMax = lambdaMax(xB, yB, xI, yI);
        double tt = t-10*Math.floor(t/10.);
        double lambda = lMax*(1.-0.2*Math.abs(tt-5.));
        double xP = xB+lambda*(xI-xB), yP = yB+lambda*(yI-yB);
        punkt(g, xP, yP);
// Lote ziehen
        lot(g, xP, yP, xB, yB, xC, yC);
        lot(g, xP, yP, xA, yA, xB, yB);
      } break;
      case 5: {	// Lot von I auf AB
        if (t-Math.floor(t) < 0.8) lot(g, xI, yI, xA, yA, xB, yB);
      }		// weiter mit case 3
      case 3: {	// Beide Lote von I auf BC und CA
      	if (t-Math.floor(t) < 0.8) {
          lot(g, xI, yI, xB, yB, xC, yC);	
          lot(g, xI, yI, xC, yC, xA, yA);	
        }
      } break;
    }
  }

// beschriftung(): Darstellen der Zeichenkette s, zentriert um (x,y).
  void beschriftung(Graphics g, String s, double x, double y) {
    int w = fmH.stringWidth(s), h = fmH.getHeight(), 
        xx = (int)Math.round(x)-w/2, yy = (int)Math.round(height-y)+h/2;
    g.drawString(s, xx, yy);
  }

// beschriftung(): Beschriftung der Ecken im Abstand 10, vom Inkreismittelpunkt weg,
// und des Inkreismittelpunkts
  void beschriftung(Graphics g) {
    g.setColor(Color.black);
// Vektor von I zur Ecke, Betrag 10
    double vx = xA-xI, vy = yA-yI, länge = Math.sqrt(vx*vx+vy*vy);
    if (länge > 0.) {vx *= 10./länge; vy *= 10./länge;}
    beschriftung(g, "A", xA+vx, yA+vy);
    vx = xB-xI; vy = yB-yI; länge = Math.sqrt(vx*vx+vy*vy);
    if (länge > 0.) {vx *= 10./länge; vy *= 10./länge;}
    beschriftung(g, "B", xB+vx, yB+vy);
    vx = xC-xI; vy = yC-yI; länge = Math.sqrt(vx*vx+vy*vy);
    if (länge > 0.) {vx *= 10./länge; vy *= 10./länge;}
    beschriftung(g, "C", xC+vx, yC+vy);
    g.setColor(COL_WH);
    if (step >= 3) beschriftung(g, "I", xI+10., yI);	// Inkreismittelpunkt
  }

// drawLetter(): Darstellen eines Buchstabens (16x16-Bitmap in m[0], ..., m[15]), Koordinaten von LO
  void drawLetter(Graphics g, char m[], int x, int y) {
    for (int i=0; i < 16; i++)
      for (int j=0; j < 16; j++)
        if ((1<<(15-j) & m[i]) > 0) g.drawLine(x+j, y+i, x+j, y+i);
  }


/*
************************************************************************
Behandlung von Events ausserhalb der Zeichenebene
************************************************************************
*/
  public void actionPerformed(ActionEvent e) { 
    synchronized (this) { t = 0; }
    Object o = e.getSource();
    if (o == bReset) step = 0;
    else if (o == bNext) step++;
    bNext.setEnabled(step < nSteps-1);

    tp.setzenText(text(4+step)); p.repaint();
  }

/*
************************************************************************
mousePressed(): Mausklick in Zeichenebene
Wenn eine Ecke genuegend nah ist -> Bewegung der Ecke
************************************************************************
*/
  public void mousePressed(MouseEvent e) {
    int x = e.getX(), y = e.getY();		
// Reset und Next in kontroll-Panel
    if (x > height+40 && x < width-40) {
      synchronized (this) { t = 0; }
      if (y > 40 && y < 70) step = 0;
      else if (y > 100 && y < 130 && step < nSteps-1) step++;
      return;
    }
// Ecke im Zeichenfenster
    double dx = x-xA, dy = height-y-yA;
    double d = Math.sqrt(dx*dx+dy*dy), min = d; pointIndex = 1;
    dx = x-xB; dy = height-y-yB; d = Math.sqrt(dx*dx+dy*dy);
    if (d < min) { min = d; pointIndex = 2; } 
    dx = x-xC; dy = height-y-yC; d = Math.sqrt(dx*dx+dy*dy);
    if (d < min) { min = d; pointIndex = 3; } 
    if (min > 20) pointIndex = 0;		
  }

/*
************************************************************************
mouseDragged(): Mausbewegung mit gedrueckter Taste in Zeichenebene
Bewegung der angeklickten Ecke
************************************************************************
*/
  public void mouseDragged(MouseEvent e){ 
    int x = e.getX(), y = e.getY();		
// Bewegung der Ecke nur innerhalb des Zeichenbereichs (Rand 30)
    double ax0 = xA, ay0 = yA, bx0 = xB, by0 = yB, cx0 = xC, cy0 = yC;
    if (pointIndex == 0) return;
    if (x < 30 || x > height-30  || y < 30 || y > height-30) return;
// neue Koordinaten
    switch (pointIndex) {
      case 1: ax0 = x; ay0 = height-y; break;
      case 2: bx0 = x; by0 = height-y; break;
      case 3: cx0 = x; cy0 = height-y; break;
    }
// Test auf Mindestabstand der Ecken (nicht weniger als 20)
// A/B: 
    double dx1 = bx0-ax0, dy1 = by0-ay0;
    if (dx1*dx1+dy1*dy1 < 400) return; 
// A/C: 
    double dx2 = cx0-ax0, dy2 = cy0-ay0;
    if (dx2*dx2+dy2*dy2 < 400) return; 
// B/C: 
    double dx3 = cx0-bx0, dy3 = cy0-by0;
    if (dx3*dx3+dy3*dy3 < 400) return; 
// Positiv orientiert?
    if (dx1*dy3-dx3*dy1 <= 0) return; 		// ("Determinante > 0")

// Beide Tests bestanden. Ecke neu setzen
    switch (pointIndex) {
      case 1: xA = ax0; yA = ay0; break;
      case 2: xB = bx0; yB = by0; break;
      case 3: xC = cx0; yC = cy0; break;
    }
// Grafische Datenstruktur initialisieren
    initPolygon();
    ikMittelpunkt();
  } 

  public void mouseClicked(MouseEvent e) {} 
  public void mouseReleased(MouseEvent e) {} 
  public void mouseMoved(MouseEvent e){}  
  public void mouseEntered(MouseEvent e) {}  
  public void mouseExited(MouseEvent e) {} 

/*
****************************************************************
Subklassen fuer Bildschirmausgabe
****************************************************************
*/
// Canvas1: Erzeugung der graphischen Darstellung
  static class Canvas1 extends JPanel {
    private final Inkreis outer;

    Canvas1(Inkreis inkreis) {
        this.outer = inkreis;
    }

    @Override
    public void paint(Graphics g) {
      g.setFont(HELV);	// wichtig fuer Beschriftungen

// Hintergrund
      g.setColor(outer.BG);
      g.fillRect(0, 0, outer.width, outer.height);
      g.clipRect(10, 10, outer.height-20, outer.height-20);	// Zeichnen auf den Zeichenbereich beschraenken
// Flaeche des Dreiecks
      g.setColor(Color.white); g.fillPolygon(outer.dreieck);
      outer.winkelhalb(g);    		// Winkelhalbierende
      outer.inkreis(g);    		// Inkreis
      outer.beschriftung(g);
      outer.seiten(g);
      outer.abstaende(g);
    }
  }
}

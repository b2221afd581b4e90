/*
****************************************************************
Texte des Applets (Deutsch)
****************************************************************
*/

public class TextM14 {
// TEXT[i]: Text mit der Nummer i (1, 2: Schaltflaechen, 3: Hinweis, 4 bis 10: Schritte 0 bis 6)
  static final String[] TEXT = {
    "",
    "Zurücksetzen",
    "Nächster Schritt",
    "Die Ecken mit der Maus ziehen!",
    "Gegeben ist ein Dreieck ABC. Gesucht ist der Kreis, "
    + "der alle drei Seiten des Dreiecks von innen berührt (Inkreis).",
    "Jeder Punkt der Winkelhalbierenden von \u03b1 hat von den Seiten AB und CA "
    + "den gleichen Abstand.",
    "Ebenso hat jeder Punkt der Winkelhalbierenden von \u03b2 von den Seiten BC und AB "
    + "den gleichen Abstand.",
    "Die beiden Winkelhalbierenden schneiden sich im Punkt I. Er hat von allen drei Seiten "
    + "den gleichen Abstand, auch von BC und CA.",
    "Also liegt I auch auf der Winkelhalbierenden von \u03b3: Die drei Winkelhalbierenden "
    + "schneiden sich in einem Punkt.",
    "Der Abstand des Punktes I von der Seite AB ist ebenso groß. Der Kreis um I mit diesem "
    + "Radius berührt alle drei Seiten.",
    "Dieser Kreis ist der Inkreis des Dreiecks, I ist sein Mittelpunkt."
  };
}

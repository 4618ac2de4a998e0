package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * ComboBox cuja lista (popup) pode ser mais larga do que a caixa
 */
class SteppedComboBox extends JComboBox {
  int popup_w;                 // largura mínima do popup
  boolean layingOut = false;

  SteppedComboBox() {}

  public void doLayout() {
    layingOut = true;
    super.doLayout();
    layingOut = false;
  }

  // o popup obtém a sua largura por getSize()
  public Dimension getSize() {
    Dimension d = super.getSize();
    if (!layingOut) d.width = Math.max(d.width, popup_w);
    return d;
  }
}

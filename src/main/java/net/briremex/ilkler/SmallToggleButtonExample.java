/*
 * Opens a window with two SmallToggleButtons in a row, the first starting selected and the second
 * not. Both buttons share one light grey and one dark grey square icon, and closing the window
 * ends the program.
 */
package net.briremex.ilkler;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows two SmallToggleButtons in a row, the first starting selected and the second not.
 */
public class SmallToggleButtonExample {

  public static void main(String[] args) {
    // Swing components are built and shown on the event dispatch thread, so main only queues this
    // work and returns.
    SwingUtilities.invokeLater(() -> {
      ImageIcon released = icon(Color.LIGHT_GRAY);
      ImageIcon pressed = icon(Color.DARK_GRAY);
      JFrame frame = new JFrame("SmallToggleButton");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.getContentPane().setLayout(new FlowLayout());
      frame.getContentPane().add(new SmallToggleButton(true, released, pressed, "Birinci düğme"));
      frame.getContentPane().add(new SmallToggleButton(false, released, pressed, "İkinci düğme"));
      frame.pack();
      frame.setVisible(true);
    });
  }

  /**
   * A blank placeholder icon filled with one plain colour.
   */
  static ImageIcon icon(Color color) {
    BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(color);
    g.fillRect(0, 0, 16, 16);
    // The Graphics from getGraphics is disposed once the fill is drawn, before the image is
    // wrapped in an icon.
    g.dispose();
    return new ImageIcon(image);
  }
}

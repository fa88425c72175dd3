/*
 * Checks that a button's border is the lowered bevel while selected and the raised one while not,
 * from either first state.
 */
package net.briremex.ilkler;

import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.junit.Test;

public class SmallToggleButtonTest {

  @Test
  public void bevelFollowsSelectionFromFirstState() {
    ImageIcon icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));
    SmallToggleButton on = new SmallToggleButton(true, icon, icon, "açık");
    SmallToggleButton off = new SmallToggleButton(false, icon, icon, "kapalı");
    assertSame(on.m_lowered, on.getBorder());
    assertSame(off.m_raised, off.getBorder());
    // One click each flips both buttons, so their borders must swap.
    on.doClick();
    off.doClick();
    assertSame(on.m_raised, on.getBorder());
    assertSame(off.m_lowered, off.getBorder());
  }
}

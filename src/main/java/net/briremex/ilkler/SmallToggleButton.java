/*
 * A compact toggle button that shows one icon when released and another when selected, and keeps
 * its bevel border in step with that state by listening to its own item events: lowered when
 * selected, raised otherwise.
 */
package net.briremex.ilkler;

import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Small toggle button.
 *
 */
class SmallToggleButton extends JToggleButton implements ItemListener {
  protected Border m_raised;
  protected Border m_lowered;

  public SmallToggleButton( boolean selected, ImageIcon released, 
                            ImageIcon pressed, String tip) {
    super(released, selected);
    setHorizontalAlignment(CENTER);
    setBorderPainted(true);
    m_raised = new BevelBorder(BevelBorder.RAISED);
    m_lowered = new BevelBorder(BevelBorder.LOWERED);
    // The starting border is set from the initial state here, because the listener only reacts to
    // later changes.
    setBorder(selected ? m_lowered : m_raised);
    setMargin(new Insets(1, 1, 1, 1));
    setToolTipText(tip);
    setRequestFocusEnabled(false);
    setSelectedIcon(pressed);
    addItemListener(this);
  }

  public float getAlignmentY() {
    return 0.5f;
  }

  public void itemStateChanged(ItemEvent e) {
    setBorder(isSelected() ? m_lowered : m_raised);
  }



}

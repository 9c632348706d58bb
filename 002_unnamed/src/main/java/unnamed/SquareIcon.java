/*
 * Paints a filled 9 by 9 square as a Swing icon, in the component's foreground colour when it is
 * enabled and in gray when it is disabled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;

public class SquareIcon implements Icon, SwingConstants {

	private int xPoints[];
	private int yPoints[];
	private int width = 9;
	private int height = 9;

	/**
	 * The five points trace the corners clockwise from the origin, and the last one repeats the
	 * first to close the outline.
	 */
	public SquareIcon() {
		xPoints = new int[5];
		yPoints = new int[5];

		xPoints[0] = 0;
		yPoints[0] = 0;

		xPoints[1] = width;
		yPoints[1] = 0;

		xPoints[2] = width;
		yPoints[2] = height;

		xPoints[3] = 0;
		yPoints[3] = height;

		xPoints[4] = 0;
		yPoints[4] = 0;
	}


	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (c.isEnabled()) {
			g.setColor(c.getForeground());
		} else {
			g.setColor(Color.gray);
		}
		// Shifting the Graphics origin to (x, y) and back lets the fixed arrays be reused at any
		// position without changing the caller's context.
		g.translate(x, y);
		g.fillPolygon(xPoints, yPoints, xPoints.length);
		g.translate(-x, -y);
	}

	public int getIconHeight() {
		return height;
	}

	public int getIconWidth() {
		return width;
	}
}

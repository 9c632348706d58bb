/*
 * Paints a small 9 by 9 filled arrow pointing right as a Swing icon, in the component's foreground
 * colour when it is enabled and in gray when it is disabled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;

public class   ArrowIcon   implements Icon, SwingConstants {

	private int   xPoints[];
	private int   yPoints[];
	private int   width  = 9;
	private int   height = 9;

	/**
	 * With integer division height / 2 is 4, so the tip spans y 3 to 4 at x 9 and the left edge
	 * runs from y -1 to 9.
	 */
	public ArrowIcon()   {
		xPoints = new   int[4];
		yPoints = new   int[4];

		xPoints[0] = 0;
		yPoints[0] = -1;

		xPoints[1] = 0;
		yPoints[1] = height;

		xPoints[2] = width;
		yPoints[2] = height / 2;

		xPoints[3] = width;
		yPoints[3] = (height / 2) - 1;

	}


	public void   paintIcon(Component c, Graphics g, int x, int y)   {
		if (c.isEnabled())   {
			g.setColor(c.getForeground());
		}
		else   {
			g.setColor(Color.gray);
		}
		// Moving the origin to (x, y) lets the fixed points be drawn anywhere, and moving it back
		// leaves the caller's Graphics as it was.
		g.translate(x, y);
		g.fillPolygon(xPoints, yPoints, xPoints.length);
		g.translate(-x, -y);
	}
	public int   getIconHeight()   {
		return height;
	}
	public int   getIconWidth()   {
		return width;
	}
}
